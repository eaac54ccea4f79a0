package com.prinevo.tablet.mine.fragment

import com.prinevo.tablet.common.fragment.XFragment
import com.prinevo.tablet.mine.databinding.FragmentMineDefaultBinding

/**
 * The landscape mine screen's start page beside the menu, until an entry is chosen.
 */
class MineDefaultFragment : XFragment<FragmentMineDefaultBinding>() {
    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun setListener() {
    }

    override fun initFinished() {
    }
}
