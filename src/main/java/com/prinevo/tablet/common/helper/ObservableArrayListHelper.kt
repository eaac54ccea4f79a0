/*
 * Keeps a RecyclerView adapter in step with an ObservableList by turning each list change event
 * into the matching adapter notify call. Events whose range maps directly get ranged calls, and
 * the rest get a full refresh. The callback is added in init and removed on the lifecycle's
 * onDestroy, so after that the list no longer holds the adapter.
 */
package com.prinevo.tablet.common.helper

import androidx.databinding.ObservableList
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * Forwards every change of the list to the adapter's notify calls until the lifecycle is destroyed.
 */
class ObservableArrayListHelper<T>(
    private val list: ObservableList<T>,
    private val adapter: RecyclerView.Adapter<*>,
    lifecycle: Lifecycle
) {
    private val callback = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>) {
            adapter.notifyDataSetChanged()
        }

        override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
            adapter.notifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
            adapter.notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            // notifyItemMoved moves a single item, but a move event can cover itemCount items, so
            // the whole list is redrawn.
            adapter.notifyDataSetChanged()
        }

        override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
            adapter.notifyItemRangeRemoved(positionStart, itemCount)
        }
    }

    init {
        list.addOnListChangedCallback(callback)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                list.removeOnListChangedCallback(callback)
            }
        })
    }
}
