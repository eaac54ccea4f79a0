package com.prinevo.tablet.question.popup

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Bitmap
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.prinevo.tablet.common.widget.PaintView
import com.prinevo.tablet.question.R
import com.prinevo.tablet.question.viewmodel.DoExerciseFragmentVM
import java.io.File

/**
 * The annotation pen: a transparent canvas over the current question. What is drawn is kept per
 * user and question (a PNG under files/drawing) and comes back when the pen is opened again.
 */
class ShowDrawingEditionPopup(context: Context, private val userId: String, private val vm: DoExerciseFragmentVM) :
    CenterPopupView(context) {

    private val paintView: PaintView by lazy { findViewById(R.id.paintView) }
    private var questionId = ""

    override fun getImplLayoutId(): Int = R.layout.dialog_drawing_edit

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tvClear).setOnClickListener { paintView.clear() }
        findViewById<View>(R.id.tvClose).setOnClickListener { dismiss() }
    }

    override fun onShow() {
        super.onShow()
        questionId = vm.questionID
        paintView.clear()
        file().takeIf { it.exists() }?.let { f -> BitmapFactory.decodeFile(f.path)?.let { paintView.setBitmap(it) } }
    }

    override fun onDismiss() {
        super.onDismiss()
        val bitmap = paintView.getBitmap() ?: return
        file().apply { parentFile?.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun file() = File(context.filesDir, "drawing/${userId}_$questionId.png")
}
