/*
 * Binds a list of courses into RecyclerView rows using one of two layouts, chosen by an integer
 * style, and nests a horizontal teacher list inside the first layout. Each bind hides both layout
 * blocks, then the style branch shows and fills one of them: style 1 is a text row with price,
 * buyer count and teachers, and styles 2 and 3 are a cover card with an image. changeStyle swaps
 * the shared curStyle and rebinds every row. Images load through Glide, and recycling a row clears
 * its cover and every avatar its nested teacher adapter has bound.
 */
package com.prinevo.tablet.home.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.model.CourseClassListModel
import com.prinevo.tablet.common.net.Api
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.GlideUtils
import com.prinevo.tablet.home.R
import com.zjy.xbase.utils.DeviceUtils

/**
 * The style argument is copied into curStyle in init; any value other than 1, 2 or 3 leaves both
 * layout blocks hidden.
 */
class NewHotCourseAdapter(
    context: Context,
    data: List<CourseClassListModel.Data>,
    style: Int
) : RcvSingleAdapter<CourseClassListModel.Data>(
    context, R.layout.item_hot_course, data
) {

    // 当前样式
    private var curStyle = 1

    /**
     * The text size comes from the sp_12 dimension, already converted to pixels, so the measured
     * width follows the device's density and font scale.
     */
    private val paint: Paint = Paint().apply {
        textSize = context.resources.getDimensionPixelSize(com.prinevo.tablet.common.R.dimen.sp_12).toFloat()
    }
    /**
     * Computed once per adapter and passed to every TeacherAdapter as itemWidth, so all teacher
     * items share the width of this three-character sample at 12sp.
     */
    private val measureWidth = paint.measureText("鱿鱼干").toInt()

    init {
        this.curStyle = style
    }

    override fun onBindView(
        holder: RcvHolder,
        itemData: CourseClassListModel.Data,
        position: Int
    ) {
        val llParent = holder.findView<LinearLayout>(R.id.llParent)
        val llStyle1 = holder.findView<LinearLayout>(R.id.llStyle1)
        val llStyle2 = holder.findView<LinearLayout>(R.id.llStyle2)

        // 屏蔽item及其子View的焦点
        llParent.isFocusable = false
        llParent.isFocusableInTouchMode = false
        llParent.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // Both blocks are hidden before branching so a recycled holder never keeps the previous
        // style's block visible next to the new one.
        llStyle1.visibility = View.GONE
        llStyle2.visibility = View.GONE

        when (curStyle) {
            1 -> setupStyle1(holder, itemData, position, llParent)
            2, 3 -> setupStyle2(holder, itemData)
        }
    }

    private fun setupStyle1(
        holder: RcvHolder,
        itemData: CourseClassListModel.Data,
        position: Int,
        llParent: LinearLayout
    ) {
        holder.findView<LinearLayout>(R.id.llStyle1).apply {
            visibility = View.VISIBLE
            // 平板使用卡片背景，其他设备不设背景
            if (DeviceUtils.isTablet()) {
                setBackgroundResource(com.prinevo.tablet.common.R.drawable.bg_hot_course)
            } else {
                background = null
            }
        }

        // Style1 数据绑定
        holder.findView<TextView>(R.id.tvCourseNameS1).text = itemData.className
        // A null discount price falls back to classPrice, e.g. discount null and classPrice 99
        // shows "99".
        val discountPrice = itemData.classDiscountPrice?.toString() ?: itemData.classPrice.toString()
        holder.findView<TextView>(R.id.tvPriceS1).text = discountPrice
        holder.findView<TextView>(R.id.tvBuyCountS1).text = itemData.buyCount.toString()

        // Teacher RecyclerView setup
        val rvTeacher = holder.findView<RecyclerView>(R.id.rvTeacherS1)
        // llParent is passed so that taps on a teacher item can be forwarded to the course row.
        setupTeacherRecyclerView(rvTeacher, itemData.teacherList, llParent)

        // 分隔线
        holder.findView<View>(R.id.view1S1).visibility =
            if (position == dataSize - 1 || DeviceUtils.isTablet()) View.GONE else View.VISIBLE

        // 价格显示
        val llPrice1 = holder.findView<LinearLayout>(R.id.llPrice1)
        val llPrice3 = holder.findView<LinearLayout>(R.id.llPrice3)
        // For this companyId the price block is always INVISIBLE, whatever classPriceIsShow holds.
        llPrice1.visibility = if (AppUtil.initDataBean.companyId == "yyjy") {
            View.INVISIBLE
        } else {
            // A null flag counts as shown; only 0 hides. INVISIBLE keeps the block's space, so the
            // row layout does not shift.
            if (itemData.classPriceIsShow?.let { it != 0 } ?: true) View.VISIBLE else View.INVISIBLE
        }
        llPrice3.visibility =
            if (itemData.buyCountIsShow?.let { it != 0 } ?: true) View.VISIBLE else View.INVISIBLE
    }

    private fun setupTeacherRecyclerView(rvTeacher: RecyclerView,teachers : List<CourseClassListModel.Data.Teacher>?,parentView:View) {
        // With a null or empty list, the nested list is hidden and no adapter is attached, so a
        // recycled holder may still hold its old adapter.
        if (teachers.isNullOrEmpty()) {
            rvTeacher.visibility = View.GONE
            return
        }
        rvTeacher.apply {
            visibility = View.VISIBLE
            // Blocking focus on the nested list keeps focus on the course row, matching the focus
            // handling in onBindView.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            isFocusable = false
            isFocusableInTouchMode = false
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            itemAnimator = null // 禁用动画

            // 设置自定义RecycledViewPool
            setRecycledViewPool(CustomRecycledViewPool())
            // A new adapter and a new pool are created on every bind of a style 1 row.
            adapter = TeacherAdapter(context, teachers,measureWidth).apply {
                // 禁用item显示动画
                enableItemShowingAnim(false)
                // Tapping any teacher calls performClick on the course row, so the row's own click
                // handling runs.
                setOnItemClickListener { _, _, _ ->
                    parentView.performClick()
                }
            }

        }
    }


    private fun setupStyle2(holder: RcvHolder, itemData: CourseClassListModel.Data) {
        val llStyle2 = holder.findView<LinearLayout>(R.id.llStyle2)
        val cv  = holder.findView<CardView>(R.id.cvS2)
        val tvCoverText = holder.findView<TextView>(R.id.tvTitleForCoverS2)
        val ivCover = holder.findView<ImageView>(R.id.ivCoverS2)
        llStyle2.visibility = View.VISIBLE

        // 设置卡片高度
        if (cv.height == 0) {
            // Posting defers the resize until after layout, when measuredWidth is known; it runs
            // only while the card has not yet been given a height.
            cv.post {
                val width = cv.measuredWidth
                if (width > 0) {
                    val lp = cv.layoutParams
                    // The integer division runs first, so a width of 500 gives 300 and a width of
                    // 503 also gives 300.
                    lp.height = width / 5 * 3
                    cv.layoutParams = lp
                }
            }
        }

        // 课程标题
        tvCoverText.text = itemData.className

        // 封面图片
        if (itemData.imgUrl.isNullOrEmpty()) {
            ivCover.visibility = View.GONE
        } else {
            ivCover.visibility = View.VISIBLE
            GlideUtils.loadImageWithPlaceHolder(context,itemData.imgUrl,com.prinevo.tablet.common.R.drawable.bg_loading_rectangle_error,com.prinevo.tablet.common.R.drawable.bg_loading_rectangle,ivCover)
        }

        // 课程名称
        holder.findView<TextView>(R.id.tvCourseNameS2).text = itemData.className

        // 价格
        val discountPrice = itemData.classDiscountPrice?.toString() ?: itemData.classPrice.toString()
        holder.findView<TextView>(R.id.tvPriceS2).text = discountPrice
        // Unlike style 1, the count is shown with a purchase suffix, not as a bare number.
        holder.findView<TextView>(R.id.tvBuyCountS2).text = "${itemData.buyCount}人已购"

        // 价格显示控制
        holder.findView<LinearLayout>(R.id.llPrice2).visibility =
            if (itemData.classPriceIsShow?.let { it != 0 } ?: true) View.VISIBLE else View.INVISIBLE
        holder.findView<TextView>(R.id.tvBuyCountS2).visibility =
            if (itemData.buyCountIsShow?.let { it != 0 } ?: true) View.VISIBLE else View.INVISIBLE


    }

    fun changeStyle(style : Int){
        curStyle = style
        // Rebinds every item so onBindView re-runs the branch for the new curStyle.
        notifyItemRangeChanged(0,dataSize)
    }

    // 教师项适配器
    class TeacherAdapter(
        context: Context,
        datas: List<CourseClassListModel.Data.Teacher>,
        val itemWidth : Int
    ) : RcvSingleAdapter<CourseClassListModel.Data.Teacher>(  context,  R.layout.item_hot_course_teacher,datas) {

        /**
         * Each bind appends its avatar view, so the list grows until clearGlideResources empties
         * it.
         */
        private val imageViews = mutableListOf<ImageView>()


        override fun onBindView(
            holder: RcvHolder,
            itemData: CourseClassListModel.Data.Teacher,
            position: Int
        ) {
            val ivHeadImg = holder.findView<ImageView>(R.id.ivHeadImg)
            val tvTeacherName = holder.findView<TextView>(R.id.tvTeacherName)
            val llParent = holder.findView<LinearLayout>(R.id.llParent)

            // 屏蔽item及其子View的焦点
            llParent.isFocusable = false
            llParent.isFocusableInTouchMode = false
            llParent.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

            // 加载头像
            val glideUrl = GlideUrl(
                itemData.imgUrl,
                LazyHeaders.Builder().addHeader("Referer", Api.BASE_URL).build()
            )
            Glide.with(context)
                .load(glideUrl)
                .circleCrop()
                .into(ivHeadImg)

            // 保存ImageView引用以便清理
            imageViews.add(ivHeadImg)

            // 教师姓名
            tvTeacherName.text = itemData.name

            // 在post中设置宽度
            llParent.post {
                // Set in a post so the width overrides the layout's value after the item has been
                // attached and laid out.
                llParent.layoutParams = llParent.layoutParams.apply {
                    width = itemWidth
                }
            }

        }

        // 清理方法
        fun clearGlideResources() {
            // Clears the pending or loaded image on every recorded view, then empties the list.
            imageViews.forEach { imageView ->
                Glide.with(context).clear(imageView)
            }
            imageViews.clear()
        }

        // 回收时清理头像图片
        override fun onViewRecycled(holder: RcvHolder) {
            super.onViewRecycled(holder)
            // Clears only this holder's avatar, in addition to the bulk clearing done through
            // clearGlideResources.
            holder.findView<ImageView>(R.id.ivHeadImg)?.let {
                Glide.with(context).clear(it)
            }
        }

    }


    override fun onViewRecycled(holder: RcvHolder) {
        super.onViewRecycled(holder)

        // 清理课程封面图片
        val ivCover = holder.findView<ImageView>(R.id.ivCoverS2)
        // Runs for every recycled row, including style 1 rows whose cover was never loaded.
        Glide.with(context).clear(ivCover)

        // 清理教师列表的图片资源
        holder.findView<RecyclerView>(R.id.rvTeacherS1)?.let { rvTeacher ->
            val adapter = rvTeacher.adapter
            // The nested list may have no adapter when its teacher list was empty, so the type
            // check also guards against null.
            if (adapter != null && adapter is TeacherAdapter) {
                adapter.clearGlideResources()
            }
        }
    }


    // 自定义RecycledViewPool
    private class CustomRecycledViewPool : RecyclerView.RecycledViewPool() {
        init {
            // Limits cached views of view type 0 to five per pool.
            setMaxRecycledViews(0, 5) // 只缓存5个教师item
        }
    }
}
