/*
 * Gathers the path strings for screens, fragments and activities in one object, so callers share a
 * single spelling. Each value is a compile-time const, so its text is copied into every use and
 * callers must be rebuilt after a change. Every path starts with a slash, and its first segment is
 * one of mine, knowledge, recruit, question, common or home.
 */
package com.prinevo.tablet.common.utils

/**
 * @Description:Arouter常量池
 */
object ARouterConst {
    /**
     * Names ending in _FRAGMENT_URL have paths containing /fragment/, and activity paths further
     * down contain /activity/ instead.
     */
    const val MINE_FRAGMENT_URL = "/mine/fragment/MineFragment"
    const val KNOWLEDGE_FRAGMENT_URL = "/knowledge/fragment/KnowLedgeFragment"
    const val RECRUIT_FRAGMENT_URL = "/recruit/fragment/RecruitFragment"
    const val QUESTION_FRAGMENT_URL = "/question/fragment/QuestionPlaceHolderFragment"

    const val LOGIN_ACTIVITY_URL = "/common/activity/LoginActivity"
    const val PRACTICE_ACTIVITY_URL = "/question/activity/PracticeActivity"


    const val DAILY_CLOCK_ACTIVITY_URL = "/question/activity/DailyClockActivity"
    const val COURSE_ACTIVITY_URL = "/mine/activity/CourseActivity"
    const val CLASS_COURSE_ACTIVITY_URL = "/mine/activity/ClassCourseActivity"


    const val MY_RELEASE_FRAGMENT_URL = "/recruit/fragment/MyReleaseFragment"
    const val DOWNLOAD_LIST_FRAGMENT_URL = "/mine/fragment/DownLoadListFragment"
    const val MY_FEEDBACK_ACTIVITY_URL = "/home/activity/MyFeedBackActivity"
    const val MY_LIKE_VIDEO_FRAGMENT_URL = "/mine/fragment/MyLikeVideoFragment"

    const val ANSWER_REPORT_FRAGMENT_URL = "/question/fragment/AnswerReportFragment"
    const val LEARNING_RANK_FRAGMENT_URL = "/question/fragment/LearningRankFragment"
    const val EMPTY_FRAGMENT_URL = "/common/fragment/EmptyFragment"


    const val NEW_HOME_FRAGMENT_URL = "/home/fragment/NewHomeFragment"
    const val ALL_LIVE_FRAGMENT_URL = "/home/fragment/AllLiveFragment"
    const val LEARNING_CENTER_FRAGMENT_URL = "/mine/fragment/LearnCenterFragment"
    const val MY_COURSE_FRAGMENT_URL = "/mine/fragment/MyCourseFragment"
    const val LOCAL_VIDEO_FRAGMENT_URL = "/mine/fragment/LocalVideoFragment"
    const val CONTRACT_FRAGMENT_FRAGMENT_URL = "/mine/fragment/ContractFragment"
    const val ABOUT_US_FRAGMENT_URL = "/mine/fragment/AboutUsFragment"
    const val SETTING_FRAGMENT_URL = "/mine/fragment/SettingFragment"
    const val HANDOUTS_FRAGMENT_URL = "/mine/fragment/HandoutsFragment"
    /**
     * Unlike its neighbours, this name has no _URL suffix, and neither do the two service-center
     * paths below.
     */
    const val INVOICE_ACTIVITY = "/mine/activity/InvoiceActivity"



//服务中心
    const val SERVER_PERSONAL_ACTIVITY = "/mine/activity/PersonalServerActivity"
    const val SERVER_ACTIVITY = "/mine/activity/ServerActivity"
}
