/*
 * Wraps one inflated rj_item_card view and looks its three child views up once, when the binding
 * is built, keeping them in public JVM fields. Callers fill those views directly, because the
 * layout declares no variables and no observed fields. So every binding hook below does nothing or
 * reports false.
 */
package fm.ucp.ucpradio.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import fm.ucp.ucpradio.R

/**
 * The binding of R.layout.rj_item_card, written by hand as the data binding compiler would
 * generate it: the layout's views by id, and no variables to bind.
 */
class RjItemCardBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val NewsEventImg: ImageView = root.findViewById(R.id.NewsEventImg)
    @JvmField val newEventTitle: TextView = root.findViewById(R.id.newEventTitle)
    @JvmField val newsEventDesc: TextView = root.findViewById(R.id.newsEventDesc)

    /**
     * No observable fields are registered (the 0 handed to ViewDataBinding), so no change is ever
     * reported.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    /**
     * false tells the caller that the layout has no variable with this id.
     */
    override fun setVariable(variableId: Int, value: Any?) = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings() = false
}
