package com.prinevo.tablet.common.bean

/**
 * Body of POST api/opinion/saveOrUpdateUserOpinionReply: the user's reply to one of their opinions.
 */
data class SaveOrUpdateUserOpinionReplyReqBean(
    var token: String,
    var userOpinionId: String,
    var content: String
)
