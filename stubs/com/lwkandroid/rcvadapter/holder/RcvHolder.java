// Stand-in for RcvAdapter (com.lwkandroid.rcvadapter), which no registry here serves: only the members this
// app calls.
package com.lwkandroid.rcvadapter.holder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A row of an RcvSingleAdapter; looks views up by id and remembers them. */
public class RcvHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public RcvHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** The view with this id in the row, or null when the row has none. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (T) view;
    }

    public void setTvText(@IdRes int viewId, CharSequence text) {
        TextView textView = findView(viewId);
        textView.setText(text);
    }
}
