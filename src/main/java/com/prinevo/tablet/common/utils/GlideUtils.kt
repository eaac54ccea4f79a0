/*
 * Loads images into ImageViews through Glide, turning most non-Bitmap sources into a GlideUrl
 * whose request carries a Referer header of Api.BASE_URL. It can also fetch a Bitmap without
 * showing it, to read its pixel size. processExerciseImage ties these together: it shows a
 * placeholder, fetches the bitmap with getInfo, then posts to the view so getMatchParentWidth can
 * read the parent's width. It then sizes the view's layout params and either scales the bitmap on
 * an IO coroutine with getScaleBitmap or shows the original through loadImageWithPlaceHolder. Most
 * callbacks run only while CommonUtil.contextIsAlive(context) returns true.
 */
package com.prinevo.tablet.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.prinevo.tablet.common.R
import com.prinevo.tablet.common.net.Api
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Glide 加载图片
 * */
object GlideUtils {
    /**
     * 加载图片，网络地址带 Referer 请求头
     * */
    fun loadImage(
        context: Context,
        path: Any,
        imageView: ImageView
    ) {
        var target = path

        when (path) {
            is String -> {
                // Only absolute http or https strings get the Referer header.
                if (path.startsWith("http://") || path.startsWith("https://")) {
                    target = GlideUrl(
                        path,
                        LazyHeaders.Builder().addHeader("Referer", Api.BASE_URL).build()
                    )
                }
            }

            is File,
            is Uri,
            is Int -> {
                // File, Uri and Int sources are passed to Glide as they are, with no header; Glide
                // treats an Int as a resource id.
                target = path
            }

            else -> {
                // Any other type is turned into its toString form and loaded as a URL with the
                // Referer header.
                target = GlideUrl(
                    "$path",
                    LazyHeaders.Builder().addHeader(
                        "Referer",
                        Api.BASE_URL
                    ).build()
                )
            }
        }
        Glide.with(context).load(target).into(imageView)
    }


    /**
     * 加载图片地址，使用占位图
     * @param path 图片地址，也可以是 Bitmap
     * @param errRes 图片地址加载失败显示的图片
     * @param placeRes 占位图
     * @param imageView 加载的imageView
     * */
    fun loadImageWithPlaceHolder(
        context: Context,
        path: Any,
        errRes: Int = R.drawable.bg_loading_rectangle_error,
        placeRes: Int = R.drawable.bg_loading_rectangle,
        imageView: ImageView,
    ) {
        // Only a Bitmap skips wrapping. Everything else, including a File or Uri, becomes a
        // GlideUrl of its string form with the Referer header.
        val url: Any = if (path is Bitmap) path else GlideUrl(
            "$path",
            LazyHeaders.Builder().addHeader(
                "Referer", Api.BASE_URL
            ).build()
        )
        // These options apply to this load only, not to later loads made through the same
        // request manager.
        Glide.with(context)
            .load(url)
            .apply(
                RequestOptions().centerInside().error(errRes).placeholder(placeRes)
            )
            .into(imageView)
    }

    /**
     * 获取图片尺寸信息，回调中带有是否成功的标记
     * */
    fun getInfo(
        context: Context,
        path: Any,
        callBack: (
            isQualified: Boolean,
            originW: Int,
            originH: Int,
            resource: Bitmap?
        ) -> Unit,
    ) {
        // No header wrapping happens here: path goes to Glide as it is. InfoTarget reports the
        // bitmap, or its fallback size of 0 x 0 with a false flag.
        Glide.with(context)
            .asBitmap()
            .load(path)
            .into(InfoTarget(context, callBack, 0, 0))
    }

    /**
     * 获取图片尺寸信息
     * */
    fun getInfo(
        context: Context,
        path: Any,
        onFailed: (() -> Unit)? = null,
        callBack: (
            originW: Int,
            originH: Int,
            resource: Bitmap
        ) -> Unit,
    ) {
        // Unlike the overload above, this one always wraps path as a header-carrying URL, whatever
        // its type.
        val url = GlideUrl(
            "$path",
            LazyHeaders.Builder()
                .addHeader("Referer", Api.BASE_URL)
                .build()
        )
        // CustomTarget's no-argument constructor asks for the original size, so resource.width and
        // resource.height are the decoded image's full dimensions.
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The callback runs only on success with a live context; a failed load goes to
                // onFailed instead.
                if (CommonUtil.contextIsAlive(context)) {
                    callBack(resource.width, resource.height, resource)
                }
            }

