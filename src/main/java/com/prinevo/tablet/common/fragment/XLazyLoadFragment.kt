package com.prinevo.tablet.common.fragment

import androidx.viewbinding.ViewBinding

/**
 * A fragment that sets itself up on its first resume (e.g. when its page of a ViewPager2 is first
 * shown) instead of when its view is created: lazyInitData, lazyInitObserver, lazySetListener,
 * lazyInitFinished, in that order. A re-created view is set up again on its first resume.
 */
abstract class XLazyLoadFragment<VB : ViewBinding> : XFragment<VB>() {
    private var isLoaded = false

    override fun initData() {}

    override fun initObserver() {}

    override fun setListener() {}

    override fun initFinished() {}

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            isLoaded = true
            lazyInitData()
            lazyInitObserver()
            lazySetListener()
            lazyInitFinished()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }

    abstract fun lazyInitData()

    abstract fun lazyInitObserver()

    abstract fun lazySetListener()

    abstract fun lazyInitFinished()
}
