/*
 * Lists the free trial videos of the chosen major in a grid, page by page, and plays a tapped one.
 * getData sends companyId, the two major names stored in sp and the page to homeVM.noFreeList. On
 * status "0" it records the page, clears the rows on page 1, appends the new ones, and sets
 * load-more and the empty or content state.
 */
package com.prinevo.tablet.home.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.gson.factory.GsonFactory
import com.prinevo.tablet.common.activity.VideoPlayerActivity
import com.prinevo.tablet.common.activity.XActivity
import com.prinevo.tablet.common.bean.NoFreeListReqBean
import com.prinevo.tablet.common.ext.initBackTitleBar
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.home.adapter.ListeningAdapter
import com.prinevo.tablet.home.databinding.ActivityAllListBinding
import com.prinevo.tablet.home.utils.HomeUtil
import com.prinevo.tablet.home.viewmodel.NewHomeVM

/** All free trial videos of the chosen major, page by page; a tap plays the list from that video. */
class AllListeningActivity : XActivity<ActivityAllListBinding>() {
    private val homeVM by lazy { getViewModel(this, NewHomeVM::class.java) }
    private lateinit var listeningAdapter: ListeningAdapter
    private var page = 1

    override fun initData() {
        initBackTitleBar("免费试听")
        listeningAdapter = ListeningAdapter(this, listOf()).apply {
            // The player gets the tapped index, the last loaded page and every loaded row,
            // serialized to JSON with the shared Gson instance.
            setOnItemClickListener { _, _, i ->
                startActivity(
                    VideoPlayerActivity.createIntent(
                        this@AllListeningActivity, "TYPE_ALL_LISTENING", i, page, GsonFactory.getSingletonGson().toJson(datas), null
                    )
                )
            }
        }
        // getCurHomeStyle returns 1, and the span ignores the style: 4 columns on tablets, 2 on
        // phones.
        binding.rv.layoutManager = GridLayoutManager(this, HomeUtil.getListeningItemCount(homeVM.getCurHomeStyle()))
        binding.rv.adapter = listeningAdapter
    }

    override fun initObserver() {
    }

    override fun setListener() {
        binding.slParent.onRefresh { getData(1) }
        binding.refresh.setOnRefreshListener { getData(1) }
        // page is the last page that loaded successfully, so after pages 1 and 2 this asks for
        // page 3.
        binding.refresh.setOnLoadMoreListener { getData(page + 1) }
    }

    override fun initFinished() {
        binding.slParent.showLoading()
    }

    private fun getData(page: Int) {
        homeVM.noFreeList(
            NoFreeListReqBean(
                AppUtil.initDataBean.companyId, sp.getString("BIG_SPECIALTY_NAME_KEY"), sp.getString("SMALL_SPECIALTY_NAME_KEY"), page
            )
        ) { model ->
            binding.refresh.finishRefresh()
            binding.refresh.finishLoadMore()
            if (model.status != "0") return@noFreeList binding.slParent.showError()
            this.page = page
            if (page == 1) listeningAdapter.deleteDatas(listeningAdapter.datas)
            listeningAdapter.addDatas(model.data)
            // Load-more stays on only while fewer rows are shown than the server's total count.
            binding.refresh.setEnableLoadMore(listeningAdapter.dataSize < model.count)
            if (listeningAdapter.dataSize == 0) binding.slParent.showEmpty() else binding.slParent.showContent()
        }
    }
}
