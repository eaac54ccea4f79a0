// Stand-in for StateLayout (com.drake.statelayout), which no registry here serves: only the members this app
// calls. The XML child is the content; the loading, empty and error views come from StateConfig's layouts,
// inflated the first time each state is shown.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var content: View? = null
    private val stateViews = HashMap<Int, View>()
    private var onRefresh: (StateLayout.(tag: Any?) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 0) content = getChildAt(0)
    }

    /** [block] runs on every showLoading with refresh = true, which is also what a retry click does. */
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout {
        onRefresh = block
        return this
    }

    /**
     * Shows the loading layout (unless [silent]) and, when [refresh], runs the onRefresh block with [tag].
     */
    @JvmOverloads
    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        if (!silent) show(StateConfig.loadingLayoutRes)
        if (refresh) onRefresh?.invoke(this, tag)
    }

    fun showContent() {
        show(null)
    }

    fun showEmpty() {
        show(StateConfig.emptyLayoutRes)
    }

    fun showError() {
        show(StateConfig.errorLayoutRes)
    }

    /** Shows the state view inflated from [layout] (content when null) and hides all the others. */
    private fun show(layout: Int?) {
        val target = if (layout == null) content else stateView(layout)
        content?.visibility = if (target === content) View.VISIBLE else View.GONE
        stateViews.values.forEach { it.visibility = if (it === target) View.VISIBLE else View.GONE }
    }

    private fun stateView(layout: Int): View? {
        if (layout == View.NO_ID) return null
        return stateViews.getOrPut(layout) {
            LayoutInflater.from(context).inflate(layout, this, false).also { view ->
                StateConfig.retryIdsRes.forEach { id ->
                    view.findViewById<View>(id)?.setOnClickListener { showLoading() }
                }
                addView(view)
            }
        }
    }
}
