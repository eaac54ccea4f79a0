/*
 * Lets the user pick a major and then one of its sub-majors. initFinished loads the company's
 * majors and selects the saved one or the first; choosing a major redraws the list and puts
 * slSmallSpecialty into its loading state, whose onRefresh block fetches the sub-majors of big.
 * Tapping a sub-major saves the pair to sp and closes.
 */
package com.prinevo.tablet.common.activity

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.R
import com.prinevo.tablet.common.databinding.ActivitySelectMajorBinding
import com.prinevo.tablet.common.ext.initBackTitleBar
import com.prinevo.tablet.common.ext.request
import com.prinevo.tablet.common.model.CourseTypeListModel
import com.prinevo.tablet.common.model.CourseTypeSubClassList
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.zjy.xbase.utils.ColorUtils

/**
 * Choosing the major: the company's majors, and the sub-majors of the one tapped; tapping a sub-major
 * keeps both in the BIG_/SMALL_SPECIALTY_KEY and _NAME_KEY preferences and closes the screen.
 */
class SelectMajorActivity : XActivity<ActivitySelectMajorBinding>() {
    private val vm by lazy { getViewModel(this, BaseVM::class.java) }
    /**
     * The major now selected: an empty Data until the list arrives, and the id both the highlight
     * and the sub-major request use.
     */
    private var big = CourseTypeListModel.Data()

    private val bigAdapter by lazy {
        object : RcvSingleAdapter<CourseTypeListModel.Data>(this, R.layout.item_big_specialty, listOf()) {
            override fun onBindView(holder: RcvHolder, itemData: CourseTypeListModel.Data, position: Int) {
                holder.findView<TextView>(R.id.tvBigDes).apply {
                    text = itemData.courseTypeName
                    setTextColor(ColorUtils.getColor(if (itemData.id == big.id) R.color.colorPrimary else R.color.text_color))
                }
            }
        }
    }

    private val smallAdapter by lazy {
        object : RcvSingleAdapter<CourseTypeSubClassList.Data.Sub>(this, R.layout.item_small_specialty, listOf()) {
            override fun onBindView(holder: RcvHolder, itemData: CourseTypeSubClassList.Data.Sub, position: Int) {
                holder.findView<TextView>(R.id.tvSmallDes).apply {
                    text = itemData.courseTypeSubclassName
                    setTextColor(
                        ColorUtils.getColor(if (itemData.id == sp.getString("SMALL_SPECIALTY_KEY")) R.color.colorPrimary else R.color.text_color)
                    )
                }
            }
        }
    }

    override fun initData() {
        initBackTitleBar("选择专业")
        binding.rvBigSpecialty.layoutManager = LinearLayoutManager(this)
        binding.rvBigSpecialty.adapter = bigAdapter
        binding.rvSmallSpecialty.layoutManager = GridLayoutManager(this, 3)
        binding.rvSmallSpecialty.adapter = smallAdapter
    }

    override fun initObserver() {
    }

    override fun setListener() {
        bigAdapter.setOnItemClickListener { _, item, _ ->
            big = item
            // A full redraw moves the highlight to the new major.
            bigAdapter.notifyDataSetChanged()
            binding.slSmallSpecialty.showLoading()
        }
        binding.slSmallSpecialty.onRefresh {
            // Sub-majors of big for the company: the old list is cleared first and only the first
            // entry's sublist is kept, so a reply with no entries gives the empty state. A failed
            // request shows the error state.
            vm.request({ BaseVM.client.courseTypeSubclassList(AppUtil.initDataBean.companyId, big.id).also { vm.process(it) } }, {
                smallAdapter.deleteDatas(smallAdapter.datas)
                smallAdapter.addDatas(it.data.firstOrNull()?.sublist.orEmpty())
                if (smallAdapter.dataSize == 0) showEmpty() else showContent()
            }, { showError() })
        }
        smallAdapter.setOnItemClickListener { _, item, _ ->
            sp.put("BIG_SPECIALTY_KEY", big.id)
            sp.put("BIG_SPECIALTY_NAME_KEY", big.courseTypeName)
            sp.put("SMALL_SPECIALTY_KEY", item.id)
            sp.put("SMALL_SPECIALTY_NAME_KEY", item.courseTypeSubclassName)
            finish()
        }
    }

    override fun initFinished() {
        vm.request({ BaseVM.client.courseTypeList(AppUtil.initDataBean.companyId).also { vm.process(it) } }, {
            bigAdapter.addDatas(it.data)
            // The saved major is preselected when it is in the list, otherwise the first; a saved
            // id missing from the reply selects entry 0. An empty list returns before any
            // sub-majors are loaded.
            big = it.data.firstOrNull { type -> type.id == sp.getString("BIG_SPECIALTY_KEY") } ?: it.data.firstOrNull() ?: return@request
            binding.slSmallSpecialty.showLoading()
        })
    }
}
