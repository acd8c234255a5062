/*
 * Builds one Radio_Activity per test and reaches each of its pager pages by fragment type. The
 * tests check the tab order, AboutUs's text and its link to the UCP app, the RJ list rows bound
 * through RJItemAdapter, the RJDetail that a row opens, and the Contact text. Drawables are
 * compared by the resource id that each drawable was created from.
 */
package fm.ucp.ucpradio

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import fm.ucp.ucpradio.Adapter.RJItemAdapter
import fm.ucp.ucpradio.Fragment.AboutUs
import fm.ucp.ucpradio.Fragment.Contact
import fm.ucp.ucpradio.Fragment.RjList
import fm.ucp.ucpradio.ui.main.RJDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The pages that Radio_Activity hosts, and RJDetail that the RJ list opens. */
@RunWith(RobolectricTestRunner::class)
class PagesTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a freshly set-up activity.
     */
    private val activity = Robolectric.buildActivity(Radio_Activity::class.java).setup().get()

    /**
     * single() fails unless exactly one attached fragment has type T.
     */
    private inline fun <reified T : Fragment> page(): T = activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    private fun picture(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /**
     * requireView() throws if the RjList page has no view yet.
     */
    private fun recycler() = page<RjList>().requireView().findViewById<RecyclerView>(R.id.NewsEventRecycler)

    /** A row of the RJ list as RecyclerView makes and binds it through RJItemAdapter. */
    private fun row(position: Int): RJItemAdapter.MyViewHolder {
        val adapter = recycler().adapter as RJItemAdapter
        // createViewHolder and bindViewHolder are the public adapter calls that RecyclerView
        // itself makes. Each call returns a new holder bound to position, not attached to the
        // list.
        return adapter.createViewHolder(recycler(), 0).also { adapter.bindViewHolder(it, position) }
    }

    /**
     * getIdentifier returns 0 for a name with no drawable, and 0 would then fail the comparisons.
     */
    private fun drawable(name: String) = activity.resources.getIdentifier(name, "drawable", activity.packageName)

    @Test
    fun fourTabsInOrder() {
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        // The tab order is the pager's page order. Home is the third tab, at index 2.
        assertEquals(listOf("About us", "RJ List", "Home", "Contact"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun aboutUsShowsItsTextAndOpensTheUcpAppOrElseItsStorePage() {
        val about = page<AboutUs>()
        val text = about.requireView().findViewById<TextView>(R.id.about_us_Tv).text
        assertTrue(text.startsWith("UCP established a campus radio"))

        // With no app installed for the package edu.pgc.ucp, the click falls back to the store
        // page through a market URL.
        about.ucpShare!!.performClick()
        val market = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=edu.pgc.ucp", market.dataString)

        val ucpApp = ComponentName("edu.pgc.ucp", "edu.pgc.ucp.Main")
        val packages = shadowOf(activity.packageManager)
        packages.addActivityIfNotPresent(ucpApp)
        // Registering a MAIN/LAUNCHER activity gives the package a launch intent, so the next
        // click starts that activity instead.
        packages.addIntentFilterForActivity(ucpApp, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        about.ucpShare!!.performClick()
        assertEquals(ucpApp, shadowOf(activity).nextStartedActivity.component)
    }

    @Test
    fun rjListShowsTheSixteenRjsInOrderWithNamePictureAndOneLinePreview() {
        assertEquals(16, recycler().adapter!!.itemCount)
        val rows = (0 until 16).map { row(it).itemLayoutBinding }
        // Pictures follow 1-based names against 0-based positions: position 0 shows image1 and
        // position 15 shows image16.
        assertEquals((1..16).map { drawable("image$it") }, rows.map { picture(it.NewsEventImg) })
        assertEquals("Nadia Karim", rows[0].newEventTitle.text)
        assertEquals("Ms. Farah Javed", rows[15].newEventTitle.text)

        val rabia = rows[2]
        assertEquals("Rabia Nasir", rabia.newEventTitle.text)
        val preview = rabia.newsEventDesc.text.toString()
        assertTrue(preview.startsWith("Rabia Nasir, a final year"))
        assertTrue(preview.endsWith("genres of music."))
        // The preview must be a single line: it runs from the first sentence to the end of the
        // text, with no newline.
        assertFalse(preview.contains("\n"))
    }

    @Test
    fun tappingAnRjOpensRJDetailShowingThatRj() {
        // Position 1 is the second RJ, so the detail below shows Hira Tariq with image2.
        row(1).itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(RJDetail::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("item_position", -1))

        // The intent also carries the item_list JSON, so RJDetail decodes the list and indexes it
        // with item_position 1.
        val detail = Robolectric.buildActivity(RJDetail::class.java, intent).setup().get()
        assertEquals("Hira Tariq", detail.findViewById<TextView>(R.id.rjDetailTitle).text)
        assertEquals(drawable("image2"), picture(detail.findViewById(R.id.rjDetailImg)))
        val content = detail.findViewById<TextView>(R.id.rjDetailContent).text.toString()
        assertTrue(content.startsWith("Hira Tariq, a cricket enthusiast"))
        assertTrue(content.endsWith("every Friday at 4-5 pm on FM 92.6 UCP ki Dunya."))
    }

    @Test
    fun contactTabShowsHowTheStationIsReached() {
        // The Contact page's root view is itself the TextView.
        val text = (page<Contact>().requireView() as TextView).text.toString()
        assertTrue(text.contains("FM 92.6 UCP ki Dunya"))
        assertTrue(text.contains("University of Central Punjab"))
    }
}
