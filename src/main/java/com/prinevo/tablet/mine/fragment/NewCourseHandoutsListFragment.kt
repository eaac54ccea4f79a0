package com.prinevo.tablet.mine.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.fragment.XFragment
import com.prinevo.tablet.common.model.ListCourseByHandoutsModel
import com.prinevo.tablet.mine.databinding.FragmentNewCourseHandoutsBinding
import com.prinevo.tablet.mine.viewmodel.CourseVM

/**
 * 课程讲义: the handout classifications of the course the player shows (CourseVM), for the course
 * type and subclass it is created with.
 */
class NewCourseHandoutsListFragment : XFragment<FragmentNewCourseHandoutsBinding>() {
    companion object {
        private const val TYPE_KEY = "TYPE_KEY"
        private const val TYPES_KEY = "TYPES_KEY"

        fun newInstance(type: String, types: String): Fragment =
            NewCourseHandoutsListFragment().apply { arguments = bundleOf(TYPE_KEY to type, TYPES_KEY to types) }
    }

    private val courseVM: CourseVM by lazy { getViewModel(requireActivity(), CourseVM::class.java) }

    private val handoutsAdapter by lazy {
        object : RcvSingleAdapter<ListCourseByHandoutsModel.Data>(
            requireContext(), android.R.layout.simple_list_item_1, mutableListOf()
        ) {
            override fun onBindView(holder: RcvHolder, itemData: ListCourseByHandoutsModel.Data, position: Int) {
                holder.setTvText(android.R.id.text1, itemData.classificationName)
            }
        }
    }

    override fun initData() {
        binding.rvHandouts.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = handoutsAdapter
        }
    }

    override fun initObserver() {
        courseVM.getListCourseByHandoutsModelSuccessEvent.observe(this) {
            handoutsAdapter.deleteDatas(handoutsAdapter.datas)
            handoutsAdapter.addDatas(courseVM.listCourseByHandoutsModel.data)
        }
    }

    override fun setListener() {
    }

    override fun initFinished() {
    }
}
