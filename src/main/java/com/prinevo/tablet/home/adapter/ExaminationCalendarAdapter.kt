/*
 * Fills item_examination_calendar rows from the countdown list: the holder is made from that one
 * layout, and each bind writes the name, a description line and the day count.
 */
package com.prinevo.tablet.home.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.prinevo.tablet.common.model.GetCountdownListModel
import com.prinevo.tablet.home.R

/** An exam of the calendar: name, sub-major, date, days left and how many chose it; a tap makes it my exam. */
class ExaminationCalendarAdapter(data: MutableList<GetCountdownListModel.Data>) :
    BaseQuickAdapter<GetCountdownListModel.Data, QuickViewHolder>(data) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_examination_calendar, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: GetCountdownListModel.Data?) {
        // A null item leaves the row as it was.
        item ?: return
        holder.getView<TextView>(R.id.tvTitle).text = item.testName
        // Only isFlexible == 1 drops the "（预计）" (estimated) mark. With 0, sub-major "A", time "T"
        // and checkCount 12, the line reads "A  T（预计）  12人已设置".
        holder.getView<TextView>(R.id.tvDes).text =
            "${item.courseTypeSubclassName}  ${item.testTime}${if (item.isFlexible == 1) "" else "（预计）"}  ${item.checkCount}人已设置"
        // The day count gets "天" (days) appended, so 30 shows "30天".
        holder.getView<TextView>(R.id.tvCountdown).text = "${item.countdown}天"
    }
}
