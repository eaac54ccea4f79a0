/*
 * Binds a chapter's section rows, colouring the one that is playing. A tap passes the section and
 * its position to startPlay.
 */
package com.prinevo.tablet.mine.adapter

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.model.CourseSectionListModel
import com.prinevo.tablet.mine.R

/**
 * The sections of one chapter: name, watch progress and whether it is playing; a tap plays it.
 */
class ChapterSectionAdapter(
    context: Context,
    datas: MutableList<CourseSectionListModel.Data>,
    startPlay: (CourseSectionListModel.Data, Int) -> Unit
) : RcvSingleAdapter<CourseSectionListModel.Data>(context, R.layout.item_course_section, datas) {

    init {
        // The listener is registered once at construction, not on each bind.
        setOnItemClickListener { _, section, position -> startPlay(section, position) }
    }

    override fun onBindView(holder: RcvHolder, itemData: CourseSectionListModel.Data, position: Int) {
        // One colour is used for both the name and the play-state text: one shade for the playing
        // section and another for the rest.
        val color = Color.parseColor(if (itemData.isPlaying) "#8278EB" else "#333333")
        holder.findView<TextView>(R.id.tvSectionName).apply {
            text = itemData.sectionName
            setTextColor(color)
        }
        // An unwatched section comes first. A missing total, or a watch time that reaches the
        // total, counts as finished, which also keeps a zero total out of the division. For
        // example, 30 of 120 shows 已学习25%.
        holder.findView<TextView>(R.id.tvWatchDes).text = when {
            itemData.watchTime <= 0 -> "未学习"
            itemData.watchTimeAll <= 0 || itemData.watchTime >= itemData.watchTimeAll -> "已学完"
            else -> "已学习${itemData.watchTime * 100 / itemData.watchTimeAll}%"
        }
        holder.findView<TextView>(R.id.tvPlayState).apply {
            text = if (itemData.isPlaying) "播放中" else ""
            setTextColor(color)
        }
    }
}
