/*
 * Runs Home inside a Robolectric-built Radio_Activity and registers the station URL with
 * ShadowMediaPlayer, so that the shadow player accepts it and prepares it in simulated time. The
 * helpers wait in real time for the background load to reach prepareAsync, then advance the main
 * looper so that the prepared callback runs. The tests then check the play/stop icon, the loader,
 * the failure paths, mute, the heart and share.
 */
package fm.ucp.ucpradio.Fragment

import android.content.Intent
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import fm.ucp.ucpradio.R
import fm.ucp.ucpradio.Radio_Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.IOException
import java.time.Duration

/** Home as Radio_Activity hosts it, with Robolectric's media player as the stream. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var activity: Radio_Activity
    /**
     * Home's own audioUrl is used so that the key matches exactly the string Home hands to the
     * player. DataSource lookups compare that string.
     */
    private val stream = DataSource.toDataSource(Home().audioUrl)

    @Before
    fun knowTheStream() {
        // MediaInfo(600000, 100) gives the stream a duration of 600000 ms and a preparation delay
        // of 100 ms. If an exception is also added for the same source, setDataSource throws that
        // exception instead.
        ShadowMediaPlayer.addMediaInfo(stream, ShadowMediaPlayer.MediaInfo(600000, 100))
    }

    private fun openHome(): Home {
        // setup() runs the activity through create, start and resume, so the pager's fragments
        // exist and have views.
        activity = Robolectric.buildActivity(Radio_Activity::class.java).setup().get()
        // single() fails the test unless exactly one Home fragment is attached.
        return activity.supportFragmentManager.fragments.filterIsInstance<Home>().single()
    }

    /** Waits until doAsync has handed the stream to prepareAsync. */
    private fun loading(home: Home): MediaPlayer {
        // The load runs on a pool thread through doAsync, so the loop polls in real time, every 10
        // ms for up to 10 s. After the deadline it returns anyway, and the test's later assertions
        // fail.
        val deadline = System.currentTimeMillis() + 10000
        while (shadowOf(home.mPlayer).state != ShadowMediaPlayer.State.PREPARING && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return home.mPlayer
    }

    /** Lets the stream's 100 ms of preparation pass, so that the main thread runs the OnPreparedListener. */
    private fun preparationTime() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Combines both waits, so the returned player has already had its OnPreparedListener run.
     */
    private fun prepared(home: Home): MediaPlayer {
        val player = loading(home)
        preparationTime()
        return player
    }

    /**
     * createdFromResId names the drawable resource that the button's current background was built
     * from.
     */
    private fun background(home: Home) = shadowOf(home.imageBtn!!.background).createdFromResId

    @Test
    fun streamStartsWhenPreparedAndEitherControlPausesAndResumes() {
        val home = openHome()
        val player = prepared(home)
        assertTrue(player.isPlaying)
        assertEquals(View.GONE, home.loader!!.visibility)
        assertEquals(View.VISIBLE, home.play!!.visibility)
        assertEquals(R.drawable.ic_bt_stop, background(home))

        // Each tap flips the same player between pause and start. The background follows the
        // player: the stop icon while playing, the play icon while paused.
        home.imageBtn!!.performClick()
        assertFalse(player.isPlaying)
        assertEquals(R.drawable.ic_bt_play, background(home))
        home.imageBtn!!.performClick()
        assertTrue(player.isPlaying)
        assertEquals(R.drawable.ic_bt_stop, background(home))
        // The separate play control toggles the player in the same way, and it stays visible in
        // both states.
        home.play!!.performClick()
        assertFalse(player.isPlaying)
        home.play!!.performClick()
        assertTrue(player.isPlaying)
        assertEquals(View.VISIBLE, home.play!!.visibility)
    }

    @Test
    fun withoutNetworkHomeSaysSoAndKeepsThePlayControl() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // With no active network, Home finds no connection at creation, which the toast below
        // shows.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // If the player still tries the source, setDataSource throws this IOException.
        ShadowMediaPlayer.addException(stream, IOException("offline"))
        val home = openHome()
        assertEquals("check your internet connection...", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, home.play!!.visibility)
        assertEquals(View.GONE, home.loader!!.visibility)

        // Advancing the main looper by 5000 ms runs any work posted or delayed within that span.
        // The play control and play icon must survive it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        assertEquals(View.VISIBLE, home.play!!.visibility)
        assertEquals(R.drawable.ic_bt_play, background(home))
    }

    @Test
    fun aFailedLoadShowsThePlayIconAndATapLoadsTheStreamAgainOffTheMainThread() {
        val home = openHome()
        val player = loading(home)
        // As on a device, a call that the player's state doesn't allow fails.
        shadowOf(player).invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE
        // This simulates an I/O error reported while the stream is still preparing.
        shadowOf(player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO)
        assertEquals(View.GONE, home.loader!!.visibility)
        assertEquals(View.VISIBLE, home.play!!.visibility)
        assertEquals(R.drawable.ic_bt_play, background(home))

        // The tap starts loading again. The loader shows at once and the player is not yet
        // playing; only after the 100 ms preparation delay does it play and the loader hide.
        home.play!!.performClick()
        assertFalse(player.isPlaying)
        assertEquals(View.VISIBLE, home.loader!!.visibility)
        preparationTime()
        assertTrue(player.isPlaying)
        assertEquals(View.GONE, home.loader!!.visibility)
    }

    @Test
    fun aStreamThatCannotBeOpenedLeavesThePlayIcon() {
        // Every setDataSource call on this URL now throws, so no load can succeed in this test.
        ShadowMediaPlayer.addException(stream, IOException("unreachable"))
        val home = openHome()
        home.imageBtn!!.performClick()
        assertFalse(home.isItPlaying)
        assertEquals(View.VISIBLE, home.play!!.visibility)
        assertEquals(R.drawable.ic_bt_play, background(home))
    }

    @Test
    fun muteTogglesThePlayersVolumeAndIcon() {
        val home = openHome()
        val player = shadowOf(prepared(home))
        home._mute!!.performClick()
        // Only the left channel is checked, with a delta of 0, so the volume must be exactly 0
        // when muted and exactly 1 after unmuting.
        assertEquals(0f, player.leftVolume, 0f)
        assertEquals(R.drawable.ic_strip_mute, shadowOf(home._mute!!.drawable).createdFromResId)
        home._mute!!.performClick()
        assertEquals(1f, player.leftVolume, 0f)
        assertEquals(R.drawable.ic_strip_sound, shadowOf(home._mute!!.drawable).createdFromResId)
    }

    @Test
    fun heartTogglesBetweenStillHeartAndAnimation() {
        val home = openHome()
        home.heart!!.performClick()
        assertEquals(View.GONE, home.heart!!.visibility)
        assertEquals(View.VISIBLE, home.heartAnim!!.visibility)
        home.heartAnim!!.performClick()
        assertEquals(View.VISIBLE, home.heart!!.visibility)
        assertEquals(View.GONE, home.heartAnim!!.visibility)
    }

    @Test
    fun shareOpensAChooserForTheStoreLink() {
        openHome().share!!.performClick()
        // nextStartedActivity removes and returns the most recently started intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("UCP FM 92.6", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("https://play.google.com/store/apps/details?id=fm.ucp.ucpradio", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
