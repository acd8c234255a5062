/*
 * Splash screen shown full screen with FLAG_SECURE for one second, after which it starts
 * Radio_Activity. It then finishes, so going back never returns to it. onCreate schedules the
 * delayed start on the handler, and onDestroy clears that handler's pending callbacks.
 */
package fm.ucp.ucpradio

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

class SplashActivity : AppCompatActivity() {
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, which comes later in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.splash)
        SplashThread()
    }

    // This is for disable back button.
    override fun onBackPressed() {}

    // A splash that is recreated, on rotation say, must not open the main screen a second time.
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun SplashThread(){
        handler.postDelayed(
            {
                val intent = Intent(this@SplashActivity,Radio_Activity::class.java)
                startActivity(intent)
                finish()
            },1000
        )
    }

}
