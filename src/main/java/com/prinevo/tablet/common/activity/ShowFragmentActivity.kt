/*
 * Maps a type string to a route and a title, sets the back title bar, and shows the routed
 * fragment in flParent, falling back to an empty screen for anything it cannot resolve.
 */
package com.prinevo.tablet.common.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.prinevo.tablet.common.R
import com.prinevo.tablet.common.databinding.ActivityShowFragmentBinding
import com.prinevo.tablet.common.ext.initBackTitleBar
import com.prinevo.tablet.common.fragment.EmptyFragment
import com.prinevo.tablet.common.utils.ARouterConst

/**
 * Shows the screen of the type it is started with; an unknown type, or a screen not in the app,
 * shows an EmptyFragment.
 */
class ShowFragmentActivity : XActivity<ActivityShowFragmentBinding>() {

    override fun initData() {
        // A missing or unknown type falls back to the empty-fragment route with an empty title.
        val (path, title) = TYPES[intent.getStringExtra(TYPE_KEY).orEmpty()] ?: (ARouterConst.EMPTY_FRAGMENT_URL to "")
        // An empty title, from the learning centre or from the fallback, also hides the title
        // bar's parent view.
        initBackTitleBar(title)
        // The learning centre brings its own title bar.
        if (title.isEmpty()) (getTitleBar()?.parent as? View)?.visibility = View.GONE
        // ARouter's result is used only if it is a Fragment; a null or other result becomes an
        // EmptyFragment, so flParent is never left empty.
        val fragment = ARouter.getInstance().build(path).navigation() as? Fragment ?: EmptyFragment()
        // replace drops whatever fragment flParent held before.
        supportFragmentManager.beginTransaction().replace(R.id.flParent, fragment).commit()
    }

    override fun initObserver() {
    }

    override fun setListener() {
    }

    override fun initFinished() {
    }

    companion object {
        const val TYPE_KEY = "TYPE_KEY"

        /** Each type: the route of its screen and the title shown above it. */
        val TYPES = mapOf(
            "TYPE_HANDOUTS_FRAGMENT" to (ARouterConst.HANDOUTS_FRAGMENT_URL to "讲义"),
            "TYPE_SETTING_FRAGMENT" to (ARouterConst.SETTING_FRAGMENT_URL to "帐号设置"),
            "TYPE_MY_LIKE_VIDEO_FRAGMENT" to (ARouterConst.MY_LIKE_VIDEO_FRAGMENT_URL to "我的喜欢"),
            "TYPE_ABOUT_US_FRAGMENT" to (ARouterConst.ABOUT_US_FRAGMENT_URL to "关于我们"),
            "TYPE_DOWNLOAD_LIST_FRAGMENT" to (ARouterConst.DOWNLOAD_LIST_FRAGMENT_URL to "下载列表"),
            "TYPE_MY_COURSE_FRAGMENT" to (ARouterConst.MY_COURSE_FRAGMENT_URL to "我的课程"),
            "TYPE_LEARN_CENTER_FRAGMENT" to (ARouterConst.LEARNING_CENTER_FRAGMENT_URL to ""),
            "TYPE_LOCAL_VIDEO_FRAGMENT" to (ARouterConst.LOCAL_VIDEO_FRAGMENT_URL to "我的缓存"),
            "TYPE_CONTRACT_FRAGMENT" to (ARouterConst.CONTRACT_FRAGMENT_FRAGMENT_URL to "电子合同"),
            "TYPE_LEARNING_RANK_FRAGMENT" to (ARouterConst.LEARNING_RANK_FRAGMENT_URL to "学习排行"),
            "TYPE_ALL_LIVE_FRAGMENT" to (ARouterConst.ALL_LIVE_FRAGMENT_URL to "直播")
        )

        /**
         * Only a type listed in TYPES shows its screen; anything else lands on the fallback in
         * initData.
         */
        fun createIntent(context: Context, type: String): Intent =
            Intent(context, ShowFragmentActivity::class.java).putExtra(TYPE_KEY, type)
    }
}
