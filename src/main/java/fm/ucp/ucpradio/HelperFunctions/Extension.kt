/*
 * Installs a given Toolbar as an AppCompatActivity's support action bar, then sets three display
 * flags; by default the up arrow and home are shown and the title is hidden.
 */
package fm.ucp.ucpradio.HelperFunctions

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

fun appToolBar(
    activity: Context, toolbar: Toolbar?,
    isSetDisplayHomeAsUpEnabled: Boolean = true, isSetDisplayShowHomeEnabled: Boolean = true,
    isSetDisplayShowTitleEnabled: Boolean = false
) {

    // The cast throws if the context is not an AppCompatActivity.
    val activity = activity as AppCompatActivity
    activity.setSupportActionBar(toolbar!!)
    activity.supportActionBar!!.setDisplayHomeAsUpEnabled(isSetDisplayHomeAsUpEnabled)
    activity.supportActionBar!!.setDisplayShowHomeEnabled(isSetDisplayShowHomeEnabled)
    activity.supportActionBar!!.setDisplayShowTitleEnabled(isSetDisplayShowTitleEnabled)
}
