package com.prinevo.tablet.common.model

/**
 * Response of an Api call whose fields nothing in the app reads; only the envelope is used.
 */
class ReplyListModel : BaseModel()
