/*
 * Rebuilds the whole RJ list from the JSON extra and shows the entry at the given position: its
 * name, its drawable and its content rendered from markup. The toolbar is set up through
 * appToolBar before the extras are read.
 */
package fm.ucp.ucpradio.ui.main

import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fm.ucp.ucpradio.HelperFunctions.appToolBar
import fm.ucp.ucpradio.R
import fm.ucp.ucpradio.model.RJModel

/**
 * Shows one RJ of the "item_list" JSON that RJItemAdapter sends, the one at "item_position".
 * Up returns to Radio_Activity, the parent named in the manifest.
 */
class RJDetail : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rj_detail)
        appToolBar(this, findViewById(R.id.toolbar))
        // The anonymous TypeToken subclass keeps the element type RJModel at runtime, so Gson
        // builds RJModel objects rather than generic maps.
        val list: List<RJModel> = Gson().fromJson(intent.getStringExtra("item_list"), object : TypeToken<List<RJModel>>() {}.type)
        // With no position extra, 0 picks the first RJ. The index must lie within the decoded
        // list.
        val item = list[intent.getIntExtra("item_position", 0)]
        findViewById<TextView>(R.id.rjDetailTitle).text = item.postTitle
        findViewById<ImageView>(R.id.rjDetailImg).setImageResource(item.postThumbnail)
        // Html.fromHtml turns the markup in postContent into styled text, so tags are rendered
        // rather than shown.
        findViewById<TextView>(R.id.rjDetailContent).text = Html.fromHtml(item.postContent)
    }
}
