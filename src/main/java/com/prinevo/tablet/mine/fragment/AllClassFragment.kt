package com.prinevo.tablet.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.mine.activity.ClassCourseActivity
import com.prinevo.tablet.mine.activity.CourseActivity
import com.prinevo.tablet.mine.adapter.MyCourseListAdapter
import com.prinevo.tablet.mine.viewmodel.LearnCenterVM
import com.zjy.xbase.utils.ActivityUtils
import com.zjy.xbase.utils.SPUtils

/**
 * A list of the learning centre: the studied courses of classes (isspecial 1) or bought singly (0);
 * a tap goes on where the course was left.
 */
open class AllClassFragment(private val isspecial: Int = 1) : Fragment() {
    companion object {
        const val FROM_SPECIAL_IS_WOW = "FROM_SPECIAL_IS_WOW"
    }

    private val vm by lazy { ViewModelProvider(this)[LearnCenterVM::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onResume() {
        super.onResume()
        vm.courseRecord(1, SPUtils.getInstance().getString("TOKEN_KEY"), AppUtil.initDataBean.companyId, isspecial) { model ->
            val datas = model.data ?: mutableListOf()
            (view as? RecyclerView)?.adapter = MyCourseListAdapter(requireContext(), datas).apply {
                onItemClickListener = { position ->
                    val it = datas[position]
                    ActivityUtils.startActivity(
                        if (it.classId.isNotEmpty()) ClassCourseActivity.createIntent(requireContext(), it.courseName, it.classId,
                            it.watchRecord.courseId, it.watchRecord.chapterId, it.watchRecord.sectionId, it.watchRecord.courseClassifyId)
                        else CourseActivity.createIntent(requireContext(), it.courseName, it.courseId, it.watchRecord.chapterId, it.watchRecord.sectionId)
                    )
                }
            }
        }
    }
}

/** The learning centre's courses of classes. */
class AllSpecialFragment : AllClassFragment(1)

/** The learning centre's courses bought singly. */
class AllSingleFragment : AllClassFragment(0)
