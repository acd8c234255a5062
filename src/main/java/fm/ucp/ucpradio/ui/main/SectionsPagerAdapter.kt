/*
 * Backs the pager with a list of pages that callers build through addFragment before the pager
 * uses the adapter. Position n gives the nth page added and the nth title, and the page count is
 * the number of pages added.
 */
package fm.ucp.ucpradio.ui.main

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The pager's pages and their tab titles, in the order addFragment is called.
 */
class SectionsPagerAdapter(context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {
    /**
     * fragments and titles stay index-aligned because addFragment is their only writer and appends
     * to both together.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    override fun getCount(): Int = fragments.size
}
