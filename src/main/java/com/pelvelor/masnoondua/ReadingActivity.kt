/*
 * Shows the list that getTextList returns for the index passed in the "pos" extra as swipeable
 * ViewPager2 pages, with next and back buttons and a "current / total" counter in jokeNo. onCreate
 * reads pos and wires the buttons, then init sets the adapter, stores the page count in NUM_PAGES
 * and registers a page callback. The buttons and the callback share currentPage, so taps and
 * swipes move from the same page. init must run after pos is read, because the adapter's list
 * depends on it.
 */
package com.pelvelor.masnoondua

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import com.pelvelor.masnoondua.databinding.ActivityReadingBinding

class ReadingActivity : AppCompatActivity() {
    /**
     * Stays 0 until init runs; the next button compares currentPage against it.
     */
    private var NUM_PAGES: Int =0
    private var currentPage =0
    private var pos=0
    private lateinit var binding: ActivityReadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityReadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets, because edge-to-edge drawing would otherwise put
        // content under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.toolbar.back.setOnClickListener { finish() }
        // Falls back to 0 when the extra is absent.
        pos = intent.getIntExtra("pos", 0)
        // currentPage is 0 here, so the counter starts as "1 / n".
        binding.jokeNo.text="${currentPage+1} / ${getTextList(pos).size}"

        binding.next.setOnClickListener {
            // Clamps at the last page: with 5 pages currentPage stops at 4, so the counter tops
            // out at "5 / 5".
            if (currentPage<NUM_PAGES-1){currentPage++}
            binding.pager.setCurrentItem(currentPage,true)
            binding.jokeNo.text="${currentPage+1} / ${getTextList(pos).size}"
        }
        binding.back1.setOnClickListener {
            // Clamps at the first page, so the counter never shows "0 / n".
            if (currentPage>0){currentPage--}
            binding.pager.setCurrentItem(currentPage,true)
            binding.jokeNo.text="${currentPage+1} / ${getTextList(pos).size}"
        }

        init()
    }

    private fun init(){
        binding.pager.adapter = TextAdapter(getTextList(pos)) { position ->
        }
        this.NUM_PAGES= getTextList(pos).size
        binding.pager.registerOnPageChangeCallback( object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Swipes also update currentPage, so a following next or back tap continues from
                // the swiped page.
                currentPage = position
                binding.jokeNo.text="${currentPage+1} / ${getTextList(pos).size}"
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                /*
                 * state = 0 -> SCROLL_STATE_IDLE
                 * state = 1 -> SCROLL_STATE_DRAGGING
                 * state = 2 -> SCROLL_STATE_SETTLING
                 */
            }
        })

    }
}
