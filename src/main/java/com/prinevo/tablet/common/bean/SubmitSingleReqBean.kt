package com.prinevo.tablet.common.bean

/**
 * Body of POST api/orders/submitSingle. Nothing in the app builds one yet, so it has no fields.
 */
class SubmitSingleReqBean
