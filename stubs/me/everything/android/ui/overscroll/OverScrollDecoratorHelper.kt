// Stand-in for overscroll-decor (me.everything.android.ui.overscroll), which no registry here serves: only the
// members this app calls. The over-scroll effect is the platform's own edge effect, switched on for the view.
package me.everything.android.ui.overscroll

import android.view.View
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView

object OverScrollDecoratorHelper {

    const val ORIENTATION_VERTICAL = 0
    const val ORIENTATION_HORIZONTAL = 1

    @JvmStatic
    fun setUpOverScroll(recyclerView: RecyclerView, orientation: Int) {
        recyclerView.overScrollMode = View.OVER_SCROLL_ALWAYS
    }

    @JvmStatic
    fun setUpOverScroll(scrollView: ScrollView) {
        scrollView.overScrollMode = View.OVER_SCROLL_ALWAYS
    }
}
