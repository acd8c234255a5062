/*
 * Fragment with no view of its own; onCreate only calls the base class.
 */
package fm.ucp.ucpradio.Fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class Explore : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
