/*
 * Loads the user and poster replies in one request and calls success only when both succeed. It
 * posts CLOSE_WAITING_DIALOG from request's last lambda.
 */
package com.prinevo.tablet.question.viewmodel

import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.ext.request
import com.prinevo.tablet.common.model.GetPosterModel
import com.prinevo.tablet.common.model.GetUserModel
import com.prinevo.tablet.common.viewmodel.BaseVM
import org.greenrobot.eventbus.EventBus

/** The answer report's poster: the user's name and avatar and the company's poster. */
class ExerciseEvaluationVM : BaseVM() {

    fun getPosterData(token: String, companyId: String, success: (GetUserModel, GetPosterModel) -> Unit, fail: () -> Unit) = request({
        // The two calls run one after the other and are returned as a pair; the poster type is
        // always "1".
        client.getUser(token, companyId) to client.getPoster(token, companyId, "1")
    }, { (user, poster) ->
        if (user.status == "0" && poster.status == "0") success(user, poster) else {
            // When both replies fail, only the user reply goes to process.
            process(if (user.status != "0") user else poster)
            fail()
        }
    }, { fail() }, { EventBus.getDefault().post(BaseEventBean("CLOSE_WAITING_DIALOG")) })
}
