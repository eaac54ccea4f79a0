// Stand-in for RcvAdapter (com.lwkandroid.rcvadapter), which no registry here serves: only the members this
// app calls.
package com.lwkandroid.rcvadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewChildClickListener;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose rows all use one layout. It keeps its own copy of the data list, so the
 * caller's list is never changed by addDatas/deleteDatas.
 */
public abstract class RcvSingleAdapter<T> extends RecyclerView.Adapter<RcvHolder> {

    private final Context context;
    private final int layoutId;
    private final List<T> datas = new ArrayList<>();
    private RcvItemViewClickListener<T> itemClickListener;
    private final SparseArray<RcvItemViewChildClickListener<T>> childClickListeners = new SparseArray<>();
    private boolean itemShowingAnim;
    private int lastAnimatedPosition = -1;

    public RcvSingleAdapter(Context context, @LayoutRes int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    /** Binds one data item to its row. */
    public abstract void onBindView(RcvHolder holder, T itemData, int position);

    public Context getContext() {
        return context;
    }

    /** The adapter's own list (rows can be edited in place). */
    public List<T> getDatas() {
        return datas;
    }

    public int getDataSize() {
        return datas.size();
    }

    public void addDatas(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = datas.size();
        datas.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void deleteDatas(List<T> list) {
        if (list == null) {
            return;
        }
        // A copy, so that deleteDatas(getDatas()) empties the list.
        datas.removeAll(new ArrayList<>(list));
        notifyDataSetChanged();
    }

    public void deleteData(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
    }

    /** Rows fade and slide in the first time they appear. */
    public void enableItemShowingAnim(boolean enable) {
        itemShowingAnim = enable;
    }

    public void setOnItemClickListener(RcvItemViewClickListener<T> listener) {
        itemClickListener = listener;
    }

    public void setOnChildClickListener(@IdRes int viewId, RcvItemViewChildClickListener<T> listener) {
        childClickListeners.put(viewId, listener);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public RcvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RcvHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RcvHolder holder, int position) {
        // Listeners are (re)set on every bind, so those registered after the rows were created work too.
        holder.itemView.setOnClickListener(itemClickListener == null ? null : v -> {
            int pos = holder.getLayoutPosition();
            if (itemClickListener != null && pos >= 0 && pos < datas.size()) {
                itemClickListener.onItemViewClicked(holder, datas.get(pos), pos);
            }
        });
        for (int i = 0; i < childClickListeners.size(); i++) {
            int viewId = childClickListeners.keyAt(i);
            View child = holder.findView(viewId);
            if (child != null) {
                child.setOnClickListener(v -> {
                    RcvItemViewChildClickListener<T> listener = childClickListeners.get(viewId);
                    int pos = holder.getLayoutPosition();
                    if (listener != null && pos >= 0 && pos < datas.size()) {
                        listener.onItemViewChildClicked(viewId, v, datas.get(pos), pos);
                    }
                });
            }
        }
        onBindView(holder, datas.get(position), position);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RcvHolder holder) {
        super.onViewAttachedToWindow(holder);
        int pos = holder.getLayoutPosition();
        if (itemShowingAnim && pos > lastAnimatedPosition) {
            lastAnimatedPosition = pos;
            View view = holder.itemView;
            view.setAlpha(0f);
            view.setTranslationY(view.getResources().getDisplayMetrics().density * 24);
            view.animate().alpha(1f).translationY(0f).setDuration(300).start();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RcvHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // A row leaving mid-animation is reused at full opacity.
        holder.itemView.animate().cancel();
        holder.itemView.setAlpha(1f);
        holder.itemView.setTranslationY(0f);
    }
}
