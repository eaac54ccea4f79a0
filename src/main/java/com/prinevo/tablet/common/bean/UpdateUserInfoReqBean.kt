package com.prinevo.tablet.common.bean

/**
 * Body of POST api/user/update. Nothing in the app builds one yet, so it has no fields.
 */
class UpdateUserInfoReqBean
