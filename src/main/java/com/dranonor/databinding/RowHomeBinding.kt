// Written by hand in place of what the data binding compiler generates from row_home.xml (it needs
// Gradle): the row's views, looked up once. The layout declares no variables.
package com.dranonor.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.dranonor.R

/**
 * Passes a null component and zero observed fields to the base class, so nothing is ever tracked
 * for changes.
 */
class RowHomeBinding(root: View) : ViewDataBinding(null as Any?, root, 0) {
    /**
     * Both views are found in the constructor, so a root that lacks either id fails at
     * construction, not on first use.
     */
    val llMain: LinearLayout = root.findViewById(R.id.llMain)
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)

    /**
     * With no observed fields, no change ever asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Every variable id is refused, because the layout binds none.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * There are no binding expressions, so there is nothing to run, reset or leave pending.
     */
    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
