/*
 * Holds shared string constants: keys for stored login, user, company and settings values, login
 * type markers, the success code returned by the interface, and event ids for download and payment
 * notices. All are compile-time consts, so each text is inlined where it is used. Most values
 * repeat their constant name, and no two values are equal, so each key stays distinct.
 */
package com.prinevo.tablet.common.utils

/**
 * @Description: 常量类,定义的常用key值都放在这里
 */
object ConstUtil {
    //加密解密key
    const val ENCRYPT_KEY = "YOUR_ENCRYPT_KEY"
    //手机号/密码登录
    const val LOGIN_TYPE_PWD = "LOGIN_TYPE_PWD"
    //验证码登录
    const val LOGIN_TYPE_CODE = "LOGIN_TYPE_CODE"

    //返回接口成功的code
    const val SUCCESS_CODE = "0"

    //本地初始化数据库的key
    const val INIT_DATA_KEY = "INIT_DATA_KEY"

    /**
     * Specialty keys come in pairs, one for the value and one for its display name, at a big and a
     * small level.
     */
    const val BIG_SPECIALTY_KEY = "BIG_SPECIALTY_KEY"
    const val BIG_SPECIALTY_NAME_KEY = "BIG_SPECIALTY_NAME_KEY"
    const val SMALL_SPECIALTY_KEY = "SMALL_SPECIALTY_KEY"
    const val SMALL_SPECIALTY_NAME_KEY = "SMALL_SPECIALTY_NAME_KEY"

    //是否自动登录的key
    const val TOKEN_KEY = "TOKEN_KEY"
    //上一次是否显示过显示 的key
    const val SHOW_PROTOCOL_DIALOG_KEY = "SHOW_PROTOCOL_DIALOG_KEY"

    //企业编码
    const val COMPANY_CODE = "COMPANY_CODE"
    //企业名称
    const val COMPANY_NAME = "COMPANY_NAME"
    //水印信息
    const val COMPANY_WATER_MARK_KEY = "COMPANY_WATER_MARK_KEY"
    //最近一次登录类型
    const val LAST_LOGIN_TYPE_KEY = "LAST_LOGIN_TYPE_KEY"
    const val LAST_LOGIN_PHONE_KEY = "LAST_LOGIN_PHONE_KEY"
    /**
     * The value reads PWS rather than PWD, so code should refer to this constant instead of
     * retyping the string.
     */
    const val LAST_LOGIN_PWD_KEY = "LAST_LOGIN_PWS_KEY"
    const val LAST_LOGIN_PHONE_KEY_TRUE = "LAST_LOGIN_PHONE_KEY_TRUE"
    const val LAST_LOGIN_PHONE_MAJOR_KEY = "LAST_LOGIN_PHONE_MAJOR_KEY"
    const val LAST_COMPANY_ID_KEY = "LAST_COMPANY_ID_KEY"
    const val LAST_LOGIN_NICK_NAME = "LAST_LOGIN_NICK_NAME"
    //用户id
    const val USER_ID_KEY = "USER_ID_KEY"
    //用户名称
    const val USER_REAL_NAME_KEY = "USER_REAL_NAME_KEY"
    //用户头像
    const val USER_AVATAR_KEY = "USER_AVATAR_KEY"
    //是否开启持续刷题模式
    const val QUESTION_FRAGMENT_STYLE_KEY = "QUESTION_FRAGMENT_STYLE_KEY"
    //学习，做题，直播模块学习，做题是否需要进行个人信息验证
    const val AUDIT_STATE_KEY = "AUDIT_STATE_KEY"
    //流程状态
    const val FLOW_STATUS_KEY = "FLOW_STATUS_KEY"
    //替换的 api_base_url
    const val REPLACE_API_BASE_URL_KEY = "REPLACE_API_BASE_URL_KEY"
    const val IS_CRASH = "IS_CRASH"
    // 现场考试报名中的考试日历选择
    const val EXAM_CALENDAR = "EXAM_CALENDAR"
    //用户已购买的课程列表数据
    const val EXISTS_BUY_COURSE_DATA_KEY = "EXISTS_BUY_COURSE_DATA_KEY"
    //现场考试申报
    const val COMPANY_MOBILE_KEY = "COMPANY_MOBILE_KEY"

    //EventId
    //创建下载视频任务
    const val CREATE_DOWNLOAD_M3U8_TASK_EVENT = "CREATE_DOWNLOAD_M3U8_TASK_EVENT"
    /**
     * Event ids for file, handout and new handout downloads, each a separate string from the M3U8
     * one so a handler can tell the task kinds apart.
     */
    const val CREATE_DOWNLOAD_FILE_TASK_EVENT = "CREATE_DOWNLOAD_FILE_TASK_EVENT"
    const val CREATE_DOWNLOAD_HANDOUT_TASK_EVENT = "CREATE_DOWNLOAD_HANDOUT_TASK_EVENT"
    const val CREATE_DOWNLOAD_NEW_HANDOUT_TASK_EVENT = "CREATE_DOWNLOAD_NEW_HANDOUT_TASK_EVENT"
    //微信支付成功的通知key
    const val WX_PAY_SUCCESS_EVENT = "WX_PAY_SUCCESS_EVENT"



}
