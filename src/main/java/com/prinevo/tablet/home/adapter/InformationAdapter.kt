/*
 * Binds news rows into whatever layout id the caller passes, and that layout must hold ivCover,
 * tvTitle and tvDes.
 */
package com.prinevo.tablet.home.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.model.NewsListModel
import com.prinevo.tablet.common.utils.GlideUtils
import com.prinevo.tablet.home.R

/** A news row: cover, title, date and read count. */
class InformationAdapter(context: Context, layoutId: Int, data: List<NewsListModel.Data>) :
    RcvSingleAdapter<NewsListModel.Data>(context, layoutId, data) {

    override fun onBindView(holder: RcvHolder, itemData: NewsListModel.Data, position: Int) {
        GlideUtils.loadImage(context, itemData.imgUrl, holder.findView<ImageView>(R.id.ivCover))
        holder.findView<TextView>(R.id.tvTitle).text = itemData.title
        // Date and read count sit two spaces apart: addtime "X" with browseNumber 35 gives "X
        // 35阅读".
        holder.findView<TextView>(R.id.tvDes).text = "${itemData.addtime}  ${itemData.browseNumber}阅读"
    }
}
