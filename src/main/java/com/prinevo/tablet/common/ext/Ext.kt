/*
 * Extension helpers for showing images. loadImage loads a URL into an ImageView through Glide and
 * sends Api.BASE_URL as the Referer header. viewLargerImage opens a white, full-screen XPopup
 * image viewer anchored on the view. processXPopupBuilder makes a popup's system bars transparent,
 * with icon contrast following dark mode.
 */
package com.prinevo.tablet.common.ext

import android.graphics.Color
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.prinevo.tablet.common.net.Api
import com.prinevo.tablet.common.utils.CommonUtil

/**加载图片*/
fun ImageView.loadImage(url: Any) {
    // Only an empty string skips loading. Any other value, including a non-String one, is turned
    // into text with toString and loaded.
    if (url != "") {
        val glideUrl = GlideUrl(
            url.toString(), LazyHeaders.Builder()
                .addHeader("Referer", Api.BASE_URL)
                .build()
        )

        // fitCenter scales the image to fit inside the view while keeping its aspect ratio.
        Glide.with(context)
            .load(glideUrl)
            .fitCenter()
            .into(this)
    }
}

/**查看大图*/
fun ImageView.viewLargerImage(url: Any) {
    CommonUtil.processXPopupBuilder(XPopup.Builder(context))
        .dismissOnTouchOutside(true)//设置点击外部是否可以关闭
        .dismissOnBackPressed(true)//设置点击返回键是否可以关闭
        .isDestroyOnDismiss(true)//销毁释放内存
        .asImageViewer(this, url, SmartGlideImageLoader())
        .setBgColor(Color.WHITE)
        .isShowSaveButton(false)
        .show()
}

fun XPopup.Builder.processXPopupBuilder(): XPopup.Builder {
    // Light system bars (dark icons) are requested only when the app is not in dark mode.
    val isDarkMode = CommonUtil.isDarkMode()
    return statusBarBgColor(android.R.color.transparent)
        .navigationBarColor(android.R.color.transparent)
        .isLightStatusBar(!isDarkMode)
        .isLightNavigationBar(!isDarkMode)
}
