/*
 * Binds each cached course record to an item_local_video row. The section name fills both title
 * views, and a cover loads through Glide when the record has an image URL. onBindView works out
 * the watched fraction and passes it to updateUI, which sets the status and percentage texts.
 * updateUI is public, so a caller holding a row's holder can refresh its progress alone.
 */
package com.prinevo.tablet.mine.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.net.Api
import com.prinevo.tablet.common.room.CacheCourseRecord
import com.prinevo.tablet.mine.R
import com.zjy.xbase.utils.ClickUtils
import com.zjy.xbase.utils.ConvertUtils
import com.zjy.xbase.utils.NumberUtils
import com.zjy.xbase.utils.SPUtils
import com.zjy.xbase.utils.StringUtils

class LocalVideoAdapter constructor(context: Context, datas: MutableList<CacheCourseRecord>)
    : RcvSingleAdapter<CacheCourseRecord>(context, R.layout.item_local_video, datas) {

    private val coverUrlSp: SPUtils by lazy { SPUtils.getInstance("cover_url_sp") }

    override fun onBindView(holder: RcvHolder, itemData: CacheCourseRecord, position: Int) {
        // Each lazy local runs findView on first read, and all four are read below, so every bind
        // looks up each view again.
        val tvCourseNameForCover by lazy { holder.findView<TextView>(R.id.tvCourseNameForCover) }
        val ivCourseCover by lazy { holder.findView<ImageView>(R.id.ivCourseCover) }
        val tvCourseName by lazy { holder.findView<TextView>(R.id.tvCourseName) }
        val tvDelete by lazy { holder.findView<TextView>(R.id.tvDelete) }
        tvCourseNameForCover.text = itemData.sectionName

        val coverUrl = itemData.imgUrl
        if (!StringUtils.isEmpty(coverUrl)) {
            ivCourseCover.visibility = View.VISIBLE
            // The image request carries a Referer header of Api.BASE_URL; with no cover URL the
            // image view is set to GONE instead.
            val glideUrl = GlideUrl(
                coverUrl, LazyHeaders.Builder()
                    .addHeader("Referer", Api.BASE_URL).build()
            )
            Glide.with(context).load(glideUrl).into(ivCourseCover)
        } else {
            ivCourseCover.visibility = View.GONE
        }
        tvCourseName.text = itemData.sectionName
        ClickUtils.expandClickArea(tvDelete, ConvertUtils.dp2px(25f))
        // A zero totalTime maps to 0f so the float division never gives NaN or infinity; for
        // example, watchTime 30 of totalTime 120 gives 0.25.
        updateUI(holder, if (itemData.totalTime == 0L) 0f else (itemData.watchTime.toFloat() / itemData.totalTime))
    }

    fun updateUI(holder: RcvHolder, progress: Float) {
        val tvProgress by lazy { holder.findView<TextView>(R.id.tvProgress) }
        val tvDes by lazy { holder.findView<TextView>(R.id.tvDes) }
        // Only exactly 0f hides the percentage, and INVISIBLE keeps its space so the row layout
        // does not shift.
        if (progress == 0f) {
            tvProgress.visibility = View.INVISIBLE
            tvDes.text ="暂未学习"
        } else {
            tvProgress.visibility = View.VISIBLE
            tvDes.text ="已学习"
        }
        // The text is set even while hidden; for 0.25, the value 25 is passed to
        // NumberUtils.format with 2 and a % is appended.
        tvProgress.text = "${NumberUtils.format(progress * 100, 2)}%"
    }
}
