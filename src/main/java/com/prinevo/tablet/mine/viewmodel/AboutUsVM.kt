package com.prinevo.tablet.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.prinevo.tablet.common.model.AboutUsModel
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.zjy.xbase.utils.ThreadUtils
import kotlinx.coroutines.launch

class AboutUsVM : BaseVM() {

    fun getAboutUs(token: String,successCallBack: (AboutUsModel) -> Unit) {
        viewModelScope.launch {
            client.getAboutUs(token).run {
                process(this)
                // postValue can be called off the main thread. The callback is then sent to the UI
                // thread explicitly.
                aboutUsModel.postValue(this)
                ThreadUtils.runOnUiThread {
                    successCallBack(this)
                }
            }
        }
    }
}
