// Stand-in for StateLayout (com.drake.statelayout), which no registry here serves: only the members this app
// calls. StateConfig holds the app-wide layouts every StateLayout inflates for its states.
package com.drake.statelayout

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

object StateConfig {

    @LayoutRes
    internal var emptyLayoutRes: Int = View.NO_ID

    @LayoutRes
    internal var errorLayoutRes: Int = View.NO_ID

    @LayoutRes
    internal var loadingLayoutRes: Int = View.NO_ID

    internal var retryIdsRes: IntArray = IntArray(0)

    @JvmStatic
    fun setEmptyLayout(@LayoutRes layout: Int) {
        emptyLayoutRes = layout
    }

    @JvmStatic
    fun setErrorLayout(@LayoutRes layout: Int) {
        errorLayoutRes = layout
    }

    @JvmStatic
    fun setLoadingLayout(@LayoutRes layout: Int) {
        loadingLayoutRes = layout
    }

    /** Views with these ids in the empty and error layouts start a reload (showLoading) when clicked. */
    @JvmStatic
    fun setRetryIds(@IdRes vararg ids: Int) {
        retryIdsRes = ids
    }
}
