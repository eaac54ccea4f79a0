/*
 * Lists the handout classifications of the course the hosting activity shows, taken from the
 * activity-scoped CourseVM. Each time getListCourseByHandoutsModelSuccessEvent fires, the rows are
 * replaced with courseVM.listCourseByHandoutsModel.data. Tapping a classification fetches its
 * files into a bottom list. Picking one posts a download event carrying the course title and the
 * two strings given to newInstance.
 */
package com.prinevo.tablet.mine.fragment

import androidx.core.os.bundleOf
import com.hjq.gson.factory.GsonFactory
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.bean.DownHandoutBean
import com.prinevo.tablet.common.fragment.XFragment
import com.prinevo.tablet.common.model.ListCourseByHandoutsModel
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.ConstUtil
import com.prinevo.tablet.common.utils.PathUtil
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.prinevo.tablet.mine.databinding.FragmentNewCourseHandoutsBinding
import com.prinevo.tablet.mine.viewmodel.CourseVM
import com.zjy.xbase.utils.ThreadUtils
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * 课程讲义: the handout classifications of the course the player shows (CourseVM); a tap lists the
 * classification's files to download, named with the course type and subclass it is created with.
 */
class NewCourseHandoutsListFragment : XFragment<FragmentNewCourseHandoutsBinding>() {
    companion object {
        private const val TYPE_KEY = "TYPE_KEY"
        private const val TYPES_KEY = "TYPES_KEY"

        /**
         * type and types travel in the arguments bundle, so they survive recreation of the
         * fragment. They are read back at pick time with empty-string defaults.
         */
        fun newInstance(type: String, types: String): Fragment =
            NewCourseHandoutsListFragment().apply { arguments = bundleOf(TYPE_KEY to type, TYPES_KEY to types) }
    }

    /**
     * Scoped to requireActivity(), so this is the same instance the activity fills. A
     * fragment-scoped model would never receive the handout list.
     */
    private val courseVM: CourseVM by lazy { getViewModel(requireActivity(), CourseVM::class.java) }

    /**
     * Created once and bound in initData; later loads change its data in place.
     */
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
        // The event's value is ignored; the rows are read from the view model field.
        courseVM.getListCourseByHandoutsModelSuccessEvent.observe(this) {
            // Clearing before adding means a repeated event replaces the rows instead of appending
            // them.
            handoutsAdapter.deleteDatas(handoutsAdapter.datas)
            handoutsAdapter.addDatas(courseVM.listCourseByHandoutsModel.data)
        }
    }

    override fun setListener() {
        handoutsAdapter.setOnItemClickListener { _, c, _ -> showHandouts(c) }
    }

    /** A classification's files in a list popup; the one picked is downloaded by the app's handout download task. */
    private fun showHandouts(c: ListCourseByHandoutsModel.Data) = courseVM.fire({
        val m = BaseVM.client.handoutsList(token, c.id, AppUtil.initDataBean.companyId)
        courseVM.process(m)
        ThreadUtils.runOnUiThread {
            // Index i maps straight back into m.data because the items array is built from m.data
            // in order. The event leaves the class fields empty and keys the folder by
            // classification id c.id.
            if (isAdded) dialogUtil.showPopup(dialogUtil.builder.asBottomList(c.classificationName, m.data.map { it.handoutsName }.toTypedArray()) { i, _ ->
                EventBus.getDefault().post(BaseEventBean(ConstUtil.CREATE_DOWNLOAD_HANDOUT_TASK_EVENT, GsonFactory.getSingletonGson().toJson(
                    DownHandoutBean(m.data[i].downLoadUrl, m.data[i].handoutsName, true, "", "", courseVM.title, "", File(PathUtil.getAbsolutePath(2, true), c.id).path,
                        requireArguments().getString(TYPE_KEY, ""), requireArguments().getString(TYPES_KEY, "")))))
            })
        }
    })

    override fun initFinished() {
    }
}
