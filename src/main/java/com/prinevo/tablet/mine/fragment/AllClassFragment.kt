package com.prinevo.tablet.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.mine.adapter.MyCourseListAdapter
import com.prinevo.tablet.mine.viewmodel.LearnCenterVM
import com.zjy.xbase.utils.SPUtils

/**
 * A list of the learning centre: the studied courses of classes (isspecial 1) or bought singly (0);
 * a tap goes on where the course was left, as in my courses.
 */
open class AllClassFragment(private val isspecial: Int = 1) : CourseRowsFragment<ViewBinding>() {
    companion object {
        const val FROM_SPECIAL_IS_WOW = "FROM_SPECIAL_IS_WOW"
    }

    private val vm by lazy { ViewModelProvider(this)[LearnCenterVM::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun initData() {}

    override fun initObserver() {}

    override fun setListener() {}

    override fun initFinished() {}

    override fun onResume() {
        super.onResume()
        vm.courseRecord(1, SPUtils.getInstance().getString("TOKEN_KEY"), AppUtil.initDataBean.companyId, isspecial) { model ->
            val datas = model.data ?: mutableListOf()
            (view as? RecyclerView)?.adapter = MyCourseListAdapter(requireContext(), datas).apply {
                onItemClickListener = { position -> handleCourseClick(datas[position]) }
            }
        }
    }
}

/** The learning centre's courses of classes. */
class AllSpecialFragment : AllClassFragment(1)

/** The learning centre's courses bought singly. */
class AllSingleFragment : AllClassFragment(0)
