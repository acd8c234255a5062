/*
 * Follows the app's launch from the manifest's launcher intent. SplashActivity must ignore Back
 * and start nothing for just under a second, then start Radio_Activity and finish. Radio_Activity
 * opened with that intent must select the Home tab. Time is simulated, because idleFor advances
 * SystemClock along with the main looper.
 */
package fm.ucp.ucpradio

import android.os.Looper
import android.os.SystemClock
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The README's start command: the manifest's launcher reaches Radio_Activity on Home. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launcherSplashIgnoresBackThenOpensRadioActivityOnHome() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        // start is read before setup, so the 1000 ms mark is measured from before the splash was
        // created.
        val start = SystemClock.uptimeMillis()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()

        splash.onBackPressed()
        // Idles until exactly 999 ms after start. For example, if setup used 40 ms, this idles 959
        // ms, so the clock reads start + 999.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 999 - SystemClock.uptimeMillis()))
        assertFalse(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)

        // These 100 ms cross the 1000 ms mark, so the splash's delayed start of Radio_Activity
        // must have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(Radio_Activity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val radio = Robolectric.buildActivity(Radio_Activity::class.java, next).setup().get()
        val tabs = radio.findViewById<TabLayout>(R.id.tabs)
        assertEquals("Home", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
    }
}
