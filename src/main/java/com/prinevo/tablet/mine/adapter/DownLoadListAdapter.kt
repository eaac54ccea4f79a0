/*
 * Lists cached course sections, each with a cover, the section name, a delete button and a status
 * line. onBindView fills the fixed parts and then passes the item's state and progress to
 * updateUI. updateUI is public, so it can also refresh those two fields on a holder without a full
 * bind.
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
import com.prinevo.tablet.mine.R
import com.prinevo.tablet.mine.bean.DownLoadInfoBean
import com.zjy.xbase.utils.ClickUtils
import com.zjy.xbase.utils.ConvertUtils
import com.zjy.xbase.utils.NumberUtils
import com.zjy.xbase.utils.StringUtils

class DownLoadListAdapter(
    context: Context, beans: MutableList<DownLoadInfoBean>,
) : RcvSingleAdapter<DownLoadInfoBean>(
    context, R.layout.item_cache_course, beans
) {
    override fun onBindView(
        holder: RcvHolder,
        itemData: DownLoadInfoBean,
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

        val tvDelete: TextView by lazy {
            holder .findView(R.id.tvDelete)
        }

        tvCourseNameForCover.text = itemData.sectionName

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

        tvCourseName.text = itemData.sectionName

        // The delete button's touch area is widened by 25dp, converted to pixels.
        ClickUtils.expandClickArea(tvDelete, ConvertUtils.dp2px(25f))

        updateUI(holder,itemData.state,itemData.progress)

    }

    fun updateUI(holder: RcvHolder, state: Int,progress:Float) {

        val tvDes: TextView by lazy {
            findDes(holder)
        }

        val tvProgress: TextView by lazy {
            findProgress(holder)
        }

        // The states map to queued (-1), caching (2), done (3), failed (4), paused (5) and out of
        // memory (6). Any other value, such as 0 or 1, leaves the description's earlier text in
        // place.
        if (state == -1) {
            tvDes.text = "队列中"
        } else if (state == 2) {
            tvDes.text = "缓存中"
        } else if (state == 3) {
            tvDes.text = "缓存完成"
        } else if (state == 4) {
            tvDes.text = "缓存失败"
        } else if (state == 5) {
            tvDes.text = "已暂停"
        } else if (state == 6) {
            tvDes.text = "内存不足"
        }

        // progress is a fraction scaled to percent before formatting. For example, 0.5 becomes 50,
        // which is passed to NumberUtils.format with 2 as its second argument, and then "%" is
        // appended.
        tvProgress.text = NumberUtils.format(progress * 100, 2) + "%"

    }
}
