/*
 * Shows one RecyclerView row per entry of dataList, each with a flag image, the city and a check
 * mark, and passes row taps back through listener. The adapter only reads dataList. Callers fill
 * or change it and must notify the adapter themselves.
 */
package com.rennetia.masterproxy.speedfast.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.rennetia.masterproxy.speedfast.R
import com.rennetia.masterproxy.speedfast.entity.Server

class ServerAdapter : RecyclerView.Adapter<ServerAdapter.Holder>() {
    /**
     * Owned by the caller; getItemCount follows its size directly.
     */
    @JvmField val dataList: MutableList<Server> = ArrayList()
    /**
     * While null, taps on rows are dropped.
     */
    @JvmField var listener: OnItemViewClickListener? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a row layout without imgFlag, tvCity or imgSelect fail at once with a
         * NullPointerException.
         */
        val imgFlag = view.findViewById<AppCompatImageView>(R.id.imgFlag)!!
        val tvCity = view.findViewById<AppCompatTextView>(R.id.tvCity)!!
        val imgSelect = view.findViewById<AppCompatImageView>(R.id.imgSelect)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_server, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val server = dataList[position]
        holder.imgFlag.setImageResource(server.serverIMG)
        holder.tvCity.text = server.city
        // GONE removes the check mark from layout, and itemView.isSelected also lets a selector
        // background follow the selection.
        holder.imgSelect.visibility = if (server.isSelect) View.VISIBLE else View.GONE
        holder.itemView.isSelected = server.isSelect
        holder.itemView.setOnClickListener { listener?.onItemViewClick(position) }
    }

    override fun getItemCount(): Int = dataList.size
}
