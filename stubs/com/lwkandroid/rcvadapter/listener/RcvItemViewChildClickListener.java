// Stand-in for RcvAdapter (com.lwkandroid.rcvadapter), which no registry here serves: only the members this
// app calls.
package com.lwkandroid.rcvadapter.listener;

import android.view.View;

/** A click on one child view (by id) of a row; position is the row's layout position. */
public interface RcvItemViewChildClickListener<T> {
    void onItemViewChildClicked(int viewId, View view, T t, int layoutPosition);
}
