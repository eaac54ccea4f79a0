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
import com.prinevo.tablet.common.bean.QuestionBankModel
import com.prinevo.tablet.common.model.QuestionBankUserFinishListModel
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

    // ---- exercise ----

    /** Positions of the questions per type, in the order the types first appear. */
    fun processExercise(beans: List<QuestionBankModel.DoExerciseBeanModel>): LinkedHashMap<String, MutableList<Int>> {
        val map = LinkedHashMap<String, MutableList<Int>>()
        beans.forEachIndexed { index, bean -> map.getOrPut(bean.types) { mutableListOf() }.add(index) }
        return map
    }

    /** Keys of the selected options, e.g. "A,C"; "" when none is selected. */
    fun getMyAnswer(options: List<QuestionBankModel.Answer>): String =
        options.filter { it.isSelected }.joinToString(",") { it.key }

    /** The option keys of an answer: "A,C", "A C" and "AC" all give [A, C]. */
    fun answerKeys(answer: String): List<String> {
        val parts = answer.split(',', '，', ' ', ';', '|').filter { it.isNotEmpty() }
        return if (parts.size == 1 && parts[0].all { it.isLetter() }) parts[0].map { it.toString() } else parts
    }

    /** Whether myAnswer has exactly the keys of correct (in any order when ignoreOrder). */
    fun checkMyAnswerStatus(myAnswer: String, correct: String, ignoreOrder: Boolean): Boolean {
        val my = answerKeys(myAnswer).map { it.uppercase() }
        val right = answerKeys(correct).map { it.uppercase() }
        return if (ignoreOrder) my.sorted() == right.sorted() else my == right
    }

    /**
     * Puts the answers saved earlier back into the questions (selected options, typed text) and
     * returns the position of the first question still without an answer (the last one when all
     * have one). With showAnalysis the answered questions show their analysis.
     */
    fun setExerciseAnswer(
        beans: MutableList<QuestionBankModel.DoExerciseBeanModel>,
        records: List<QuestionBankUserFinishListModel.Data>,
        showAnalysis: Boolean
    ): Int {
        val answered = HashSet<String>()
        records.forEach { record ->
            val bean = beans.firstOrNull { it.id == record.bankId } ?: return@forEach
            answered.add(bean.id)
            val unit = bean.unitList.firstOrNull { it.id == record.bankUnitId }
            val keys = answerKeys(record.myAnswer)
            if (unit == null) {
                bean.answer.forEach { it.isSelected = it.key in keys }
                bean.newMyAnswer.set(getMyAnswer(bean.answer))
                bean.newMyQaAnswer.set(record.myQaAnswer)
                bean.isShowAnalysis.set(showAnalysis)
                ExerciseCommonUtil.processOptionUI(bean.answer, bean.correct, showAnalysis)
            } else {
                unit.unitAnswer.forEach { it.isSelected = it.key in keys }
                unit.newMyQaAnswer.set(record.myQaAnswer)
                unit.isShowAnalysis.set(showAnalysis)
                ExerciseCommonUtil.processOptionUI(unit.unitAnswer, unit.correct, showAnalysis)
            }
        }
        val next = beans.indexOfFirst { it.id !in answered }
        return if (next >= 0) next else (beans.size - 1).coerceAtLeast(0)
    }

    /** Answer record (review): the options the record marks selected become the shown answers. */
    fun setRecordExerciseAnswer(beans: MutableList<QuestionBankModel.DoExerciseBeanModel>) {
        beans.forEach { bean ->
            bean.newMyAnswer.set(getMyAnswer(bean.answer))
            ExerciseCommonUtil.processOptionUI(bean, bean.answer)
            bean.unitList.forEach { ExerciseCommonUtil.processOptionUI(bean, it.unitAnswer) }
        }
    }
}
