/*
 * Callback a list adapter uses to report the tapped row's position.
 */
package com.dranonor

interface OnCustomClickListener {
    fun onListItemClicked(position: Int)
}
