/*
 * Base RecyclerView adapter that adds one optional footer row after the subclass's data rows.
 * Subclasses supply the data count, the two holder factories and item binding. This class decides
 * each row's type, routes item clicks to onItemClickListener and footer clicks to onFooterClick,
 * and shows or hides the footer.
 */
package com.prinevo.tablet.mine.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class MultiTypeAdapter constructor(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected val context: Context = context
    protected var showFooter = false

    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_FOOTER = 1
    }

    var onItemClickListener: ((position: Int) -> Unit)? = null
    var onFooterClick: (() -> Unit)? = null

    /**
     * The footer adds one row at the end: 10 items with the footer shown give 11 rows, and
     * position 10 is the footer.
     */
    override fun getItemCount(): Int = getDataSize() + if (showFooter) 1 else 0

    override fun getItemViewType(position: Int): Int {
        return if (showFooter && position >= getDataSize()) {
            VIEW_TYPE_FOOTER
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_FOOTER -> createFooterViewHolder(parent)
            else -> createItemViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_ITEM -> {
                if (position < getDataSize()) {
                    bindItemView(holder, position)
                    holder.itemView.setOnClickListener {
                        onItemClickListener?.invoke(position)
                    }
                }
            }

            VIEW_TYPE_FOOTER -> {
                // The footer has no bind step and only forwards clicks; onFooterClick is read at
                // tap time, so assigning it later still takes effect.
                holder.itemView.setOnClickListener { onFooterClick?.invoke() }
            }
        }
    }

    abstract fun getDataSize(): Int

    abstract fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun createFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun bindItemView(holder: RecyclerView.ViewHolder, position: Int)

    fun updateFooterVisibility(show: Boolean) {
        // Only a real change triggers notifyDataSetChanged, which rebinds every row, so repeated
        // calls with the same value do nothing.
        if (showFooter != show) {
            showFooter = show
            notifyDataSetChanged()
        }
    }

    // Footer 视图持有者
    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
