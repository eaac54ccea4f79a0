/*
 * Loads the question bank's banner list through the shared request helper and publishes the
 * response's data in an observable field.
 */
package com.prinevo.tablet.question.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prinevo.tablet.common.ext.request
import com.prinevo.tablet.common.model.ListBankBannerModel
import com.prinevo.tablet.common.viewmodel.BaseVM

/**
 * The question tab: the question bank's banner images (banner type 2).
 */
class QuestionPlaceHolderVM : BaseVM() {
    /**
     * Observers get the list that listBankBanner's result callback sets.
     */
    val banners = MutableLiveData<MutableList<ListBankBannerModel.Info>>()

    /**
     * Sends banner type "2" with the token and company id.
     */
    fun listBankBanner(token: String, companyId: String) =
        request({ client.listBankBanner(token, "2", companyId) }, { banners.value = it.data })
}
