/*
 * Lists the company's news page by page and opens a tapped item. getData fetches a page through
 * homeVM.newsList. On status "0" it records the page, clears the rows on page 1 and appends the
 * new ones, then turns load-more on or off and picks the empty or content state. Both refresh
 * gestures ask for page 1, and load-more asks for page + 1.
 */
package com.prinevo.tablet.home.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.prinevo.tablet.common.activity.XActivity
import com.prinevo.tablet.common.ext.initBackTitleBar
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.home.R
import com.prinevo.tablet.home.adapter.InformationAdapter
import com.prinevo.tablet.home.databinding.ActivityAllListBinding
import com.prinevo.tablet.home.viewmodel.NewHomeVM

/** All news of the chosen major, page by page; a tap opens the news. */
class AllInformationActivity : XActivity<ActivityAllListBinding>() {
    private val homeVM by lazy { getViewModel(this, NewHomeVM::class.java) }
    private lateinit var informationAdapter: InformationAdapter
    /**
     * Last page that loaded with status "0". A failed load leaves it unchanged, so load-more asks
     * for the same next page again.
     */
    private var page = 1

    override fun initData() {
        initBackTitleBar("资讯")
        informationAdapter = InformationAdapter(this, R.layout.item_information, listOf()).apply {
            setOnItemClickListener { _, item, _ ->
                showLoadingDialog()
                // The dialog opened above is closed by the callback newsSingle runs on completion.
                homeVM.newsSingle(item.id) { hideLoadingDialog() }
            }
        }
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = informationAdapter
    }

    override fun initObserver() {
    }

    override fun setListener() {
        binding.slParent.onRefresh { getData(1) }
        binding.refresh.setOnRefreshListener { getData(1) }
        binding.refresh.setOnLoadMoreListener { getData(page + 1) }
    }

    override fun initFinished() {
        binding.slParent.showLoading()
    }

    private fun getData(page: Int) {
        homeVM.newsList(AppUtil.initDataBean.companyId, page) { model ->
            binding.refresh.finishRefresh()
            // Both spinners stop, whichever gesture started the call.
            binding.refresh.finishLoadMore()
            if (model.status != "0") return@newsList binding.slParent.showError()
            this.page = page
            if (page == 1) informationAdapter.deleteDatas(informationAdapter.datas)
            informationAdapter.addDatas(model.data)
            // For example, with count 25, load-more stays on after 20 rows and turns off after 25.
            binding.refresh.setEnableLoadMore(informationAdapter.dataSize < model.count)
            if (informationAdapter.dataSize == 0) binding.slParent.showEmpty() else binding.slParent.showContent()
        }
    }
}
