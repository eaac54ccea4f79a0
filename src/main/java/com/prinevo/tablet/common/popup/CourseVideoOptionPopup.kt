/*
 * Shows one attached list built from either the sources or the speeds, choosing by the type
 * string. onCreate converts that list once into display strings, and the adapter binds them by
 * position. A tapped row's position therefore indexes straight back into sources or speeds before
 * the listener is called.
 */
package com.prinevo.tablet.common.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.AttachPopupView
import com.prinevo.tablet.common.R
import com.prinevo.tablet.common.bean.PlayListBean

/**
 * 视频 清晰度 / 倍速 选择
 * type: "TYPE_CHANGE_QUALITY" lists the sources by name, "TYPE_CHANGE_SPEED" the speeds; the
 * entry equal to selected is highlighted. A tap tells the listener and closes the popup.
 */
@SuppressLint("ViewConstructor")
class CourseVideoOptionPopup(
    context: Context,
    private val type: String,
    private val sources: List<PlayListBean.SourceInfoBean>,
    private val speeds: MutableList<Float>,
    private val selected: String,
    private val listener: OnClickListener
) : AttachPopupView(context) {

    /**
     * A quality tap passes the row position, which is the index in sources; a speed tap passes the
     * Float itself.
     */
    interface OnClickListener {
        fun changeSpeedListener(speed: Float)
        fun changeQualityListener(pos: Int)
    }

    private val rvOption by lazy {
        findViewById<RecyclerView>(R.id.rvOption)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_course_video_option
    }

    override fun onCreate() {
        super.onCreate()
        // Any type other than the quality string falls back to the speed list.
        val isQuality = type == "TYPE_CHANGE_QUALITY"
        // Speeds become Float.toString text, and selected must match that form. For example, 1.5f
        // becomes "1.5" and 1.0f becomes "1.0", so a selected of "1" would highlight nothing.
        val values = if (isQuality) sources.map { it.sourceDes } else speeds.map { it.toString() }
        rvOption.layoutManager = LinearLayoutManager(context)
        rvOption.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_course_video_option, parent, false)
                ) {}

            override fun getItemCount() = values.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                holder.itemView.findViewById<TextView>(R.id.tvOption).apply {
                    // The x suffix is for display only. The comparison with selected below uses
                    // the bare value, so "1.5x" is shown while "1.5" is compared.
                    text = if (isQuality) values[position] else "${values[position]}x"
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (values[position] == selected) R.color.colorPrimary else android.R.color.white
                        )
                    )
                }
                holder.itemView.setOnClickListener {
                    // The position is read at tap time rather than captured at bind time. A row
                    // that is being removed or rebound reports NO_POSITION and the tap is ignored.
                    val pos = holder.bindingAdapterPosition
                    if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                    if (isQuality) listener.changeQualityListener(pos) else listener.changeSpeedListener(speeds[pos])
                    dismiss()
                }
            }
        }
    }
}
