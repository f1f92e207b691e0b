/*
 * ServerAdapter calls this with the adapter position of the tapped row.
 */
package com.rennetia.masterproxy.speedfast.adapter

interface OnItemViewClickListener {
    fun onItemViewClick(position: Int)
}
