/*
 * Builds the bottom-bar tabs from a fixed list of routes and keeps one fragment per tab in
 * flParent, showing one and hiding the rest. initData resolves each route to a fragment, drops a
 * tab the bar cannot hold, adds a menu item whose id is the tab's index, and commits all fragments
 * before showing the first. Selecting an item shows the fragment at that index. The update-check
 * event is answered by asking GlobalVM for a newer version.
 */
package com.prinevo.tablet.common.activity

import android.view.Menu
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.navigation.NavigationBarView
import com.prinevo.tablet.common.R
import com.prinevo.tablet.common.databinding.ActivityMainBinding
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.popup.UpdatePopup
import com.prinevo.tablet.common.utils.ARouterConst
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.viewmodel.GlobalVM
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.zjy.xbase.utils.AppUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: one tab for each top-level screen the app has, chosen in the bottom bar.
 */
class MainActivity : XActivity<ActivityMainBinding>() {

    /**
     * Same order as the menu items, so an item id is an index into this list.
     */
    private val fragments = mutableListOf<Fragment>()

    /**
     * A fragment restored under its route tag is reused instead of being built again by ARouter.
     */
    override fun initData() {
        // A screen not in the app has no route, so its tab is left out.
        var tabs = TABS.mapNotNull { (path, title) ->
            (supportFragmentManager.findFragmentByTag(path) ?: ARouter.getInstance().build(path).navigation() as? Fragment)
                ?.let { Triple(path, title, it) }
        }
        // The bar holds at most 5 tabs; the learning centre is also opened from the mine screen.
        if (tabs.size > binding.bnvMain.maxItemCount) {
            tabs = tabs.filter { it.first != ARouterConst.LEARNING_CENTER_FRAGMENT_URL }
        }
        binding.bnvMain.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { index, (path, title, fragment) ->
            binding.bnvMain.menu.add(Menu.NONE, index, index, title)
            fragments.add(fragment)
            // A reused fragment is already in the manager and is not added a second time.
            if (!fragment.isAdded) transaction.add(R.id.flParent, fragment, path)
        }
        // commitNow attaches every fragment before showTab's show and hide transaction runs.
        transaction.commitNow()
        showTab(0)
    }

    override fun initObserver() {
    }

    override fun setListener() {
        binding.bnvMain.setOnItemSelectedListener {
            showTab(it.itemId)
            true
        }
    }

    override fun initFinished() {
    }

    private val globalVM by lazy { getViewModel(this, GlobalVM::class.java) }

    /** The mine tab's "check for updates": a newer version is offered in popup_update. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckUpdate(bean: BaseEventBean) {
        // Every BaseEventBean reaches this subscriber; other types are ignored.
        if (bean.type != "CHECK_UPDATE_EVENT") return
        // data null means no newer version than the installed one.
        globalVM.checkVersion(AppUtils.getAppVersionCode(), AppUtil.initDataBean.companyId) { model ->
            model.data?.let { XPopup.Builder(this).asCustom(UpdatePopup(this, it)).show() } ?: ToastUtils.show("已是最新版本")
        }
    }

    private fun showTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // Exactly the fragment at index is shown; at start that is index 0.
        fragments.forEachIndexed { i, fragment ->
            if (i == index) transaction.show(fragment) else transaction.hide(fragment)
        }
        transaction.commit()
    }

    companion object {
        private val TABS = listOf(
            ARouterConst.NEW_HOME_FRAGMENT_URL to "首页",
            ARouterConst.ALL_LIVE_FRAGMENT_URL to "直播",
            ARouterConst.QUESTION_FRAGMENT_URL to "题库",
            ARouterConst.KNOWLEDGE_FRAGMENT_URL to "知识",
            ARouterConst.LEARNING_CENTER_FRAGMENT_URL to "学习中心",
            ARouterConst.MINE_FRAGMENT_URL to "我的"
        )
    }
}
