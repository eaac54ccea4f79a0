package com.prinevo.tablet.common.utils

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.blankj.utilcode.util.PermissionUtils
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import java.math.BigDecimal

object CommonUtil {

    /** Dark mode follows the system setting. */
    fun isDarkMode(): Boolean =
        (AppUtil.application.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES

    /** Transparent status and navigation bars; light bar icons except in dark mode. */
    fun processXPopupBuilder(builder: XPopup.Builder): XPopup.Builder {
        val isDarkMode = isDarkMode()
        return builder.statusBarBgColor(Color.TRANSPARENT)
            .navigationBarColor(Color.TRANSPARENT)
            .isLightStatusBar(!isDarkMode)
            .isLightNavigationBar(!isDarkMode)
    }

    /** False once the activity behind the context is finishing or destroyed. */
    fun contextIsAlive(context: Context?): Boolean {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) {
                return !c.isFinishing && !c.isDestroyed
            }
            c = c.baseContext
        }
        return c != null
    }

    /** Scale that fits an image of width w (height h) to the parent width. */
    fun getScale(w: Int, h: Int, parentWidth: Int): Float =
        if (w <= 0) 1f else parentWidth.toFloat() / w

    /** 95 -> "01:35", 3725 -> "01:02:05". */
    fun formatSeconds(seconds: Long): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format("%02d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
    }

    /** 2.0 -> "2", 2.50 -> "2.5". */
    fun formatScoresNumber(score: Float): String =
        BigDecimal(score.toString()).stripTrailingZeros().toPlainString()

    /** Whether the live room shows the number of viewers. */
    fun showViewerCount(): Boolean = true

    fun showViewerCount2(): Boolean = showViewerCount()

    /** Opens the app market page of a package. */
    fun goToMarket(packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(AppUtil.application.packageManager) != null) {
            AppUtil.application.startActivity(intent)
        } else {
            ToastUtils.show("未找到应用市场")
        }
    }

    /** System share sheet for one file. */
    fun share(mimeType: String, uri: Uri, title: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        AppUtil.application.startActivity(
            Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** Runs onGranted once writing to shared storage is allowed (no permission is needed from Android 10). */
    fun requestExternalStoragePermission(activity: Activity, onGranted: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            onGranted()
            return
        }
        PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    onGranted()
                }

                override fun onDenied() {
                    ToastUtils.show("未获得存储权限")
                }
            })
            .request()
    }

    /** Draws the view at the given width; a height of 0 lets the view choose its height. */
    fun viewToBitmap(view: View, width: Int, height: Int): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            if (height > 0) View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        view.requestLayout()
        return bitmap
    }

    /** Saves a JPEG into Pictures; null when it could not be written. */
    fun saveBitmapToGallery(bitmap: Bitmap): Uri? {
        val resolver = AppUtil.application.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        val saved = runCatching {
            resolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        }.getOrDefault(false)
        if (!saved) {
            resolver.delete(uri, null, null)
            return null
        }
        return uri
    }

    /** The drawable tinted with a colour. */
    fun setDrawableTint(resId: Int, color: Int): Drawable? =
        ContextCompat.getDrawable(AppUtil.application, resId)?.mutate()?.let {
            DrawableCompat.wrap(it).apply { DrawableCompat.setTint(this, color) }
        }

    /** Question number and score, then the (HTML) title. */
    fun processSpannableText(textView: TextView, prefix: String, title: String) {
        textView.text = Html.fromHtml(prefix + title, Html.FROM_HTML_MODE_LEGACY)
    }
}
