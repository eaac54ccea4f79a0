package com.prinevo.tablet.home.fragment

import com.prinevo.tablet.common.bean.NewHandoutsBean

/** A handout tapped in the handout popup: open it (downloading it first when not cached). */
internal class HandoutsListPopupCallback(private val fragment: AllLiveFragment) :
    ((NewHandoutsBean.HandoutsBean) -> Unit) {
    override fun invoke(handoutBean: NewHandoutsBean.HandoutsBean) {
        fragment.previewHandout(handoutBean)
    }
}
