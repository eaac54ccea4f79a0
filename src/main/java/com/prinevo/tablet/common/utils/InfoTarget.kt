/*
 * Serves as a Glide target that never displays anything and only reports the loaded bitmap's pixel
 * size through callBack. A success flag comes with the size; the constructor's default dimensions
 * and a null bitmap are sent whenever no usable result is available.
 */
package com.prinevo.tablet.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/*
*
* 获取图片尺寸 不显示的
* */
internal class InfoTarget(
    private val context: Context,
    private val callBack: (
        isSuccess: Boolean,
        originW: Int,
        originH: Int,
        resource: Bitmap?
    ) -> Unit,
    private val defaultWidth: Int,
    private val defaultHeight: Int,
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (CommonUtil.contextIsAlive(context)) {
            callBack(
                true,
                resource.width,
                resource.height,
                resource
            )
        } else {
            // When the context is no longer alive, a failure is still reported, whereas
            // onLoadFailed stays silent in that case.
            callBack(
                false,
                defaultWidth,
                defaultHeight,
                null
            )
        }
    }

    /**
     * Clearing also reports a failure, so a single load can call back twice: first with success,
     * then with false once Glide clears the target.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        callBack(
            false,
            defaultWidth,
            defaultHeight,
            null
        )
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        // A failed load is reported only while the context is alive.
        if (CommonUtil.contextIsAlive(context)) {
            callBack(
                false,
                defaultWidth,
                defaultHeight,
                null
            )
        }
    }
}
