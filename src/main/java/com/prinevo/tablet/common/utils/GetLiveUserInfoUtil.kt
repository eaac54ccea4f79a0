package com.prinevo.tablet.common.utils

import com.zjy.xbase.utils.SPUtils

/**
 * The viewer identity for the live room: the user id, the real name (the last login phone while
 * none is stored) and the avatar that MineFragment keeps in SP.
 */
object GetLiveUserInfoUtil {
    fun getUserInfo(userId: String, callback: (viewerId: String, viewerName: String, viewerAvatar: String) -> Unit) {
        val sp = SPUtils.getInstance()
        val viewerName = sp.getString("USER_REAL_NAME_KEY").ifEmpty { sp.getString("LAST_LOGIN_PHONE_KEY") }
        callback(userId, viewerName, sp.getString("USER_AVATAR_KEY"))
    }
}
