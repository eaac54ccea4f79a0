/*
 * Shows a user's course list in item_course rows, with the MultiTypeAdapter footer inflated from
 * item_course_footer. The adapter owns a mutable list. refreshDatas, addDatas and clearData change
 * that list and send matching range notifications. CourseItemViewHolder turns one course into a
 * cover, a name, progress texts and a watch button label.
 */
package com.prinevo.tablet.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.prinevo.tablet.common.model.CourseListModel
import com.prinevo.tablet.common.net.Api
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.mine.R
import com.zjy.xbase.utils.StringUtils

class MyCourseListAdapter constructor(
    context: Context, private val datas: MutableList<CourseListModel.Data> = mutableListOf()) :
    MultiTypeAdapter(context) {

    override fun getDataSize(): Int = datas.size

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_course, parent, false)
        return CourseItemViewHolder(view)
    }

    override fun createFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_course_footer, parent, false)
        return FooterViewHolder(view)
    }

    override fun bindItemView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? CourseItemViewHolder)?.apply {
            // A position past the end of the list is not bound, and the safe cast ignores any
            // holder of another type.
            if (position < datas.size) {
                bind(datas[position])  // 直接使用数据列表，不需要额外的 null 检查
            }
        }
    }

    fun refreshDatas(newDatas: MutableList<CourseListModel.Data>) {
        val previousSize = datas.size
        datas.clear()
        // The old rows are reported as removed before the new ones are inserted from index 0, so
        // each notified count matches the list at that step.
        notifyItemRangeRemoved(0, previousSize)

        datas.addAll(newDatas)
        notifyItemRangeInserted(0, newDatas.size)
    }

    fun addDatas(newDatas: MutableList<CourseListModel.Data>) {
        // An empty page returns early, so no zero-length insert is sent.
        if (newDatas.isEmpty()) return

        val previousSize = datas.size
        datas.addAll(newDatas)
        // New rows go after the existing ones and before the footer: 10 rows plus 5 new ones are
        // reported at positions 10 to 14.
        notifyItemRangeInserted(previousSize, newDatas.size)
    }

    fun clearData() {
        val previousSize = datas.size
        datas.clear()
        notifyItemRangeRemoved(0, previousSize)
    }

    /**
     * Returns null for any position outside the list, including the footer's position.
     */
    fun getItem(position: Int): CourseListModel.Data? = datas.getOrNull(position)

    fun getData(): MutableList<CourseListModel.Data> {
        // This is the adapter's own list, not a copy, so changing it directly sends no
        // notification.
        return datas
    }

    /**
     * The holder is an inner class so Glide can use the adapter's context, and its views are
     * looked up once when the holder is created.
     */
    inner class CourseItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val tvCourseNameForCover: TextView = itemView.findViewById(R.id.tvCourseNameForCover)
        private val ivCourseCover: ImageView = itemView.findViewById(R.id.ivCourseCover)
        private val tvCourseName: TextView = itemView.findViewById(R.id.tvCourseName)
        private val tvDes: TextView = itemView.findViewById(R.id.tvDes)
        private val tvProgress: TextView = itemView.findViewById(R.id.tvProgress)
        private val tvContinue: TextView = itemView.findViewById(R.id.tvContinue)

        fun bind(data: CourseListModel.Data) {
            tvCourseNameForCover.text = data.courseName

            val isHaveCover = !StringUtils.isEmpty(data.courseImgUrl)
            if (isHaveCover) {
                ivCourseCover.visibility = View.VISIBLE
                val glideUrl = GlideUrl(data.courseImgUrl, LazyHeaders.Builder()
                    .addHeader("Referer", Api.BASE_URL).build())
                Glide.with(context).load(glideUrl).centerCrop()
                    .into(ivCourseCover)
            } else {
                ivCourseCover.visibility = View.GONE
            }

            tvCourseName.text = data.courseName

            // For this company id both progress views are hidden and the branch below is skipped,
            // but the button label is still set from schedule.
            if(AppUtil.initDataBean.companyId == "qtjy") {
                tvDes.visibility = View.GONE
                tvProgress.visibility = View.GONE
            } else {
                // A schedule of exactly 0.0 hides the percentage but keeps its space; the value is
                // shown unformatted, so 37.5 reads "37.5%".
                if (data.schedule == 0.0) {
                    tvProgress.visibility = View.INVISIBLE
                    tvDes.text = "暂未学习"
                } else {
                    tvProgress.visibility = View.VISIBLE
                    tvDes.text = "已学习"
                }
                tvProgress.text = "${data.schedule}%"
            }

            tvContinue.text = if(data.schedule == 0.0) "立即观看" else "继续观看"
        }
    }
}
