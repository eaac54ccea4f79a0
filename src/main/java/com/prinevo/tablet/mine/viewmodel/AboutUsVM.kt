/*
 * Fetches the about-us content inside fire and posts it to aboutUsModel when status is "0". On the
 * UI thread it then calls success, or it calls error for any other status or a thrown failure.
 */
package com.prinevo.tablet.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prinevo.tablet.common.model.AboutUsModel
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.zjy.xbase.utils.ThreadUtils

class AboutUsVM : BaseVM() {
    val aboutUsModel = MutableLiveData<AboutUsModel>()

    fun getAboutUs(token: String, success: (AboutUsModel) -> Unit, error: () -> Unit) {
        fire({
            client.getAboutUs(token).run {
                process(this)
                if (status == "0") aboutUsModel.postValue(this)
                ThreadUtils.runOnUiThread {
                    if (status == "0") success(this) else error()
                }
            }
        }, { ThreadUtils.runOnUiThread { error() } })
    }
}
