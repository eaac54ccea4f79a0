/*
 * Holds the registration screen's state: bound fields for phone, code, password and the two
 * agreement flags, plus single-event LiveData that carries the SMS-send and registration
 * responses. sendMobile and registerUser each make a client call inside fire, hand the response to
 * process, and then post it to observers. togglePasswordVisibility flips the visibility flag and
 * sets passwordVisibleStateChangedEvent.
 */
package com.prinevo.tablet.common.viewmodel

import androidx.databinding.ObservableField
import com.kunminx.architecture.domain.message.MutableResult
import com.prinevo.tablet.common.bean.RegisterBean
import com.prinevo.tablet.common.collections.SingleEventMutableLiveData
import com.prinevo.tablet.common.ext.request
import com.prinevo.tablet.common.model.BaseModel

class RegVM : BaseVM() {
    var sendSmsStatus = false
    var phone: ObservableField<String> = ObservableField()
    var lastSendSmsMobile= ""
    var code: ObservableField<String> = ObservableField()

    var sendSmsModel = SingleEventMutableLiveData<BaseModel>()
    var registerUserModel = SingleEventMutableLiveData<BaseModel>()

    var count = ObservableField(60)

    var password = ObservableField<String>()

    var userAgreementStatus: ObservableField<Boolean> = ObservableField()
    var privacyPolicyStatus: ObservableField<Boolean> = ObservableField()

    var passwordVisibleStateChangedEvent = MutableResult<Boolean>()
    var isPasswordVisible = ObservableField(true)
    fun togglePasswordVisibility() {
        // A null value counts as false, so an unset field toggles to true. From the initial true
        // it toggles to false.
        isPasswordVisible.set(!(isPasswordVisible.get() ?: false))
        request(
            { },
            { passwordVisibleStateChangedEvent.setValue(true) }
        )
    }

    fun sendMobile(map: Map<String, Any>) {
        fire({
            val baseModel = client.sendmobile(map)
            // process receives the response before observers of sendSmsModel do.
            process(baseModel)
            sendSmsModel.postValue(baseModel)
        })
    }

    fun registerUser(registerBean: RegisterBean) {
        fire({
            val baseModel = client.registerUser(registerBean)
            process(baseModel)
            registerUserModel.postValue(baseModel)
        })
    }

    fun getURL(){
        fire({
            client.getURL()
        })
    }
}
