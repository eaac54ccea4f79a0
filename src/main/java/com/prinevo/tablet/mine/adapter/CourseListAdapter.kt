/*
 * Shows the user's courses as cards with study progress, optionally followed by one footer row
 * that asks the user to pull for more courses. The footer exists only while showFooter is true.
 * getItemCount then adds one slot after the data, getItemViewType gives that slot type 1, and
 * onBindViewHolder builds it by hand, so only course positions go on to the base binding and
 * onBindView. updateFooterVisibility flips showFooter and redraws the list.
 */
package com.prinevo.tablet.mine.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.model.CourseListModel
import com.prinevo.tablet.common.net.Api
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.mine.R
import com.zjy.xbase.utils.StringUtils

class CourseListAdapter(
    context: Context, beans: MutableList<CourseListModel.Data>,
    private var showFooter: Boolean = false,
    private val onFooterClick: (() -> Unit)? = null
) : RcvSingleAdapter<CourseListModel.Data>(
    context, R.layout.item_course, beans
) {
    /**
     * With 5 courses and the footer on, this returns 6 and position 5 is the footer; with the
     * footer off it is the course count alone.
     */
    override fun getItemCount(): Int {
        return datas.size + if (showFooter) 1 else 0
    }

    // The footer row has a view type of its own, so its holder, restyled below, is never reused
    // for a course row.
    override fun getItemViewType(position: Int): Int = if (showFooter && position == datas.size) 1 else 0

    override fun onBindView(
        holder: RcvHolder,
        itemData: CourseListModel.Data,
        position: Int,
    ) {
        val tvCourseNameForCover: TextView by lazy {
            findCourseNameForCover(holder)
        }

        val ivCourseCover: ImageView by lazy {
            findCourseCover(holder)
        }

        val tvCourseName: TextView by lazy {
            findCourseName(holder)
        }

        val tvDes: TextView by lazy {
            findDes(holder)
        }

        val tvProgress: TextView by lazy {
            findProgress(holder)
        }

        val tvContinue: TextView by lazy {
            holder.findView(R.id.tvContinue)
        }


        tvCourseNameForCover.text = itemData.courseName

        if (!StringUtils.isEmpty(itemData.courseImgUrl)) {
            ivCourseCover.visibility = View.VISIBLE
            val glideUrl = GlideUrl(itemData.courseImgUrl,
                LazyHeaders.Builder()
                    .addHeader("Referer", Api.BASE_URL)
                    .build()
            )
            Glide.with(context).load(glideUrl).into(ivCourseCover)
        } else
            ivCourseCover.visibility = View.GONE

        tvCourseName.text = itemData.courseName

        // For this company id the description and progress are GONE; every other id shows the
        // study state.
        if (AppUtil.initDataBean.companyId == "qtjy") {
            tvDes.visibility = View.GONE
            tvProgress.visibility = View.GONE
        } else {
            // A schedule of exactly 0.0 counts as not started: the progress becomes INVISIBLE,
            // which keeps its space, and the description reads "not studied yet".
            if (itemData.schedule==0.0){
                tvProgress.visibility = View.INVISIBLE
                tvDes.text = "暂未学习"
            }else{
                tvProgress.visibility = View.VISIBLE
                tvDes.text = "已学习"
            }
            // The Double is printed as is, so 37.5 shows as "37.5%".
            tvProgress.text = itemData.schedule.toString() + "%"
        }

        // The button text is set for every company id: "watch now" at 0.0 and "continue watching"
        // otherwise.
        if (itemData.schedule==0.0){
            tvContinue.text ="立即观看"
        }else{
            tvContinue.text = "继续观看"
        }

    }

    /**
     * The footer position, datas.size, has no data item, so it is laid out here and only course
     * positions reach super.
     */
    override fun onBindViewHolder(holder: RcvHolder, position: Int) {
        // 当为footer位置，执行自定义布局初始化
        if (showFooter && position == datas.size) {
            // Every course view is hidden first, and then only the name view is shown again,
            // carrying the footer message.
            holder.findView<View>(R.id.tvCourseNameForCover)?.visibility = View.GONE
            holder.findView<View>(R.id.ivCourseCover)?.visibility = View.GONE
            holder.findView<View>(R.id.tvCourseName)?.visibility = View.GONE
            holder.findView<View>(R.id.tvDes)?.visibility = View.GONE
            holder.findView<View>(R.id.tvProgress)?.visibility = View.GONE
            holder.findView<View>(R.id.tvContinue)?.visibility = View.GONE

            // 使用已有的控件展示结束文案，复用字段引用
            val endText = holder.findView<TextView>(R.id.tvCourseName)
            endText?.apply {
                visibility = View.VISIBLE
                text = "上拉刷新查看更多课程"
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                gravity = android.view.Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // These paddings are raw pixels, 80 above and below, not dp.
                setPadding(0, 80, 0, 80)
            }

            // 为整个footer增加点击事件
            holder.itemView.setOnClickListener {
                // A null onFooterClick makes tapping the footer do nothing.
                onFooterClick?.invoke()
            }
        } else {
            // 当不是footer位置时，执行原本的初始化
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * 更新footer显示/隐藏状态
     * @param show true显示footer，false隐藏footer
     */
    fun updateFooterVisibility(show: Boolean) {
        // Redraws only on a real change. notifyDataSetChanged rebinds everything because both the
        // item count and the last position's view type change.
        if (showFooter != show) {
            showFooter = show
            notifyDataSetChanged()
        }
    }
}
