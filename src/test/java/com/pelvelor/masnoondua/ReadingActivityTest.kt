/*
 * Drives ReadingActivity and its ViewPager2 of dua pages under Robolectric, starting from the home
 * screen's row tap. Pages are reached through the pager's inner RecyclerView, so only bound pages
 * can be inspected. The tests pin the counter and its bounds, the exact text of a page and of what
 * share and copy send, and the zoom steps, which apply to every text view of a page and carry over
 * to pages bound later.
 */
package com.pelvelor.masnoondua

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReadingActivityTest {
    private fun reading(pos: Int) = Robolectric.buildActivity(
        ReadingActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ReadingActivity::class.java).putExtra("pos", pos)
    ).setup().get()

    private fun pageAt(activity: ReadingActivity, position: Int = 0): View {
        // ViewPager2 holds its pages in a RecyclerView as its first child; an unbound position
        // gives a null holder, so the !! fails the test instead of checking nothing.
        val pages = activity.requireViewById<ViewPager2>(R.id.pager).getChildAt(0) as RecyclerView
        return pages.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun homeRowOpensItsDuas() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rows = home.requireViewById<RecyclerView>(R.id.menus)
        assertEquals(getMenuList().size, rows.adapter!!.itemCount)
        val row = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Eating", row.text(R.id.tv))

        row.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(ReadingActivity::class.java.name, next.component!!.className)
        // The default of -1 makes a missing extra fail instead of reading as row 0.
        assertEquals(1, next.getIntExtra("pos", -1))
    }

    @Test
    fun counterFollowsButtonsAndSwipesWithinBounds() {
        val activity = reading(0)
        val pager = activity.requireViewById<ViewPager2>(R.id.pager)
        val counter = activity.requireViewById<TextView>(R.id.jokeNo)
        assertEquals("1 / 2", counter.text.toString())
        // back1 on the first page leaves the counter at "1 / 2", since no page comes before 0.
        activity.requireViewById<View>(R.id.back1).performClick()
        assertEquals("1 / 2", counter.text.toString())
        repeat(2) { activity.requireViewById<View>(R.id.next).performClick() }
        assertEquals("2 / 2", counter.text.toString())
        assertEquals(1, pager.currentItem)

        // Setting currentItem acts as a swipe, so the counter must follow page changes and not
        // only button clicks.
        pager.currentItem = 0
        assertEquals("1 / 2", counter.text.toString())
        activity.requireViewById<View>(R.id.next).performClick()
        assertEquals(1, pager.currentItem)

        activity.requireViewById<View>(R.id.back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pageShowsSharesAndCopiesTheDua() {
        val activity = reading(1)
        val page = pageAt(activity)
        val dua = getTextList(1)[0]
        assertEquals(dua.name + "\n" + dua.nameEng, page.text(R.id.title_ur))
        assertEquals(dua.arabic, page.text(R.id.text))
        assertEquals(dua.urdu, page.text(R.id.text_ur))
        assertEquals(dua.english, page.text(R.id.text_eng))
        // Share and copy send one string: name, nameEng, the Arabic with one space on each side,
        // then urdu and english, each on its own line.
        val whole = "${dua.name}\n${dua.nameEng}\n ${dua.arabic} \n${dua.urdu}\n${dua.english}"

        page.requireViewById<View>(R.id.share_joke).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share intent sits inside the chooser as EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", share.type)
        assertEquals(whole, share.getStringExtra(Intent.EXTRA_TEXT))

        page.requireViewById<View>(R.id.copy_joke).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals(whole, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun zoomStepsByThreeWithinBounds() {
        val activity = reading(2)
        val page = pageAt(activity)
        val text = page.requireViewById<TextView>(R.id.text)
        // textSize is in pixels, so dividing by scaledDensity gives the sp value to which each
        // zoom step adds 3.
        val sp = activity.resources.displayMetrics.scaledDensity
        val start = text.textSize / sp

        page.requireViewById<View>(R.id.zoom_in).performClick()
        assertEquals((start + 3) * sp, text.textSize, 0.01f)
        // The next page shows the zoom chosen here and steps on from it.
        activity.requireViewById<ViewPager2>(R.id.pager).currentItem = 1
        // Idling the main looper lets ViewPager2 bind page 1 before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val next = pageAt(activity, 1)
        assertEquals((start + 3) * sp, next.requireViewById<TextView>(R.id.text).textSize, 0.01f)
        next.requireViewById<View>(R.id.zoom_in).performClick()
        // Checking title_ur shows that the zoom reaches the title as well as the Arabic text.
        assertEquals((start + 6) * sp, next.requireViewById<TextView>(R.id.title_ur).textSize, 0.01f)
        // Thirty clicks overshoot, so the size must stop at the first step of 3 from start that
        // reaches 60; a start of 14 climbs 17, 20 … 59, 62 and stays at 62.
        repeat(30) { page.requireViewById<View>(R.id.zoom_in).performClick() }
        val top = generateSequence(start) { it + 3 }.first { it >= 60f }
        assertEquals(top * sp, text.textSize, 0.01f)
        // text_eng reaching the same size shows that every text view of the page grows together.
        assertEquals(top * sp, page.requireViewById<TextView>(R.id.text_eng).textSize, 0.01f)

        repeat(30) { page.requireViewById<View>(R.id.zoom_out).performClick() }
        // Zooming out mirrors it: steps of 3 down until at or below 10, so from 62 it goes 59, 56
        // … 11, 8 and stays at 8.
        val bottom = generateSequence(top) { it - 3 }.first { it <= 10f }
        assertEquals(bottom * sp, text.textSize, 0.01f)
    }
}
