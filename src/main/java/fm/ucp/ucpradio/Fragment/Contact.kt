/*
 * Supplies the Contact page, whose view is just the inflated contact layout, with no state or
 * listeners.
 */
package fm.ucp.ucpradio.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import fm.ucp.ucpradio.R

/**
 * The "Contact" tab: how the station is reached, as the contact layout states it.
 */
class Contact : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching to the fragment framework, which adds the returned view
        // to container itself.
        return inflater.inflate(R.layout.contact, container, false)
    }
}
