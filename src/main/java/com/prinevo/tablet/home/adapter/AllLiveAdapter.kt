/*
 * Binds each live of the day to item_all_live: text lines for title and time, a status word picked
 * from watchStatus, and the playback-list button switched by that same status.
 */
package com.prinevo.tablet.home.adapter

import android.content.Context
import android.view.View
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.model.LiveStreamingListModel
import com.prinevo.tablet.home.R

/** The lives of one day: title, time, teacher and state; the handouts button, and the playback button once there is one. */
class AllLiveAdapter(context: Context, data: List<LiveStreamingListModel.Data>) :
    RcvSingleAdapter<LiveStreamingListModel.Data>(context, R.layout.item_all_live, data) {

    override fun onBindView(holder: RcvHolder, itemData: LiveStreamingListModel.Data, position: Int) {
        holder.setTvText(R.id.tvTitle, itemData.title)
        // Time range, then teacher after two spaces: start "19:00" and end "21:00" give "19:00 -
        // 21:00  " followed by the teacher name.
        holder.setTvText(R.id.tvTime, "${itemData.startTime} - ${itemData.endTime}  ${itemData.teacherName}")
        // Any status other than the three, null included, reads "已结束" (ended).
        holder.setTvText(R.id.tvStatus, when (itemData.watchStatus) {
            "unStart" -> "未开始"
            "live" -> "直播中"
            "playback" -> "看回放"
            else -> "已结束"
        })
        // Set on every bind, both ways, because a recycled row may still show the button from an
        // earlier playback item.
        holder.findView<View>(R.id.tvPlayBackList).visibility =
            if (itemData.watchStatus == "playback") View.VISIBLE else View.GONE
    }
}
