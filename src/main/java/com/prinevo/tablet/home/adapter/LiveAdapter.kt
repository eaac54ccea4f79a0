/*
 * Binds each recent live to item_live: the cover goes through GlideUtils, then the title, a
 * teacher-and-start line and a status word picked from watchStatus.
 */
package com.prinevo.tablet.home.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.model.RecentlyLiveStreamingModel
import com.prinevo.tablet.common.utils.GlideUtils
import com.prinevo.tablet.home.R

/** A card of the recent-lives strip: cover, title, teacher, start time and state. */
class LiveAdapter(context: Context, data: List<RecentlyLiveStreamingModel.Data>) :
    RcvSingleAdapter<RecentlyLiveStreamingModel.Data>(context, R.layout.item_live, data) {

    override fun onBindView(holder: RcvHolder, itemData: RecentlyLiveStreamingModel.Data, position: Int) {
        GlideUtils.loadImage(context, itemData.imgUrl, holder.findView<ImageView>(R.id.ivCover))
        holder.findView<TextView>(R.id.tvTitle).text = itemData.title
        // Teacher comes first, then start time, two spaces apart.
        holder.findView<TextView>(R.id.tvDes).text = "${itemData.teacherName}  ${itemData.startTime}"
        // The playback word here is "回放", shorter than the "看回放" of the full list. Any other
        // status, null included, shows "已结束" (ended).
        holder.findView<TextView>(R.id.tvStatus).text = when (itemData.watchStatus) {
            "live" -> "直播中"
            "unStart" -> "未开始"
            "playback" -> "回放"
            else -> "已结束"
        }
    }
}
