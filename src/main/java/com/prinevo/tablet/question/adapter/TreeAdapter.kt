package com.prinevo.tablet.question.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.prinevo.tablet.question.bean.TreeItemBean

/**
 * A tree shown as a flat list: opening a row inserts its loaded children (and theirs, where open)
 * below it, closing removes them. Rows are bound and created by the caller's lambdas.
 */
class TreeAdapter<T, VH : RecyclerView.ViewHolder>(
    items: MutableList<TreeItemBean<T>>,
    private val onBind: (VH, Int, TreeItemBean<T>) -> Unit,
    private val onCreate: (Context, ViewGroup, Int) -> VH
) : BaseQuickAdapter<TreeItemBean<T>, VH>(items) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH = onCreate(context, parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int, item: TreeItemBean<T>?) {
        item?.let { onBind(holder, position, it) }
    }

    fun setChildData(parent: TreeItemBean<T>, children: MutableList<TreeItemBean<T>>) {
        children.forEach { it.level = parent.level + 1 }
        parent.child = children
    }

    fun open(position: Int, item: TreeItemBean<T>) {
        item.isOpen = true
        addAll(position + 1, shownChildren(item))
        notifyItemChanged(position)
    }

    fun close(position: Int, item: TreeItemBean<T>) {
        item.isOpen = false
        var end = position
        while (end + 1 < items.size && items[end + 1].level > item.level) end++
        if (end > position) removeAtRange(position + 1..end)
        notifyItemChanged(position)
    }

    /** Shows again the children of the rows of list that are marked open. */
    fun expandAllIsOpenItems(list: List<TreeItemBean<T>>) {
        list.toList().filter { it.isOpen }.forEach { item ->
            val position = items.indexOf(item)
            if (position >= 0) addAll(position + 1, shownChildren(item))
        }
    }

    private fun shownChildren(item: TreeItemBean<T>): List<TreeItemBean<T>> =
        item.child.flatMap { listOf(it) + if (it.isOpen) shownChildren(it) else emptyList() }
}
