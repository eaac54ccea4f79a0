// Stand-in for RcvAdapter (com.lwkandroid.rcvadapter), which no registry here serves: only the members this
// app calls.
package com.lwkandroid.rcvadapter.listener;

import com.lwkandroid.rcvadapter.holder.RcvHolder;

/** A click on a whole row. */
public interface RcvItemViewClickListener<T> {
    void onItemViewClicked(RcvHolder holder, T t, int position);
}
