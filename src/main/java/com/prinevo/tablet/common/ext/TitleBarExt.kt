package com.prinevo.tablet.common.ext

import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.prinevo.tablet.common.activity.XActivity

/** Shows [title] on the screen's title bar, whose back arrow finishes the screen. */
fun XActivity<*>.initBackTitleBar(title: CharSequence?) {
    getTitleBar()?.run {
        this.title = title
        setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
    }
}
