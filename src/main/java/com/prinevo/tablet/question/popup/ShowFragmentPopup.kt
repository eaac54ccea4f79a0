package com.prinevo.tablet.question.popup

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.DrawerPopupView
import com.prinevo.tablet.common.activity.ShowFragmentActivity
import com.prinevo.tablet.common.fragment.EmptyFragment
import com.prinevo.tablet.question.R

/**
 * A side drawer showing the screen of a ShowFragmentActivity type (on tablets, where a phone opens
 * ShowFragmentActivity), added to the given fragment manager.
 */
class ShowFragmentPopup(
    context: Context,
    private val type: String,
    private val fragmentManager: FragmentManager
) : DrawerPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_show_fragment

    override fun onCreate() {
        super.onCreate()
        val path = ShowFragmentActivity.TYPES[type]?.first.orEmpty()
        val fragment = path.takeIf { it.isNotEmpty() }?.let { ARouter.getInstance().build(it).navigation() as? Fragment } ?: EmptyFragment()
        fragmentManager.beginTransaction().replace(R.id.flShowFragment, fragment).commit()
    }
}