            // On failure, onFailed is invoked only if it was given and the context is still alive.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                if (CommonUtil.contextIsAlive(context)) {
                    onFailed?.invoke()
                }
            }

            // This target keeps no reference to the bitmap, so there is nothing to release on
            // clear.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /**
     * 处理运动图片的逻辑，确保即使失败也能显示占位图
     * @param context 上下文
     * @param path 图片路径
     * @param imageView ImageView
     * @param onError 可选的错误回调
     */
    fun processExerciseImage(
        context: Context,
        path: Any,
        imageView: ImageView,
        onError: ((Throwable) -> Unit)? = null
    ) {
        // 首先设置占位图，确保显示有内容
        imageView.setImageResource(R.drawable.bg_loading_rectangle)
        // A load that fails shows the error image and calls onError, as bad dimensions do.
        getInfo(context, path, {
            // The load-failure branch swaps the placeholder for the error image before reporting.
            imageView.setImageResource(R.drawable.bg_loading_rectangle_error)
            onError?.invoke(IllegalStateException("Failed to load image: $path"))
        }) { w, h, resource ->
            // 检查基本数据有效性
            if (w <= 0 || h <= 0) {
                // onError fires, yet the bitmap is still handed to loadImageWithPlaceHolder
                // afterwards, so the caller may see both an error report and an image.
                onError?.invoke(IllegalArgumentException("Invalid image dimensions: ${w}x${h}"))
                loadImageWithPlaceHolder(
                    context,
                    resource,
                    R.drawable.bg_loading_rectangle_error,
                    R.drawable.bg_loading_rectangle,
                    imageView
                )
                return@getInfo
            }

            // 使用post确保在主线程更新UI
            imageView.post {
                // Reading the width inside a post gives the parent a chance to be laid out first;
                // a parent width of 0 falls into the branch below.
                getMatchParentWidth(imageView) { mw ->
                    // 再次检查mw
                    if (mw <= 0) {
                        loadImageWithPlaceHolder(
                            context,
                            resource,
                            R.drawable.bg_loading_rectangle_error,
                            R.drawable.bg_loading_rectangle,
                            imageView
                        )
                        return@getMatchParentWidth
                    }

                    // tw and th are the source size times the scale, truncated. Example: w=400,
                    // h=300, scale=2.5 gives 1000 x 750; with mw=900, tw is clamped to 900 while
                    // th stays 750.
                    val scale = CommonUtil.getScale(w, h, mw)
                    var tw = (w * scale).toInt()
                    var th = (h * scale).toInt()
                    tw = if (tw > mw) mw else tw
                    // Because th > mw*2 in the true branch, this caps th at exactly mw*2. Example:
                    // mw=500, th=1300 becomes 1000.
                    th = if (th > mw * 2) (mw * 2).coerceAtMost(th) else th
                    // 更新布局参数
                    val layoutParams = imageView.layoutParams
                    // Params are changed only when they differ, so repeated loads of the same size
                    // do not trigger another layout pass.
                    if (layoutParams != null && (layoutParams.width != tw || layoutParams.height != th)) {
                        layoutParams.width = tw
                        layoutParams.height = th
                        imageView.post {
                            imageView.requestLayout()
                        }
                    }

                    // 只有在缩放比例大于阈值时才进行缩放处理
                    // 阈值设置为1.05，避免微小缩放带来的质量损失和性能开销
                    if (scale > 1.05f) {
                        // Only upscales above 1.05 produce a new bitmap. Downscales and near-1
                        // scales use the original bitmap, shown centerInside.
                        getScaleBitmap(context, resource, tw, th) { scaleResource ->
                            // 在主线程中设置图片
                            imageView.post {
                                // If the scaled bitmap was recycled before this post ran, the
                                // original bitmap is shown instead.
                                if (!scaleResource.isRecycled) {
                                    imageView.setImageBitmap(scaleResource)
                                } else {
                                    loadImageWithPlaceHolder(
                                        context,
                                        resource,
                                        R.drawable.bg_loading_rectangle_error,
                                        R.drawable.bg_loading_rectangle,
                                        imageView
                                    )
                                }
                            }
                        }
                    } else {
                        // 缩放比例很小，直接使用原图避免质量损失
                        loadImageWithPlaceHolder(
                            context,
                            resource,
                            R.drawable.bg_loading_rectangle_error,
                            R.drawable.bg_loading_rectangle,
                            imageView
                        )
                    }
                }
            }
        }
    }

    /**
     * 获取缩放后的 Bitmap，优化质量
     * @param context 上下文
     * @param bitmap 原始 Bitmap
     * @param width 目标宽度
     * @param height 目标高度
     * @param callBack 回调函数
     */
    fun getScaleBitmap(
        context: Context,
        bitmap: Bitmap,
        width: Int,
        height: Int,
        callBack: (Bitmap) -> Unit,
    ) {
        // 检查bitmap是否已回收
        if (bitmap.isRecycled) {
            // A recycled input returns without calling callBack, so the caller gets no result at
            // all.
            Log.e("getScaleBitmap", "Bitmap is already recycled")
            return
        }

        // 检查尺寸有效性
        if (width <= 0 || height <= 0) {
            // A non-positive target size hands back the original bitmap unscaled.
            Log.e("getScaleBitmap", "Invalid width or height: $width x $height")
            if (CommonUtil.contextIsAlive(context)) {
                callBack(bitmap)
            }
            return
        }

        // 如果尺寸相同，直接返回
        if (bitmap.width == width && bitmap.height == height) {
            // A matching size returns the same Bitmap instance, not a copy.
            if (CommonUtil.contextIsAlive(context)) {
                callBack(bitmap)
            }
            return
        }

        // 在IO线程中处理Bitmap缩放，避免阻塞主线程
        CoroutineScope(Dispatchers.IO).launch {
            // Scaling runs off the main thread. Each result comes back through
            // withContext(Dispatchers.Main), and there the context and recycled checks are
            // repeated.
            try {
                // 使用高质量缩放技术
                val scaledBitmap = createScaledBitmapWithQuality(bitmap, width, height)

                // 切换到主线程处理回调
                withContext(Dispatchers.Main) {
                    if (CommonUtil.contextIsAlive(context) && !scaledBitmap.isRecycled) {
                        callBack(scaledBitmap)
                    } else {
                        Log.w("getScaleBitmap", "Context not alive or bitmap recycled")
                    }
                }
            } catch (e: Exception) {
                // Only Exception subclasses are caught here, and they fall back to the original
                // bitmap. Errors such as OutOfMemoryError are not caught.
                Log.e("getScaleBitmap", "Error scaling bitmap", e)
                // 回退到原图
                withContext(Dispatchers.Main) {
                    if (CommonUtil.contextIsAlive(context) && !bitmap.isRecycled) {
                        callBack(bitmap)
                    }
                }
            }
        }
    }


    /**
     * 创建高质量的缩放Bitmap
     */
    private fun createScaledBitmapWithQuality(
        source: Bitmap,
        targetWidth: Int,
        targetHeight: Int
    ): Bitmap {
        // 计算缩放比例，保持宽高比
        val scaleWidth = targetWidth.toFloat() / source.width
        // Taking the smaller ratio keeps the aspect ratio. Example: a 400 x 300 source with a 1000
        // x 600 target gives ratios 2.5 and 2.0, so scale is 2.0.
        val scaleHeight = targetHeight.toFloat() / source.height
        val scale = minOf(scaleWidth, scaleHeight)

        // Continuing the example: the image becomes 800 x 600, which is narrower than the target,
        // so it is padded.
        val finalWidth = (source.width * scale).toInt()
        val finalHeight = (source.height * scale).toInt()

        // 按缩放比例选取配置
        val config = if (scale < 0.5f) {
            // 大幅缩小时使用高质量配置
            Bitmap.Config.ARGB_8888
        } else {
            // 轻微缩放时使用较快配置
            Bitmap.Config.RGB_565
        }

        // 创建缩放后的Bitmap
        val scaledBitmap = Bitmap.createScaledBitmap(
            source,
            finalWidth,
            finalHeight,
            true // 启用过滤以提高质量
        )

        // 如果需要精确的目标尺寸，进行填充
        return if (finalWidth != targetWidth || finalHeight != targetHeight) {
            // A freshly created bitmap starts fully transparent, so the margins around the centred
            // image stay transparent.
            val finalBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(finalBitmap)

            // 居中绘制
            val left = (targetWidth - finalWidth) / 2
            // Example: left = (1000 - 800) / 2 = 100 and top = 0, so 100 px of padding sits on
            // each side.
            val top = (targetHeight - finalHeight) / 2

            canvas.drawBitmap(scaledBitmap, left.toFloat(), top.toFloat(), null)

            // 清理临时Bitmap
            if (scaledBitmap != source && !scaledBitmap.isRecycled) {
                // createScaledBitmap can return the source itself. The guard keeps the caller's
                // bitmap from being recycled.
                scaledBitmap.recycle()
            }

            finalBitmap
        } else {
            scaledBitmap
        }
    }

    /**
     * 取父布局宽度，按该宽度测量 imageView 后回调
     */
    private fun getMatchParentWidth(imageView: ImageView, onParentWidthGet: (Int) -> Unit) {
        var parentWidth = 0

        imageView.post {
            // When the posted block runs, the view must have a parent that is a View, or this cast
            // fails.
            val parent = imageView.parent as View
            parentWidth = parent.width

            // The view is measured at exactly the parent's width and at most the parent's height
            // before the width is reported.
            imageView.measure(
                View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.AT_MOST)
            )

            // The callback gets the raw parent width, which is 0 if the parent has not been laid
            // out yet.
            onParentWidthGet(parentWidth)
        }
    }
}
