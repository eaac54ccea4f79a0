package com.prinevo.tablet.question.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.domain.message.MutableResult
import com.prinevo.tablet.common.ext.request
import com.prinevo.tablet.common.model.HomePageModel
import com.prinevo.tablet.common.model.ListRankModel
import com.prinevo.tablet.common.model.ListSignInModel
import com.prinevo.tablet.common.model.SignRankModel
import com.prinevo.tablet.common.viewmodel.BaseVM

/**
 * The daily check-in: the calendar and figures, the sign-in feed (paged, rows kept for recreation)
 * with its likes, and the learning ranking.
 */
class DailyClockVM : BaseVM() {
    private val homePageModel = MutableLiveData<HomePageModel>()
    private val signRankModel = MutableLiveData<SignRankModel>()
    private val listSignInModel = MutableResult<ListSignInModel>()
    private val listRankModel = MutableResult<ListRankModel>()
    private val listSignInBeans: MutableList<ListSignInModel.Data> = mutableListOf()
    private var page = 1
    private var popupIsShow = false

    fun getHomePageModel(): LiveData<HomePageModel> = homePageModel

    fun getSignRankModel(): LiveData<SignRankModel> = signRankModel

    fun getListSignInModel(): LiveData<ListSignInModel> = listSignInModel

    fun getListRankModel(): LiveData<ListRankModel> = listRankModel

    fun getListSignInBeans(): MutableList<ListSignInModel.Data> = listSignInBeans

    fun setPage(page: Int) {
        this.page = page
    }

    fun getPopupIsShow(): Boolean = popupIsShow

    fun setPopupIsShow(isShow: Boolean) {
        popupIsShow = isShow
    }

    fun getHomePage(token: String) = request({ client.getHomePage(token) }, { homePageModel.value = it })

    fun signRank(token: String) = request({ client.signRank(token) }, { signRankModel.value = it })

    /** The next page of the feed; its rows are kept and the page moves on. */
    fun listSignIn(token: String, companyId: String, onFail: () -> Unit) = request({ client.listSignIn(page, token, companyId) }, {
        if (it.status == "0") {
            listSignInBeans.addAll(it.data)
            page++
        }
        listSignInModel.value = it
    }, { onFail() })

    /** Likes the sign-in, or takes the like back; the row then shows the new count. */
    fun updateGiveLike(token: String, companyId: String, signinUserallId: String, onDone: () -> Unit) =
        request({ client.updateGiveLike(token, companyId, signinUserallId) }, {
            if (it.status == "0") listSignInBeans.find { bean -> bean.id == signinUserallId }?.apply {
                isLike = 1 - isLike
                likeCount += if (isLike == 1) 1 else -1
            }
            onDone()
        })

    fun listRank(page: Int, companyId: String) = request({ client.listRank(page, companyId) }, { listRankModel.value = it })
}
