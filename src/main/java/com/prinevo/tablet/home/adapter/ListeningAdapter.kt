package com.prinevo.tablet.home.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.bean.BaseVideoBean
import com.prinevo.tablet.common.utils.GlideUtils
import com.prinevo.tablet.home.R

/** A video card (free trial or knowledge video): cover, title and course; the row has a share button. */
class ListeningAdapter(context: Context, data: List<BaseVideoBean>) :
    RcvSingleAdapter<BaseVideoBean>(context, R.layout.item_listening, data) {

    override fun onBindView(holder: RcvHolder, itemData: BaseVideoBean, position: Int) {
        GlideUtils.loadImage(context, itemData.firstImage ?: itemData.imgUrl, holder.findView<ImageView>(R.id.ivCover))
        holder.findView<TextView>(R.id.tvTitle).text = itemData.title
        holder.findView<TextView>(R.id.tvDes).text = itemData.courseName
    }
}
