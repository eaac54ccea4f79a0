/*
 * Loads the signed-in user's opinions and the replies to one opinion into two LiveData holders,
 * and saves a new reply. Each call runs through fire and the base process step, and userOpinionId
 * picks which opinion the reply calls use.
 */
package com.prinevo.tablet.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prinevo.tablet.common.bean.SaveOrUpdateUserOpinionReplyReqBean
import com.prinevo.tablet.common.model.ListUserOpinionModel
import com.prinevo.tablet.common.model.ReplyListModel
import com.prinevo.tablet.common.viewmodel.BaseVM

/**
 * The user's opinions, the replies to the chosen one, and the user's own replies.
 */
@Suppress("DEPRECATION")
class MyFeedBackVM : BaseVM() {
    val listUserOpinionModel = MutableLiveData<ListUserOpinionModel>()
    val replyListModel = MutableLiveData<ReplyListModel>()
    /**
     * Must be set before replylist or reply, since both send it as the opinion id.
     */
    var userOpinionId = ""

    fun listUserOpinion(token: String) = fire({
        // Only page 1 is asked for, and only a response with status "0" reaches observers.
        client.listUserOpinion(token, 1).also { process(it) }.takeIf { it.status == "0" }?.let { listUserOpinionModel.postValue(it) }
    })

    fun replylist() = fire({
        client.replylist(userOpinionId).also { process(it) }.takeIf { it.status == "0" }?.let { replyListModel.postValue(it) }
    })

    fun reply(token: String, content: String) = fire({
        val model = client.saveOrUpdateUserOpinionReply(SaveOrUpdateUserOpinionReplyReqBean(token, userOpinionId, content))
        process(model)
        if (model.status == "0") {
            // After a reply is saved, both lists are fetched again so the reply list and the
            // opinion list are refreshed.
            replyListModel.postValue(client.replylist(userOpinionId))
            listUserOpinionModel.postValue(client.listUserOpinion(token, 1))
        }
    })
}
