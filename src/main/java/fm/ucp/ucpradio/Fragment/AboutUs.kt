/*
 * Fragment for the about screen. onCreateView inflates the about_us layout and wires the UCPShare
 * row to exploreUCPApp from the extension helpers. onActivityCreated fills in the about text once
 * the view exists.
 */
package fm.ucp.ucpradio.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import fm.ucp.ucpradio.R

class AboutUs : Fragment() {

    /**
     * Set in onCreateView, and the non-null assertion that follows depends on about_us containing
     * a view with id UCPShare.
     */
    var ucpShare:RelativeLayout?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v: View = inflater.inflate(R.layout.about_us, container, false)
        ucpShare = v.findViewById<RelativeLayout>(R.id.UCPShare)
        ucpShare!!.setOnClickListener {
            // Opens the edu.pgc.ucp app if it is installed, otherwise its store listing.
            activity!!.exploreUCPApp()
        }
        return v
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // requireView succeeds here because onCreateView has already returned the view by the time
        // onActivityCreated runs.
        val aboutUsTv: TextView = requireView().findViewById(R.id.about_us_Tv)
        aboutUsTv.text = "UCP established a campus radio with the objective of providing the students a spectrum of voices that can be heard. The campus radio gives them an opportunity to experience life as a radio jockey. The radio setup at Faculty of Media and Communication Studies is equipped with the latest equipment and is the only educational radio setup in Pakistan that airs 24/7 transmission. The radio station airs formal and informal programs based on infotainment, education, current events, radio documentaries, features, audio plays, interviews, talk shows and debates to engage all sorts of listeners and cater to the interests of the students who have good communication skills. FM 92.6 UCP KI DUNYA focuses upon producing the best producers, radio jockeys, audio editors, anchors and broadcasters for Today's media market."
        super.onActivityCreated(savedInstanceState)
    }
}
