// Stand-in for Toast (com.hjq.toast.ToastUtils), which no registry here serves: only the members this app
// calls, shown through android.widget.Toast.
package com.hjq.toast

import android.app.Application
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastUtils {

    private var application: Application? = null
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private var current: Toast? = null

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    /** A CharSequence is shown as it is, an Int as a string resource id, anything else by its toString(). */
    @JvmStatic
    fun show(text: Any?) {
        showToast(text, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showLong(text: CharSequence?) {
        showToast(text, Toast.LENGTH_LONG)
    }

    private fun showToast(text: Any?, duration: Int) {
        val app = application ?: throw IllegalStateException("ToastUtils.init(application) has not been called")
        val message: CharSequence = when (text) {
            is CharSequence -> text
            is Int -> try {
                app.getText(text)
            } catch (e: Resources.NotFoundException) {
                text.toString()
            }
            else -> text.toString()
        }
        val block = Runnable {
            // One toast at a time: a new message replaces the one still on screen.
            current?.cancel()
            current = Toast.makeText(app, message, duration).also { it.show() }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) block.run() else mainHandler.post(block)
    }
}
