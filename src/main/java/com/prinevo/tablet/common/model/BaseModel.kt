package com.prinevo.tablet.common.model

import java.io.Serializable

/**
 * Envelope of every server reply: status "0" is success, "1" failure (message says why). The
 * defaults give a no-argument constructor for Gson and for `BaseModel()`; `BaseModel(status = "0")`
 * is also used.
 */
open class BaseModel(
    var status: String = "",
    var message: String = "",
    var count: Int = 0
) : Serializable
