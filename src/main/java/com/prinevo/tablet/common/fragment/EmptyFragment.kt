/*
 * Placeholder fragment reached through ARouter at ARouterConst.EMPTY_FRAGMENT_URL; it shows the
 * FragmentEmptyBinding layout and overrides four XFragment setup hooks with empty bodies, so it
 * loads and observes nothing.
 */
package com.prinevo.tablet.common.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.prinevo.tablet.common.databinding.FragmentEmptyBinding
import com.prinevo.tablet.common.utils.ARouterConst

/**
 * Stands in for a screen that is not available.
 */
@Route(path = ARouterConst.EMPTY_FRAGMENT_URL)
class EmptyFragment : XFragment<FragmentEmptyBinding>() {
    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun setListener() {
    }

    override fun initFinished() {
    }
}
