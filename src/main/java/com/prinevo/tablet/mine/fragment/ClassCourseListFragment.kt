/*
 * Loads the courses of the class named in the host activity's intent and lists them, and a tap
 * opens a course in CourseActivity. initFinished runs the first load and pull-to-refresh repeats
 * it. Each load shows the loading state, fetches through vm.fire and posts the adapter plus the
 * empty or content state to the UI thread, while a failure posts the error state instead.
 */
package com.prinevo.tablet.mine.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.prinevo.tablet.common.fragment.XFragment
import com.prinevo.tablet.common.model.CourseListModel
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.prinevo.tablet.mine.activity.ClassCourseActivity
import com.prinevo.tablet.mine.activity.CourseActivity
import com.prinevo.tablet.mine.adapter.MyCourseListAdapter
import com.prinevo.tablet.mine.databinding.FragmentClassCourseListBinding
import com.zjy.xbase.utils.ActivityUtils
import com.zjy.xbase.utils.ThreadUtils

/**
 * The courses of the class ClassCourseActivity shows; a tap plays one, from the given chapter and
 * section when it is the course to go on with.
 */
@Suppress("DEPRECATION")
class ClassCourseListFragment : XFragment<FragmentClassCourseListBinding>() {
    private val vm by lazy { getViewModel(this, BaseVM::class.java) }
    /**
     * Read lazily, so it must first be used only after the fragment is attached to its activity.
     */
    private val extras by lazy { requireActivity().intent }

    override fun initData() {
        binding.rvClassCourse.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun initObserver() {
    }

    override fun setListener() {
        binding.slParent.onRefresh { getData() }
    }

    override fun initFinished() {
        getData()
    }

    private fun open(title: String, courseId: String) {
        // Resumes only the course the intent named. With COURSE_ID_KEY "c1", tapping "c1" passes
        // the intent's chapter and section, and tapping any other course passes two empty strings.
        // An intent without a course id never resumes.
        val resume = courseId == extras.getStringExtra(ClassCourseActivity.COURSE_ID_KEY)
        ActivityUtils.startActivity(CourseActivity.createIntent(requireContext(), title, courseId,
            if (resume) extras.getStringExtra(ClassCourseActivity.CHAPTER_ID_KEY).orEmpty() else "",
            if (resume) extras.getStringExtra(ClassCourseActivity.SECTION_ID_KEY).orEmpty() else ""))
    }

    private fun getData() {
        binding.slParent.showLoading(refresh = false)
        vm.fire({
            val model = BaseVM.client.courseClass(extras.getStringExtra(ClassCourseActivity.CLASS_ID_KEY).orEmpty(), token, "", 1, 0)
            vm.process(model)
            ThreadUtils.runOnUiThread {
                // The reply can arrive after the fragment is detached, when requireContext would
                // throw.
                if (!isAdded) return@runOnUiThread
                // Copies only the id, name and image into the adapter's model. A null data or
                // course list gives an empty list and so the empty state.
                val courses = model.data?.courseList.orEmpty().map {
                    CourseListModel.Data(courseId = it.courseId, courseName = it.courseName, courseImgUrl = it.courseImgUrl)
                }.toMutableList()
                binding.rvClassCourse.adapter = MyCourseListAdapter(requireContext(), courses).apply {
                    onItemClickListener = { open(courses[it].courseName, courses[it].courseId) }
                }
                if (courses.isEmpty()) binding.slParent.showEmpty() else binding.slParent.showContent()
            }
        }, { ThreadUtils.runOnUiThread { if (isAdded) binding.slParent.showError() } })
    }
}
