/*
 * Shows a fixed roster of presenter profiles in a vertical RecyclerView. When the view is
 * inflated, the fragment rebuilds its in-memory list of RJModel entries, each made from a
 * hard-coded name, biography text and drawable. Once the host activity is created, it finds the
 * RecyclerView in that view, gives it a linear layout manager and attaches an RJItemAdapter built
 * over the same list instance. The list therefore has to be filled in onCreateView before
 * onActivityCreated runs, and the fragment must still be attached to an activity at that point.
 */
package fm.ucp.ucpradio.Fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fm.ucp.ucpradio.Adapter.RJItemAdapter
import fm.ucp.ucpradio.R
import fm.ucp.ucpradio.model.RJModel

/**
 * Expects the layout R.layout.rj to hold a RecyclerView with the id NewsEventRecycler, since
 * onActivityCreated looks the list up by that id in the inflated view.
 */
class RjList : Fragment() {
    /**
     * Stays null until onActivityCreated creates the adapter from list; a new adapter replaces it
     * each time the activity-created callback runs.
     */
    private var mAdapter: RJItemAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself; passing true would try to add it a second time.
        val view = inflater.inflate(R.layout.rj, container, false)
        // This must run before onActivityCreated, because that method hands list to the adapter.
        // Filling it there means every entry is present before the RecyclerView first lays out.
        // The fragment can outlive its view, so a new view starts from an empty list.
        list.clear()
        // Appends the fixed entries; with the clear just above, the list holds exactly sixteen
        // items every time a view is made, never a repeated set.
        addRjsDataIntoList()
        return view
    }

    /**
     * Declared below onCreateView but initialised when the fragment object is constructed, so it
     * already exists when onCreateView runs; its contents are reset per view, not per fragment
     * instance.
     */
    private val list: ArrayList<RJModel> = ArrayList()

    /**
     * Builds the data by appending one RJModel per presenter, passing name, biography text and a
     * drawable id in that order. The drawables run image1 to image16 in call order, so list
     * position 0 pairs with image1 and position 15 with image16. Calling this again without
     * clearing first would duplicate every entry.
     */
    private fun addRjsDataIntoList() {
        list.add(
            RJModel(
                "Nadia Karim",
                "Nadia Karim, a versatile radio artist, has been entertaining her fans for last two years. You can catch her live every Thursday, 12 Noon to 1 pm in fun packed program “Exclusive Legends”. Her show centers around amazing stories about all those legends (Living or Dead) who have elevated Pakistan by their valuable contributions.",
                R.drawable.image1
            )
        )
        list.add(
            RJModel(
                "Hira Tariq",
                "Hira Tariq, a cricket enthusiast, an aspiring journalist, a Radio Broadcaster has been affiliated with FM 92.6 UCP Ki Dunya Program for more than two years. Her latest contribution to our campus radio is \"WE ARE THE CHAMPIONS\u201D. Her show is all about sports covering all 'sportilicious' content, in-depth discussions on history and current updates of iconic, legendary players. Listeners can catch her live on every Friday at 4-5 pm on FM 92.6 UCP ki Dunya.",
                R.drawable.image2
            )
        )
        // This biography begins with a newline escape and has another in the middle; both stay in
        // the string as real line breaks and are passed on unchanged.
        list.add(
            RJModel(
                "Rabia Nasir",
                "\nRabia Nasir, a final year of BBA, is a seasoned broadcaster possessing vast information about poetry and music. Poetry and Ghazal fans can catch Rabia live in “Diyar-e-Ghazal”, aired Live every Wednesday,1pm to 2pm. \nApart from Ghazals and Poetry, Rabia also covers various different genres of music.",
                R.drawable.image3
            )
        )

        list.add(
            RJModel(
                "Bilal Yousaf",
                "Bilal Yousaf, a seasoned RJ and Newscaster at FM 92.6 'UCP Ki Dunya is a mass communication student. He started his Broadcast journey with FM 92.6 UCP Ki Dunya.  If you had a busy day and you need to relax by enjoying a light natter, then Tuesday Talk Shawk is the right answer for you. Catch him LIVE every Tuesday, 5 pm to 6 pm.",
                R.drawable.image4
            )
        )
        list.add(
            RJModel(
                "Kamran Siddiq",
                "Kamran Siddiq, a national level swimmer by profession, a broadcaster by heart is one of the experienced RJ at FM 92.6 UCP ki Dunya. Being a sportsman by profession, one can guess his interests in the content he produces here at the Campus Radio. His Show, “We are the Champions, aired Live every Friday at 4PM – 5 PM, is a treat for all sports enthusiasts. ",
                R.drawable.image5
            )
        )
        list.add(
            RJModel(
                "Mehwish Anwar",
                "Mehwish Anwar is a current student of Media Studies whose interests include travelling, photography, shopping, cooking, eating and music. She is a seasoned broadcaster and voiceover artist. Listeners tune into FM 92.6 UCP ki Dunya every Tuesday, 5 PM to 6PM. ",
                R.drawable.image6
            )
        )
        list.add(
            RJModel(
                "Usman Farooq",
                "Usman Farooq, a renowned RJ has gained popularity in no time. He is one of the prominent student of BS Media and Communication Studies. Apart from his educational contributions to the institution, he holds the honor of hosting the first Punjabi Program being aired on any campus radio station in Pakistan. His show Panjeeri covers different topics about Punjabi culture, Literature (poetry), people, history and life covered in this program. He is associated with FM 92.6 UCP ki Dunya since 5 months. Listeners can catch Usman live in “Panjeeri”, every Thursday, 4 pm to 5 pm.",
                R.drawable.image7
            )
        )

        list.add(
            RJModel(
                "Hamza Saleem Mir",
                "Hamza Saleem Mir is currently enrolled in BS Media and Communication Studies. Apart from regular studies, Hamza has recently stepped into broadcast industry. He hosts two shows namely DUNYA NAMA and HAIRAT KADA. He is also into Music, travelling, Geography, current affairs and his both shows center around these aspects. Listeners can catch him live on every Monday at 5 pm and every Saturday at 4 pm On FM 92.6 UCP ki Dunya.",
                R.drawable.image8
            )
        )
        list.add(
            RJModel(
                "Ayesha Rauf",
                "Ayesha Rauf is an icon of broadcast family at FM 92.6 UCP ki Dunya. She is a scriptwriter and presenter of her programme, “Dunya Nama”. The show is based on discussion on government systems, heritage sites, culture and geography of countries around the globe. Listeners, you can make your evenings refreshing by listening to Ayesha live on Dunya Nama, every Monday at 5 PM",
                R.drawable.image9
            )
        )
        list.add(
            RJModel(
                "Noor Iqbal Chaudhry",
                "Noor Iqbal Chaudhry is currently enrolled in BS communication Studies in Communication. Being a good researcher, she hosts her show “Hairat Kadah” bringing a fun-packed show which is based on infotainment. Listeners, you can make your evenings more interesting every Saturday, 4 PM only on FM 92.6 UCP ki Dunya.",
                R.drawable.image10
            )
        )
        list.add(
            RJModel(
                "Faisal Omer Haider",
                "Faisal Omer Haider, a singer by profession, is the new and a lively addition in RJ family of FM 92.6 UCP ki Dunya.  Listeners, do join him every Monday 4 PM-5 PM in his program SUR KAHANI and enjoy an energetic and a musical voyage with Omer only on FM 92.6 UCP ki Dunya.",
                R.drawable.image11
            )
        )

        list.add(
            RJModel(
                "Tahir Zaman Qadri",
                "Tahir Zaman Qadri, an RJ hosting the show Javidaan Zindagi on FM 92.6 UCP Ki Dunya and explore everything related to work and the rest of life: your family, your community and society, and your private self (mind, body, and spirit). With the aim of helping you become more informed and effective in creating harmony among the different parts of life. Listeners can catch Usman live in “Javidaan Zindigi”, every Tuesday at 4 pm.",
                R.drawable.image12
            )
        )
        list.add(
            RJModel(
                "Sana Latif",
                "Sana Latif, a passionate and devoted RJ and seasoned newscaster, had started her journey as a radio artist two years ago. She had hosted two live shows: Exploring Pakistan and Hall of Fame which were very popular amongst the listeners. You can catch her live every Tuesday from 5 to 6 pm in her show entitled Talk Shawk.",
                R.drawable.image13
            )
        )
        list.add(
            RJModel(
                "Waqas Hameed",
                "Waqas Hameed, an FMCS Alumnus and MPhil scholar presently, is a versatile, dedicated and seasoned broadcaster and radio artist. He has been associated with UCP ki Dunya since 2018.  He has hosted more than 70 shows. He often joins in as an RJ in special transmissions.",
                R.drawable.image14
            )
        )

        // Texts can be long and multi-sentence like this one; the list stores them as given, with
        // no trimming or length limit applied here.
        list.add(
            RJModel(
                "Dr. Shahzad-ul-Rehman",
                "Dr. Shahzad-ul-Rehman, Professor and Dean of Faculty of Media & Communication Studies (FMCS) at UCP, brings 32 years of experience in media education, research and practicing journalism with 40 research publications. He is also an author of one book whereas two books are in progress of publication. Dr. Rehman is a HEC-Approved PhD Supervisor and also a Member of HEC Mass Communication Curriculum Committee, HEC Text Book, Monograph Evaluation Committee, Punjab Public Service Commission Selection Committee and Punjab Public Service Commission Curriculum Committee. He is a reviewer of national and international journals, a member of Selection Board, Board of Studies and Board of Faculty of many universities. He is also an external examiner of MPhil and PhD of various universities. During his career as media professional, Dr. Rehman worked as Assistant Editor, Executive Editor, Group Editor and Joint Editor in The Pakistan Times, The Frontier Post, The Sun International and The Post, respectively. He did reporting assignments with the Associate Press of America. He worked as master trainer of TV channels. As Editor, he wrote over 2,000 articles and editorials. He has also worked as communication specialist for Semiotic/ Canadian International Development Agency and new media specialist for various projects.",
                R.drawable.image15
            )
        )
        // Last entry; adding or removing an add call changes the list size handed to the adapter,
        // and no separate count in this class needs updating.
        list.add(
            RJModel(
                "Ms. Farah Javed",
                "Ms. Farah Javed, Assistant Professor, has been associated with University of Central Punjab for almost half a decade. Since her inception here, she has been the HOD Radio. Her prior experience of working in Pakistan’s leading Public and Private Radio channels including Deutsche Welle Radio as main stream Broadcaster for a decade and a half, her being the first radio broadcaster to be on air from Indian Community Radio Station Salam Namaste FM 90.4 Noida Ghaziabad (India) and holding the extensive experience of recording ads for national and multi-national organizations as voice over artist, enabled her to inseminate the required attributes to her team and students in FM 92.6.",
                R.drawable.image16
            )
        )
    }

    /**
     * Runs after onCreateView has returned the inflated view, so requireView() succeeds here and
     * list has already been filled for this view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.NewsEventRecycler)

        // The single-argument constructor uses vertical orientation without reversing, so items
        // are stacked top to bottom in list order.
        val mLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = mLayoutManager


        requireView().findViewById<RecyclerView>(R.id.NewsEventRecycler).hasFixedSize()

        // create an Object for Adapter
        mAdapter = RJItemAdapter(list, activity!!)

        // set the adapter object to the Recyclerview
        requireView().findViewById<RecyclerView>(R.id.NewsEventRecycler).adapter = mAdapter

        // The layout manager and adapter are set before the superclass callback runs; activity!!
        // above throws if the fragment has no host activity at that moment.
        super.onActivityCreated(savedInstanceState)
    }
}
