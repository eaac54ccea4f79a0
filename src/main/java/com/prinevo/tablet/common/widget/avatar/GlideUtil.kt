/*
 * Loads a remote image into an ImageView with Glide, cropped to a circle, sending Api.BASE_URL as
 * the Referer header with each download. One overload simply skips empty urls; the other also sets
 * error and placeholder drawables.
 */
package com.prinevo.tablet.common.widget.avatar

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.prinevo.tablet.common.net.Api

object GlideUtil {

    fun loadCircleImageView(context: Context, url: String, iv: ImageView) {
        // An empty url starts no request, so the view keeps whatever image it already showed.
        if (url.isEmpty()) {
            return
        }
        // The Referer header goes into the GlideUrl itself, so Glide sends it with the network
        // fetch.
        val glideUrl = GlideUrl(
            url,
            LazyHeaders.Builder().addHeader("Referer", Api.BASE_URL).build()
        )
        Glide.with(context)
            .load(glideUrl)
            .circleCrop()  // 将图片裁剪为圆形
            .into(iv)  // 设置图片到 ImageView
    }

    fun loadCircleImageView(
        context: Context,
        url: String,
        errRes: Int,
        placeRes: Int,
        iv: ImageView
    ) {
        // An empty url shows the error image in place of whatever the view showed before.
        if (url.isEmpty()) {
            Glide.with(context).load(errRes).circleCrop().into(iv)
            return
        }
        val glideUrl = GlideUrl(
            url,
            LazyHeaders.Builder().addHeader("Referer", Api.BASE_URL).build()
        )
        // errRes is shown if the download fails and placeRes while it loads, both circle-cropped
        // like the result.
        Glide
            .with(context)
            .load(glideUrl)
            .apply(
                RequestOptions()
                    .centerInside()
                    .error(errRes)
                    .placeholder(placeRes)
            )
            .circleCrop()  // 将图片裁剪为圆形
            .into(iv)
    }
}
