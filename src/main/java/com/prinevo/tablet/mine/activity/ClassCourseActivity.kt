/*
 * Opens a class's course screen titled from its intent. createIntent packs the title and the
 * class, course, chapter, section and course classify ids as string extras under the companion's
 * keys. initData reads the title back for the back-button title bar.
 */
package com.prinevo.tablet.mine.activity

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.prinevo.tablet.common.activity.XActivity
import com.prinevo.tablet.common.ext.initBackTitleBar
import com.prinevo.tablet.common.utils.ARouterConst
import com.prinevo.tablet.mine.databinding.ActivityClassCourseBinding

/**
 * A class's courses (class_course_list_nav); with a course, chapter and section given it goes on
 * playing there.
 */
@Route(path = ARouterConst.CLASS_COURSE_ACTIVITY_URL)
class ClassCourseActivity : XActivity<ActivityClassCourseBinding>() {
    /**
     * Intent extra keys; a sender must use these same names for the values to be found.
     */
    companion object {
        const val TITLE_KEY = "TITLE_KEY"
        const val CLASS_ID_KEY = "CLASS_ID_KEY"
        const val COURSE_ID_KEY = "COURSE_ID_KEY"
        const val CHAPTER_ID_KEY = "CHAPTER_ID_KEY"
        const val SECTION_ID_KEY = "SECTION_ID_KEY"
        const val COURSE_CLASSIFY_ID_KEY = "COURSE_CLASSIFY_ID_KEY"

        fun createIntent(context: Context, title: String, classId: String, courseId: String, chapterId: String,
                         sectionId: String, courseClassifyId: String): Intent =
            Intent(context, ClassCourseActivity::class.java)
                .putExtra(TITLE_KEY, title).putExtra(CLASS_ID_KEY, classId).putExtra(COURSE_ID_KEY, courseId)
                .putExtra(CHAPTER_ID_KEY, chapterId).putExtra(SECTION_ID_KEY, sectionId)
                .putExtra(COURSE_CLASSIFY_ID_KEY, courseClassifyId)
    }

    override fun initData() {
        // getStringExtra returns null when the intent carries no title extra.
        initBackTitleBar(intent.getStringExtra(TITLE_KEY))
    }

    override fun initObserver() {
    }

    override fun setListener() {
    }

    override fun initFinished() {
    }
}
