/*
 * Binds each contract course to a card row in a RecyclerView through the single-layout rcvadapter
 * base. onBindView writes the course name into two text views and loads the cover with Glide, or
 * hides the cover when the item has no image address.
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
import com.prinevo.tablet.common.model.ListClassByContractModel
import com.prinevo.tablet.common.net.Api
import com.prinevo.tablet.mine.R
import com.zjy.xbase.utils.StringUtils

class ContractAdapter(
    context: Context,
    datas: MutableList<ListClassByContractModel.Data>,
) : RcvSingleAdapter<ListClassByContractModel.Data>(
    context, R.layout.item_contract, datas
) {
    override fun onBindView(
        holder: RcvHolder,
        itemData: ListClassByContractModel.Data,
        position: Int,
    ) {
        // These local lazy delegates look up a view on first read; each is read once per bind, so
        // the lookups run again on every bind.
        val tvCourseNameForCover: TextView by lazy {
            findCourseNameForCover(holder)
        }

        val ivCourseCover: ImageView by lazy {
            findCourseCover(holder)
        }

        val tvCourseName: TextView by lazy {
            findCourseName(holder)
        }

        tvCourseNameForCover.text =  itemData.courseName


        // An empty address sets the cover GONE so it takes no space, and each Glide request sends
        // Api.BASE_URL as its Referer header.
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

    }
}
