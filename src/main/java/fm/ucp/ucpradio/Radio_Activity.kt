/*
 * Main screen: a full-screen window with FLAG_SECURE set, so its content cannot be captured in
 * screenshots, holding four tabbed pages in a ViewPager. setupConnections registers the fragments
 * in tab order, attaches the adapter and links the TabLayout. It then opens the pager on the Home
 * page.
 */
package fm.ucp.ucpradio

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import fm.ucp.ucpradio.Fragment.AboutUs
import fm.ucp.ucpradio.Fragment.Contact
import fm.ucp.ucpradio.Fragment.Home
import fm.ucp.ucpradio.Fragment.RjList
import fm.ucp.ucpradio.ui.main.SectionsPagerAdapter

class Radio_Activity : AppCompatActivity() {
    private var fragment: Fragment? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_radio_)
        setupConnections()

    }

    private fun setupConnections(){
        val sectionsPagerAdapter = SectionsPagerAdapter(this, supportFragmentManager)
        val viewPager: ViewPager = findViewById(R.id.view_pager)
        fragment = Home()
        sectionsPagerAdapter.addFragment(AboutUs(),"About us")
        sectionsPagerAdapter.addFragment(RjList(),"RJ List")
        sectionsPagerAdapter.addFragment(fragment!!,"Home")
        sectionsPagerAdapter.addFragment(Contact(),"Contact")
        viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = findViewById(R.id.tabs)
        tabs.setupWithViewPager(viewPager)
        // Index 2 is Home, the third fragment added above, so changing the order of the
        // addFragment calls shifts this index.
        viewPager.currentItem=2
        // A limit of 3 with four pages keeps every page alive whichever tab is shown, so switching
        // tabs never recreates a fragment.
        viewPager.offscreenPageLimit=3
    }
}
