/*
 * Pages through a set of images chosen by the "pos" intent extra and shows a "current / total"
 * counter. getImagessList(pos) supplies the images, and init copies them into ImagesArray for
 * SlidingImage_Adapter. The next and back buttons step currentPage between 0 and NUM_PAGES - 1,
 * and swipes update it through onPageSelected. The first counter is set before init runs, so it
 * reads the size from getImagessList instead of NUM_PAGES, which is still 0 at that point.
 */
package com.pelvelor.masnoondua

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager
import com.pelvelor.masnoondua.databinding.ActivityReadImageBinding

class ReadImageActivity : AppCompatActivity() {
    private lateinit var binding: ActivityReadImageBinding
    /**
     * Zero-based index of the shown page; the counter displays it plus one.
     */
    private var currentPage = 0
    private var pos = 0
    private var NUM_PAGES = 0
    private val ImagesArray = ArrayList<Int>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityReadImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.toolbar.back.setOnClickListener {
            finish()
        }
        pos = intent.getIntExtra("pos", 0)
        // With 5 images this first shows "1 / 5".
        binding.jokeNo.text = "${currentPage + 1} / ${getImagessList(pos).size}"
        binding.next.setOnClickListener {
            // Stops at the last page: with 5 images, index 4 is not advanced further.
            if (currentPage < NUM_PAGES - 1) currentPage++
            binding.pager.setCurrentItem(currentPage, true)
            binding.jokeNo.text = "${currentPage + 1} / ${getImagessList(pos).size}"
        }
        binding.back1.setOnClickListener {
            // Stops at the first page, so the index never goes below 0.
            if (currentPage > 0) {
                currentPage--
            }
            binding.pager.setCurrentItem(currentPage, true)
            binding.jokeNo.text = "${currentPage + 1} / ${getImagessList(pos).size}"
        }
        init()
    }

    private fun init() {
        for (i in 0 until getImagessList(pos).size) {
            ImagesArray.add(getImagessList(pos)[i])
        }
        binding.pager.adapter = SlidingImage_Adapter(this, ImagesArray)
        NUM_PAGES = getImagessList(pos).size
        // Keeps currentPage in step with swipes so that the buttons continue from the page
        // actually shown.
        binding.pager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                currentPage = position
                binding.jokeNo.text = "${currentPage + 1} / ${getImagessList(pos).size}"

            }
        })
    }
}
