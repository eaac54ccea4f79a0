package com.prinevo.tablet.home.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.prinevo.tablet.common.activity.XActivity
import com.prinevo.tablet.common.bean.CourseClassListReqBean
import com.prinevo.tablet.common.ext.initBackTitleBar
import com.prinevo.tablet.common.utils.ARouterConst
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.home.R
import com.prinevo.tablet.home.adapter.NewHotCourseAdapter
import com.prinevo.tablet.home.databinding.ActivityAllListBinding
import com.prinevo.tablet.home.utils.HomeUtil
import com.prinevo.tablet.home.viewmodel.AllHotCourseVM

/** All hot courses of the chosen major, in the home page's style, page by page; a card opens its class. */
class AllHotCourseActivity : XActivity<ActivityAllListBinding>() {
    private val allHotCourseVM by lazy { getViewModel(this, AllHotCourseVM::class.java) }
    private lateinit var hotCourseAdapter: NewHotCourseAdapter

    override fun initData() {
        initBackTitleBar("热销课程")
        val style = intent.getIntExtra(STYLE_KEY, 1)
        hotCourseAdapter = NewHotCourseAdapter(this, allHotCourseVM.datas, style).apply {
            setOnChildClickListener(R.id.llParent) { _, _, item, _ ->
                ARouter.getInstance().build(ARouterConst.CLASS_COURSE_ACTIVITY_URL)
                    .withString("TITLE_KEY", item.className)
                    .withString("CLASS_ID_KEY", item.id)
                    .navigation()
            }
        }
        binding.rv.layoutManager = GridLayoutManager(this, HomeUtil.getHotCourseItemCount(style))
        binding.rv.adapter = hotCourseAdapter
    }

    override fun initObserver() {
    }

    override fun setListener() {
        binding.slParent.onRefresh { refreshData() }
        binding.refresh.setOnRefreshListener { refreshData() }
        binding.refresh.setOnLoadMoreListener { getData() }
    }

    override fun initFinished() {
        binding.slParent.showLoading()
    }

    private fun refreshData() {
        allHotCourseVM.datas.clear()
        allHotCourseVM.page = 1
        getData()
    }

    private fun getData() {
        allHotCourseVM.getData(
            CourseClassListReqBean(
                AppUtil.initDataBean.companyId, sp.getString("BIG_SPECIALTY_NAME_KEY"),
                sp.getString("SMALL_SPECIALTY_NAME_KEY"), allHotCourseVM.page, PAGE_SIZE, token
            )
        ) { model ->
            binding.refresh.finishRefresh()
            binding.refresh.finishLoadMore()
            binding.refresh.setEnableLoadMore(allHotCourseVM.datas.size < model.count)
            hotCourseAdapter.deleteDatas(hotCourseAdapter.datas)
            hotCourseAdapter.addDatas(allHotCourseVM.datas)
            if (model.status != "0") binding.slParent.showError()
            else if (allHotCourseVM.datas.isEmpty()) binding.slParent.showEmpty() else binding.slParent.showContent()
        }
    }

    companion object {
        private const val STYLE_KEY = "STYLE_KEY"
        private const val PAGE_SIZE = 10

        fun createIntent(context: Context, style: Int): Intent =
            Intent(context, AllHotCourseActivity::class.java).putExtra(STYLE_KEY, style)
    }
}
