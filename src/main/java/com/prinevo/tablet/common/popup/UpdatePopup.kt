/*
 * Fills the version name, change text and update time from the passed data in onCreate. The update
 * button starts an ACTION_VIEW intent on the version URL and then dismisses the popup.
 */
package com.prinevo.tablet.common.popup

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.prinevo.tablet.common.R
import com.prinevo.tablet.common.model.CheckVersionModel
import com.zjy.xbase.utils.ActivityUtils

/**
 * Tells of a newer version of the app; "update" opens its download address.
 */
class UpdatePopup(context: Context, private val version: CheckVersionModel.Data) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_update

    override fun onCreate() {
        findViewById<TextView>(R.id.tvVersionDes).text = "发现新版本：${version.versionName}"
        findViewById<TextView>(R.id.tvUpdateDes).text = version.content
        findViewById<TextView>(R.id.tvUpdateTime).text = "更新时间：${version.updateTime}"
        findViewById<TextView>(R.id.mbUpdate).setOnClickListener {
            // The popup closes right after the start call, whatever app handles the URL.
            ActivityUtils.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(version.url)))
            dismiss()
        }
    }
}
