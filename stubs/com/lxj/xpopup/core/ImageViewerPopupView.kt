// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.core

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import com.lxj.xpopup.interfaces.XPopupImageLoader

/** A full-window view of one image on a plain background; a tap on it closes it. */
class ImageViewerPopupView(context: Context) : BasePopupView(context) {

    internal var url: Any? = null
    internal var imageLoader: XPopupImageLoader? = null
    private var bgColor = Color.BLACK

    fun setBgColor(color: Int): ImageViewerPopupView {
        bgColor = color
        popupContainer.setBackgroundColor(color)
        return this
    }

    /** The app always passes false; this viewer has no save button. */
    fun isShowSaveButton(show: Boolean): ImageViewerPopupView = this

    override fun contentLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    override fun onCreate() {
        popupContainer.setBackgroundColor(bgColor)
        val image = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener { dismiss() }
        }
        popupContainer.addView(image, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        url?.let { imageLoader?.loadImage(0, it, image) }
    }
}
