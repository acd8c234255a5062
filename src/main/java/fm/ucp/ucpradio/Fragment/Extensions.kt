/*
 * Activity extension helpers for sharing the store link through a chooser, opening another app or
 * its store page, checking for an active network and showing a toast.
 */
package fm.ucp.ucpradio.Fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.widget.Toast

/**
 * Sends a text/plain share through a system chooser, with the station name as the default subject
 * and the fixed store link as the text.
 */
fun Activity.shareApp(subject: String="UCP FM 92.6", body: String="") {
    Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=fm.ucp.ucpradio")
    }.also { intent ->
        startActivity(Intent.createChooser(intent, "choose one"))
    }
}

fun Activity.exploreUCPApp(){
    val otherPackage = "edu.pgc.ucp"
    val intent: Intent? = packageManager.getLaunchIntentForPackage(otherPackage)
    if (intent != null) {
        startActivity(intent)
    } else {
        val appUrl = "market://details?id=edu.pgc.ucp"
        val targetIntent = Intent(Intent.ACTION_VIEW, Uri.parse(appUrl))
        try {
            startActivity(targetIntent)
        } catch (e: ActivityNotFoundException) {
            toast("no app store found...")
        }
    }
}

fun Activity.verifyAvailableNetwork():Boolean {
    val connectivityManager=this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo=connectivityManager.activeNetworkInfo
    // Returns false both when there is no active network and when one exists but is not connected.
    return networkInfo!=null && networkInfo.isConnected
}

fun Activity.toast (message: CharSequence, duration: Int= Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}
