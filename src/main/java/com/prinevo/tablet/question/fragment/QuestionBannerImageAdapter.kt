/*
 * Displays banner entries as images loaded with Glide, sending a Referer header equal to
 * Api.BASE_URL with each image request.
 */
package com.prinevo.tablet.question.fragment

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.prinevo.tablet.common.model.ListBankBannerModel
import com.prinevo.tablet.common.net.Api
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class QuestionBannerImageAdapter (
    private val banner: Banner<*, *>,
    list:MutableList<ListBankBannerModel.Info>
): BannerImageAdapter<ListBankBannerModel.Info>(list){

    override fun onBindView(
        holder: BannerImageHolder,
        data: ListBankBannerModel.Info,
        position: Int,
        size: Int
    ) {
        // FIT_XY stretches the image to fill the holder's bounds, whatever the source aspect
        // ratio.
        holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
        val url = GlideUrl(
            data.imgUrl, LazyHeaders.Builder()
                .addHeader("Referer", Api.BASE_URL)
                .build()
        )
        // The request is scoped to the banner's context, and the default options (centerInside,
        // then a 10-pixel corner radius) are set on that context's request manager before this
        // load.
        Glide.with(banner.context)
            .setDefaultRequestOptions(
                RequestOptions()
                    .centerInside()
                    .transform(RoundedCorners(10))
            )
            .load(url)
            .into(holder.imageView)
    }

}
