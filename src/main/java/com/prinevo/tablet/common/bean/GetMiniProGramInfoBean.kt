package com.prinevo.tablet.common.bean

/**
 * Body of POST api/user/hkyf/login. Nothing in the app builds one yet, so it has no fields.
 */
class GetMiniProGramInfoBean
