/*
 * Lists page numbers. The page equal to select is marked selected, and the page equal to goOn gets
 * 继续 after it; both setters redraw the whole list.
 */
package com.prinevo.tablet.question.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.prinevo.tablet.question.R

/**
 * The pages of an answer record: the selected page is marked, and the page last reached says "继续".
 */
class SetCountRecordAdapter(list: List<Int>) : BaseQuickAdapter<Int, QuickViewHolder>(list) {
    /**
     * Page 1 starts out selected. goOn 0 marks no page unless the list itself holds 0.
     */
    private var select = 1
    private var goOn = 0

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_set_count_record, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Int?) {
        holder.getView<TextView>(R.id.tvPage).apply {
            // For example, goOn 3 makes page 3 read "3 继续". A null item prints "null" and matches
            // neither field.
            text = if (item == goOn) "$item 继续" else "$item"
            isSelected = item == select
        }
    }

    fun setSelect(page: Int) {
        select = page
        // Both the old and the new page rows change, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    fun setGoOn(page: Int) {
        goOn = page
        notifyDataSetChanged()
    }
}
