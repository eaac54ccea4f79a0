package com.prinevo.tablet.common.bean

/**
 * Body of POST api/opinion/saveOrUpdateOpinion: a complaint or suggestion of the user.
 */
data class SaveOrUpdateOpinionReqBean(
    var token: String,
    var content: String
)
