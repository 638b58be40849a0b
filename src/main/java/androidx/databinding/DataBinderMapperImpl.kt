// Written by hand in place of what the data binding compiler generates (it needs Gradle):
// DataBindingUtil creates this mapper by name, and it maps each binding layout to its binding class.
package androidx.databinding

import android.view.View

import com.dranonor.R
import com.dranonor.databinding.RowHomeBinding

/**
 * Maps only row_home; any other layout id returns null, so no binding object is made for it.
 */
class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        if (layoutId == R.layout.row_home) RowHomeBinding(view) else null

    /**
     * No layout here has several roots, so this always returns null.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? =
        null

    /**
     * A view tag never resolves to a layout, because this always returns 0.
     */
    override fun getLayoutId(tag: String?): Int = 0

    /**
     * No variable ids exist, so none has a name.
     */
    override fun convertBrIdToString(localId: Int): String? = null
}
