/*
 * Shows a centered poster popup built from a user model and a poster model. onCreate loads the
 * background, QR code and avatar images, each with a Referer header of Api.BASE_URL. It also fills
 * in the nickname, today's date, the sign-in count and the motto. The share button captures
 * clParent as a bitmap and saves it to the gallery. On success it dismisses the popup and then
 * posts a SAVE_FILE_SUCCESS_EVENT carrying the saved Uri over EventBus.
 */
package com.prinevo.tablet.question.popup

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.android.material.button.MaterialButton
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.model.GetPosterModel
import com.prinevo.tablet.common.model.GetUserModel
import com.prinevo.tablet.common.net.Api
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.question.R
import com.zjy.xbase.utils.TimeUtils
import org.greenrobot.eventbus.EventBus

class PosterPopup(
    context: Context,
    private val userModel: GetUserModel,
    private val posterModel: GetPosterModel
) :
    CenterPopupView(context) {

    /**
     * Views are looked up lazily on first use, so they must not be read before the layout from
     * getImplLayoutId has been inflated.
     */
    private val ivBg: ImageView by lazy { findViewById(R.id.ivBg) }

    private val ivHeadImg: ImageView by lazy { findViewById(R.id.ivHeadImg) }

    private val tvNickName: TextView by lazy { findViewById(R.id.tvNickName) }

    private val tvTime: TextView by lazy { findViewById(R.id.tvTime) }

    private val tvDayCount: TextView by lazy { findViewById(R.id.tvDayCount) }

    private val tvContent: TextView by lazy { findViewById(R.id.tvContent) }

    private val ivQrCode: ImageView by lazy { findViewById(R.id.ivQrCode) }

    private val mbShare: MaterialButton by lazy { findViewById(R.id.mbShare) }

    /**
     * Root container that the share button captures into the saved image.
     */
    private val clParent: ConstraintLayout by lazy { findViewById(R.id.clParent) }

    override fun getImplLayoutId(): Int = R.layout.popup_poster

    override fun onCreate() {
        super.onCreate()
        val glideUrl = GlideUrl(
            posterModel.data.imgUrl,
            LazyHeaders.Builder().addHeader("Referer", Api.BASE_URL).build()
        )
        Glide.with(context).load(glideUrl).into(ivBg)

        val glideUrl2 = GlideUrl(
            posterModel.data.qrCode,
            LazyHeaders.Builder().addHeader("Referer", Api.BASE_URL).build()
        )
        Glide.with(context).load(glideUrl2).into(ivQrCode)

        val glideUrl3 = GlideUrl(
            userModel.data.headimg,
            LazyHeaders.Builder().addHeader("Referer", Api.BASE_URL).build()
        )
        // circleCrop clips the avatar to a circle, while the background and QR code load
        // uncropped.
        Glide.with(context).load(glideUrl3).circleCrop().into(ivHeadImg)

        tvNickName.text = userModel.data.nickname

        // Shows the device's current date as year-month-day, not a date taken from either model.
        tvTime.text = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")

        // Converted to a string because TextView.setText with an Int looks up a string resource
        // ID.
        tvDayCount.text = posterModel.data.signInCount.toString()

        tvContent.text = posterModel.data.motto

        mbShare.setOnClickListener {
            // A null Uri from the gallery save is treated as the failure case: the popup stays
            // open and a toast asks the user to retry.
            val viewBitmap = CommonUtil.viewToBitmap(clParent, 1080, 0)
            val saveFileUri = CommonUtil.saveBitmapToGallery(viewBitmap)
            if (saveFileUri == null) {
                ToastUtils.show("保存失败，请重试")
            } else {
                // The event is posted in the dismissWith callback, so listeners receive it only
                // after the popup has closed.
                dismissWith {
                    EventBus.getDefault()
                        .post(
                            BaseEventBean(
                                "SAVE_FILE_SUCCESS_EVENT",
                                saveFileUri
                            )
                        )
                }
            }

        }

    }

}
