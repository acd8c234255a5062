/*
 * Shows a list of RJModel entries as cards in a RecyclerView and opens RJDetail when a card is
 * tapped. onCreateViewHolder inflates rj_item_card through data binding. onBindViewHolder fills in
 * the title, thumbnail and a plain-text description. The tap handler passes the whole list as
 * JSON, together with the tapped position.
 */
package fm.ucp.ucpradio.Adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import fm.ucp.ucpradio.R
import fm.ucp.ucpradio.databinding.RjItemCardBinding
import fm.ucp.ucpradio.model.RJModel
import fm.ucp.ucpradio.ui.main.RJDetail

class RJItemAdapter(private val newsEventLists: List<RJModel>, private val context: Context) : RecyclerView.Adapter<RJItemAdapter.MyViewHolder>() {

    inner class MyViewHolder(var itemLayoutBinding: RjItemCardBinding): RecyclerView.ViewHolder(itemLayoutBinding.root)

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemLayoutBinding =  DataBindingUtil.inflate<RjItemCardBinding>(LayoutInflater.from(parent.context), R.layout.rj_item_card, parent,false)
        return MyViewHolder(itemLayoutBinding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val ListObj = newsEventLists[position]
        holder.itemLayoutBinding.newEventTitle.text = ListObj.postTitle
        holder.itemLayoutBinding.NewsEventImg.setImageResource(ListObj.postThumbnail)
        // Html.fromHtml strips the markup, newlines become spaces, and trim drops leading and
        // trailing characters up to the space code, so a post with several paragraphs shows as one
        // run of text.
        val desc = Html.fromHtml(ListObj.postContent).toString().replace("\n"," ").trim { it <= ' ' }
        holder.itemLayoutBinding.newsEventDesc.text = desc

        holder.itemView.setOnClickListener {
            val obj = Gson()
            // The whole list is sent rather than just the tapped item, so the detail screen gets
            // both the index and the list to look it up in.
            val list = obj.toJson(newsEventLists)
            val intent= Intent(context, RJDetail::class.java)
                    .putExtra("item_position",position)
                    .putExtra("item_list", list)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return newsEventLists.size
    }
}
