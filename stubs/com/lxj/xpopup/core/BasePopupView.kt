// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
// A popup is a full-window overlay added to the activity's decor view: a dim layer (hasShadowBg) with the
// popup's content box placed by its kind (centre, bottom, drawer side, next to an anchor view). The content is
// the app's layout from getImplLayoutId(), inflated on the first show. Back press and a tap outside the box
// dismiss it when allowed; while shown it swallows touches meant for the activity below, like a dialog.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner {

    private enum class Status { Showing, Show, Dismissing, Dismiss }

    /** The options from XPopup.Builder (a default PopupInfo when shown without one). */
    var popupInfo: PopupInfo? = null

    private var registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = registry

    /**
     * The box that holds the popup's own views; getMaxWidth()/getMaxHeight() bound it, and a side of the content
     * that matches its parent takes all of that bound.
     */
    internal val popupContainer: FrameLayout = object : FrameLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val content = getChildAt(0)?.layoutParams
            super.onMeasure(bound(widthMeasureSpec, getMaxWidth(), content?.width), bound(heightMeasureSpec, getMaxHeight(), content?.height))
        }

        private fun bound(spec: Int, max: Int, content: Int?): Int {
            val mode = MeasureSpec.getMode(spec)
            if (max <= 0 || mode == MeasureSpec.EXACTLY && MeasureSpec.getSize(spec) <= max) return spec
            val size = if (mode == MeasureSpec.UNSPECIFIED) max else minOf(MeasureSpec.getSize(spec), max)
            return MeasureSpec.makeMeasureSpec(size, if (content == LayoutParams.MATCH_PARENT) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST)
        }
    }

    private var created = false
    private var status = Status.Dismiss
    private var backCallback: OnBackPressedCallback? = null
    private var afterDismiss: Runnable? = null
    private var host: LifecycleOwner? = null
    private val hostObserver = LifecycleEventObserver { _, event ->
        // The activity is going away: the popup goes with it and its lifecycle ends.
        if (event == Lifecycle.Event.ON_DESTROY) {
            animate().cancel()
            if (status != Status.Dismiss) finishDismiss() else destroy()
        }
    }

    /** True from show() until dismiss() starts. */
    val isShow: Boolean
        get() = status == Status.Showing || status == Status.Show

    /** The app's layout for the popup's content; 0 for popups that build their views in code. */
    protected open fun getImplLayoutId(): Int = 0

    protected open fun getMaxWidth(): Int = info().maxWidth

    protected open fun getMaxHeight(): Int = info().maxHeight

    /** Runs once, on the first show, after the content is inflated. */
    protected open fun onCreate() {}

    protected open fun onShow() {}

    protected open fun onDismiss() {}

    /** Where the content box goes in the overlay; each kind of popup places it its own way. */
    internal open fun contentLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER)

    /** After layout, for kinds that place the box at computed coordinates. */
    internal open fun positionContent() {}

    internal fun info(): PopupInfo = popupInfo ?: PopupInfo().also { popupInfo = it }

    open fun show(): BasePopupView {
        if (isShow) return this
        val activity = findActivity(context)
            ?: throw IllegalStateException("A popup needs an Activity context, got $context")
        val info = info()
        animate().cancel()
        afterDismiss = null
        if (registry.currentState == Lifecycle.State.DESTROYED) registry = LifecycleRegistry(this)

        if (!created) {
            created = true
            addView(popupContainer, contentLayoutParams())
            val layoutId = getImplLayoutId()
            if (layoutId != 0) LayoutInflater.from(context).inflate(layoutId, popupContainer, true)
            registry.currentState = Lifecycle.State.CREATED
            onCreate()
            ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val i = info()
                setPadding(0, if (i.hasStatusBar) bars.top else 0, 0, if (i.hasNavigationBar) bars.bottom else 0)
                insets
            }
        }
        setBackgroundColor(if (info.hasShadowBg) SHADOW_COLOR else Color.TRANSPARENT)

        if (parent == null) {
            alpha = 0f
            (activity.window.decorView as ViewGroup).addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            ViewCompat.requestApplyInsets(this)
        }
        if (host == null && activity is LifecycleOwner) {
            host = activity
            activity.lifecycle.addObserver(hostObserver)
        }
        if (activity is ComponentActivity) {
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (info().isDismissOnBackPressed) dismiss()
                }
            }.also { activity.onBackPressedDispatcher.addCallback(it) }
        }

        status = Status.Showing
        registry.currentState = Lifecycle.State.RESUMED
        info.xPopupCallback?.beforeShow(this)
        fade(1f) {
            status = Status.Show
            onShow()
            info().xPopupCallback?.onShow(this)
        }
        return this
    }

    open fun dismiss() {
        if (!isShow) return
        status = Status.Dismissing
        info().xPopupCallback?.beforeDismiss(this)
        backCallback?.remove()
        backCallback = null
        fade(0f) { finishDismiss() }
    }

    /** Dismisses, then runs [runnable] once the popup has left the window. */
    fun dismissWith(runnable: Runnable?) {
        if (status == Status.Dismiss) {
            runnable?.run()
            return
        }
        afterDismiss = runnable
        dismiss()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP && info().isDismissOnTouchOutside && isShow &&
            !insideContent(event.x, event.y)
        ) {
            dismiss()
        }
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        positionContent()
    }

    private fun insideContent(x: Float, y: Float): Boolean {
        val c = popupContainer
        return x >= c.x && x < c.x + c.width && y >= c.y && y < c.y + c.height
    }

    private fun finishDismiss() {
        backCallback?.remove()
        backCallback = null
        (parent as? ViewGroup)?.removeView(this)
        status = Status.Dismiss
        val info = info()
        if (registry.currentState.isAtLeast(Lifecycle.State.CREATED)) registry.currentState = Lifecycle.State.CREATED
        onDismiss()
        info.xPopupCallback?.onDismiss(this)
        afterDismiss?.let {
            afterDismiss = null
            it.run()
        }
        if (info.isDestroyOnDismiss || host?.lifecycle?.currentState == Lifecycle.State.DESTROYED) destroy()
    }

    private fun destroy() {
        if (registry.currentState.isAtLeast(Lifecycle.State.CREATED)) registry.currentState = Lifecycle.State.DESTROYED
        host?.lifecycle?.removeObserver(hostObserver)
        host = null
    }

    private fun fade(to: Float, end: () -> Unit) {
        val duration = info().animationDuration.toLong()
        animate().cancel()
        if (duration <= 0) {
            alpha = to
            end()
        } else {
            animate().alpha(to).setDuration(duration).withEndAction { end() }.start()
        }
    }

    private companion object {
        const val SHADOW_COLOR = 0x7F000000

        fun findActivity(context: Context): Activity? {
            var c: Context? = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }
    }
}
