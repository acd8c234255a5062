/*
 * DataBindingUtil asks this mapper for a binding by layout id. Only R.layout.rj_item_card yields
 * one, an RjItemCardBinding around the inflated root, and every other lookup answers null or 0.
 */
package androidx.databinding

import android.view.View
import fm.ucp.ucpradio.R
import fm.ucp.ucpradio.databinding.RjItemCardBinding

/**
 * What the data binding compiler would generate for this app, written by hand: the component
 * interface and the mapper that DataBindingUtil loads, which knows the one bound layout.
 */
interface DataBindingComponent

class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        if (layoutId == R.layout.rj_item_card) RjItemCardBinding(component, view) else null

    /**
     * Layouts whose root is several views are never bound here, so this always gives null.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?) = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
