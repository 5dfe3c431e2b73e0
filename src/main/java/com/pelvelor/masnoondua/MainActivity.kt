/*
 * Sets up the home screen edge to edge: the root view is padded by the system bar insets, then the
 * menus list gets a vertical layout and a MenuAdapter over getMenuList(). The adapter's click
 * callback passes the row position as the Intent extra "pos", and the reader must read that same
 * key.
 */
package com.pelvelor.masnoondua

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvelor.masnoondua.databinding.ActivityMainBinding

/**
 * Lists the dua categories; a tap on row i reads the duas of getTextList(i).
 */
class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without this padding the list would draw under the status and navigation bars; the
        // insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.menus.layoutManager = LinearLayoutManager(this)
        // A tap on row 1, "Eating", sends pos = 1.
        binding.menus.adapter = MenuAdapter(getMenuList()) { position ->
            startActivity(Intent(this, ReadingActivity::class.java).putExtra("pos", position))
        }
    }
}
