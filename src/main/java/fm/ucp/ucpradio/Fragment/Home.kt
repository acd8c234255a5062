/*
 * Streams one live audio URL through a single MediaPlayer and runs the play/pause, mute, like and
 * share controls around it. onCreateView inflates the layout, creates the player, starts a
 * background load whose prepared listener begins playback, and wires every click listener. Taps on
 * the play control go to setupMediaPlayer, which pauses, resumes or reloads the stream depending
 * on the player's state and shouldResume. The boolean fields carry state between these listeners,
 * and shouldHidePLayBtn swaps the loader and the play control at each step.
 */
package fm.ucp.ucpradio.Fragment

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import fm.ucp.ucpradio.R
import org.jetbrains.anko.doAsync
import java.io.IOException

class Home : Fragment() {

    /**
     * Set true only by the OnPreparedListener and false on an error or a failed reload; the 5000
     * ms check below reads it.
     */
    var isItPlaying = false
    /**
     * True means the next mute tap silences the stream; it starts true because the player begins
     * at full volume.
     */
    var shouldMute = true
    /**
     * Set by a pause in setupMediaPlayer so that the next tap calls start() instead of reloading;
     * a prepare, a resume or an error clears it.
     */
    var shouldResume = false
    /**
     * True means the next tap on either heart view shows and plays the animated heart.
     */
    var shouldLike = true
    val audioUrl = "http://stream.example/92.6"
    /**
     * Assigned in onCreateView before any listener that uses it is registered.
     */
    lateinit var mPlayer: MediaPlayer
    var audioWave: LottieAnimationView? = null
    var title: TextView? = null
    var _mute: ImageView? = null
    var heart: ImageView? = null
    var share: ImageView? = null
    var play: RelativeLayout? = null
    var loader: LottieAnimationView? = null
    var imageBtn: Button? = null
    var heartAnim: LottieAnimationView? = null
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_main, container, false)
        audioWave = view.findViewById(R.id.audioWave)
        mPlayer = MediaPlayer()
        // A failed load or a broken stream brings back the play button with its play icon, and
        // the next tap loads the stream again.
        mPlayer.setOnErrorListener { _, _, _ ->
            isItPlaying = false
            shouldResume = false
            shouldHidePLayBtn(false)
            imageBtn!!.setBackgroundResource(R.drawable.ic_bt_play)
            audioWave!!.pauseAnimation()
            true
        }
        // Prepare the stream off the main thread
        doAsync {
            mPlayer.setDataSource(audioUrl)
            // Registered before prepareAsync so it is in place when preparation ends; it hides the
            // loader, starts playback and shows the stop icon as the pause control.
            mPlayer.setOnPreparedListener {
                shouldHidePLayBtn(false)
                it.start()
                isItPlaying = true
                imageBtn!!.setBackgroundResource(R.drawable.ic_bt_stop)
                audioWave!!.playAnimation()
                audioWave!!.loop(true)
                shouldResume = false
            }
            mPlayer.prepareAsync()
        }

        title = view.findViewById(R.id.radioTitleTv)
        _mute = view.findViewById(R.id.mute)
        share = view.findViewById(R.id.share)
        play = view.findViewById(R.id.PlayButton)
        loader = view.findViewById(R.id.loader)
        imageBtn = view.findViewById(R.id.ButtonTestPlayPause)
        heart = view.findViewById(R.id.likeOrDislike)
        heartAnim = view.findViewById(R.id.heartAnim)
        // Shared by the button and its layout: each tap first shows the loader, and
        // setupMediaPlayer then restores the play control, except on a reload, where the loader
        // stays until the prepared or error listener runs.
        val onClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                shouldHidePLayBtn(true)
                setupMediaPlayer()
            }
        }
        imageBtn!!.setOnClickListener(onClickListener)
        play!!.setOnClickListener(onClickListener)
        _mute!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only the volume changes, to 0 or 1 on both channels, so the stream keeps playing
                // while muted.
                if (shouldMute) {
                    _mute!!.setImageResource(R.drawable.ic_strip_mute)
                    shouldMute = false
                    mPlayer.setVolume(0F, 0F)
                } else {
                    _mute!!.setImageResource(R.drawable.ic_strip_sound)
                    shouldMute = true
                    mPlayer.setVolume(1F, 1F)
                }
            }
        })
        // The loader shows from the start because the background load above is already running.
        shouldHidePLayBtn(true)
        share!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity!!.shareApp()
            }
        })

        // heart and heartAnim run the same toggle, so a tap on whichever one is visible flips
        // shouldLike and swaps the two views.
        heart!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (shouldLike) {
                    shoulldHideHeart(true)
                    shouldLike = false
                } else {
                    shoulldHideHeart(false)
                    shouldLike = true
                }
            }
        })
        heartAnim!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (shouldLike) {
                    shoulldHideHeart(true)
                    shouldLike = false
                } else {
                    shoulldHideHeart(false)
                    shouldLike = true
                }
            }

        })

        // Without a network, the play control replaces the loader at once, so the user can retry
        // with a tap.
        if (!activity!!.verifyAvailableNetwork()) {
            Toast.makeText(requireActivity(), "check your internet connection...", Toast.LENGTH_SHORT)
                    .show()
            shouldHidePLayBtn(false)
        }
        // After 5000 ms, if nothing has set isItPlaying, the play button with its play icon
        // replaces the loader.
        Handler().postDelayed({
            if (!isItPlaying) {
                shouldHidePLayBtn(false)
                imageBtn!!.setBackgroundResource(R.drawable.ic_bt_play)
            }
        }, 5000)
        return view
    }

    /**
     * Exactly one of the two heart views is visible at a time, and the animation plays only while
     * its view is shown.
     */
    private fun shoulldHideHeart(shouldHide: Boolean) {
        if (shouldHide) {
            heart!!.visibility = View.GONE
            heartAnim!!.visibility = View.VISIBLE
            heartAnim!!.playAnimation()
        } else {
            heart!!.visibility = View.VISIBLE
            heartAnim!!.visibility = View.GONE
            heartAnim!!.pauseAnimation()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The player is stopped, reset and then released in this order when the view goes away, and
     * audioWave is dropped with it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mPlayer != null) {
            mPlayer.stop()
            mPlayer.reset()
            mPlayer.release()
        }
        audioWave = null
    }

    /**
     * Example: the first tap while playing pauses the player and sets shouldResume; the second tap
     * finds isPlaying false and shouldResume true, so it calls start() without reloading; after an
     * error shouldResume is false, so the tap reloads the stream.
     */
    private fun setupMediaPlayer() {
        // The network is checked on every tap, so a lost connection ends the tap with the play
        // icon before the player is touched.
        if (!activity!!.verifyAvailableNetwork()) {
            Toast.makeText(requireActivity(), "check your internet connection...", Toast.LENGTH_SHORT)
                    .show()
            shouldHidePLayBtn(false)
            imageBtn!!.setBackgroundResource(R.drawable.ic_bt_play)
            return
        }
        if (mPlayer == null) {
            mPlayer = MediaPlayer()
        }
        if (mPlayer.isPlaying) {
            imageBtn!!.setBackgroundResource(R.drawable.ic_bt_play)
            mPlayer.pause()
            shouldResume = true
            audioWave!!.pauseAnimation()
            shouldHidePLayBtn(false)
        } else {
            imageBtn!!.setBackgroundResource(R.drawable.ic_bt_stop)
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
            // The resume path skips setDataSource, which MediaPlayer accepts only in its idle
            // state, so loading resets the player first; the OnPreparedListener starts it.
            if (shouldResume) {
                mPlayer.start()
                shouldResume = false
                shouldHidePLayBtn(false)
                audioWave!!.playAnimation()
                audioWave!!.loop(true)
            } else try {
                mPlayer.reset()
                mPlayer.setDataSource(audioUrl)
                mPlayer.prepareAsync()
            } catch (e: IOException) {
                shouldHidePLayBtn(false)
                isItPlaying = false
                imageBtn!!.setBackgroundResource(R.drawable.ic_bt_play)
                e.printStackTrace()


            } catch (e: SecurityException) {
                e.printStackTrace()
                isItPlaying = false
                shouldHidePLayBtn(false)
                imageBtn!!.setBackgroundResource(R.drawable.ic_bt_play)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                isItPlaying = false
                shouldHidePLayBtn(false)
                imageBtn!!.setBackgroundResource(R.drawable.ic_bt_play)
            }
        }
    }

    /**
     * true makes the play control INVISIBLE, keeping its space in the layout, and shows the
     * loader; false shows the play control and makes the loader GONE.
     */
    fun shouldHidePLayBtn(shouldHide: Boolean) {
        if (shouldHide) {
            play!!.visibility = View.INVISIBLE
            loader!!.visibility = View.VISIBLE
        } else {
            play!!.visibility = View.VISIBLE
            loader!!.visibility = View.GONE
        }
    }
}
