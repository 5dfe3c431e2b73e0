/*
 * Opens the image reader for category 2 and checks paging: the counter shows the current page over
 * the page count, next and back1 move one page and stop at the ends, and back closes the screen.
 * Each button is clicked twice on two pages, so the second click shows that the ends hold.
 */
package com.pelvelor.masnoondua

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReadImageActivityTest {
    @Test
    fun pagesThroughTheCategoryImages() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadImageActivity::class.java).putExtra("pos", 2)
        val activity = Robolectric.buildActivity(ReadImageActivity::class.java, intent).setup().get()
        val pager = activity.requireViewById<ViewPager>(R.id.pager)
        val counter = activity.requireViewById<TextView>(R.id.jokeNo)
        // Collects the resource each attached page was made from; the pager keeps neighbouring
        // pages attached and adds each one at child index 0, so the check uses membership rather
        // than the first child.
        val shown = { (0 until pager.childCount).map { shadowOf((pager.getChildAt(it) as ImageView).drawable).createdFromResId } }
        assertEquals("1 / 2", counter.text.toString())
        assertTrue(R.drawable.dua_home_1 in shown())

        // Two clicks on two pages: the first reaches item 1, the second finds no later page and
        // leaves it there.
        repeat(2) { activity.requireViewById<View>(R.id.next).performClick() }
        assertEquals("2 / 2", counter.text.toString())
        assertEquals(1, pager.currentItem)
        repeat(2) { activity.requireViewById<View>(R.id.back1).performClick() }
        assertEquals("1 / 2", counter.text.toString())
        assertEquals(0, pager.currentItem)

        activity.requireViewById<View>(R.id.back).performClick()
        assertTrue(activity.isFinishing)
    }
}
