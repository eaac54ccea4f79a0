/*
 * Shows a horizontal category strip and a grid of the videos held in KnowLedgeVM, filtered to the
 * chosen category. getData resets to page 1 and loads the categories and the first video page;
 * pull-to-refresh repeats it, and load-more adds further pages to the same list. Each finished
 * video load calls showVideos, which rebuilds the grid through the category filter. A tap opens
 * the player with the shown videos as JSON.
 */
package com.prinevo.tablet.knowledge.fragment

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.gson.factory.GsonFactory
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.R
import com.prinevo.tablet.common.activity.VideoPlayerActivity
import com.prinevo.tablet.common.fragment.XLazyLoadFragment
import com.prinevo.tablet.common.model.ListKnowledgeCategoryModel
import com.prinevo.tablet.common.utils.ARouterConst
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.home.adapter.ListeningAdapter
import com.prinevo.tablet.knowledge.databinding.FragmentKnowledgeBinding
import com.prinevo.tablet.knowledge.viewmodel.KnowLedgeVM
import com.zjy.xbase.utils.ColorUtils
import com.zjy.xbase.utils.DeviceUtils

/**
 * The knowledge tab: the knowledge categories of the chosen sub-major and its knowledge videos, page by
 * page, shown for the chosen category; a tap plays the shown videos from that one. Reloaded on resume
 * when the sub-major changed.
 */
@Route(path = ARouterConst.KNOWLEDGE_FRAGMENT_URL)
class KnowLedgeFragment : XLazyLoadFragment<FragmentKnowledgeBinding>() {
    private val knowLedgeVM by lazy { getViewModel(this, KnowLedgeVM::class.java) }
    /**
     * Id of the chosen category; empty means 全部, with no filter applied.
     */
    private var categoryId = ""
    private lateinit var videoAdapter: ListeningAdapter
    private lateinit var categoryAdapter: RcvSingleAdapter<ListKnowledgeCategoryModel.Data>

    override fun lazyInitData() {
        categoryAdapter = object : RcvSingleAdapter<ListKnowledgeCategoryModel.Data>(requireContext(), R.layout.item_knowledge_category, listOf()) {
            override fun onBindView(holder: RcvHolder, itemData: ListKnowledgeCategoryModel.Data, position: Int) {
                holder.findView<TextView>(R.id.tvName).apply {
                    text = itemData.categoryName
                    // The chosen category is drawn in colorPrimary and the rest in text_color.
                    setTextColor(ColorUtils.getColor(if (itemData.id == categoryId) R.color.colorPrimary else R.color.text_color))
                }
            }
        }
        binding.rvCategory.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvCategory.adapter = categoryAdapter
        videoAdapter = ListeningAdapter(requireContext(), listOf())
        // Four columns on a tablet, two otherwise.
        binding.rv.layoutManager = GridLayoutManager(requireContext(), if (DeviceUtils.isTablet()) 4 else 2)
        binding.rv.adapter = videoAdapter
    }

    override fun lazyInitObserver() {
    }

    override fun lazySetListener() {
        categoryAdapter.setOnItemClickListener { _, item, _ ->
            categoryId = item.id
            // A full redraw lets both the old and the new chosen rows recolour.
            categoryAdapter.notifyDataSetChanged()
            showVideos()
        }
        // i is the position in the filtered list shown, which matches the JSON of
        // videoAdapter.datas rather than the full list in the view model.
        videoAdapter.setOnItemClickListener { _, _, i ->
            startActivity(
                VideoPlayerActivity.createIntent(
                    requireContext(), "TYPE_KNOWLEDGE", i, knowLedgeVM.page, GsonFactory.getSingletonGson().toJson(videoAdapter.datas), null
                )
            )
        }
        binding.slParent.onRefresh { getData() }
        binding.refresh.setOnRefreshListener { getData() }
        // Load-more asks for the view model's current page without resetting it or the chosen
        // category.
        binding.refresh.setOnLoadMoreListener { getVideos() }
    }

    override fun lazyInitFinished() {
    }

    private fun getData() {
        knowLedgeVM.page = 1
        categoryId = "" // the videos may come before the categories: shown under 全部 either way
        // A result that arrives after the fragment is detached is dropped. The strip is rebuilt
        // with a leading 全部 entry whose id is empty.
        knowLedgeVM.getCategories { model ->
            if (!isAdded) return@getCategories
            categoryAdapter.deleteDatas(categoryAdapter.datas)
            categoryAdapter.addDatas(listOf(ListKnowledgeCategoryModel.Data("", "全部")) + model.data)
        }
        // Videos are requested alongside the categories, not after them.
        getVideos()
    }

    private fun getVideos() {
        knowLedgeVM.getVideos(token, sp.getString("SMALL_SPECIALTY_NAME_KEY"), AppUtil.initDataBean.companyId) { model ->
            if (!isAdded) return@getVideos
            // Both indicators are stopped, whichever gesture started the load.
            binding.refresh.finishRefresh()
            binding.refresh.finishLoadMore()
            // A status other than "0" shows the error state and keeps the videos already loaded.
            if (model.status != "0") return@getVideos binding.slParent.showError()
            // Page 1 replaces the list; later pages are appended.
            if (knowLedgeVM.page == 1) knowLedgeVM.videos.clear()
            knowLedgeVM.videos.addAll(model.data)
            // For example, with count 25, load-more stays on after 20 videos are loaded and turns
            // off once all 25 are in.
            binding.refresh.setEnableLoadMore(knowLedgeVM.videos.size < model.count)
            showVideos()
        }
    }

    private fun showVideos() {
        videoAdapter.deleteDatas(videoAdapter.datas)
        videoAdapter.addDatas(knowLedgeVM.videos.filter { categoryId.isEmpty() || it.categoryId == categoryId })
        // The empty state shows when no loaded video matches the chosen category.
        if (videoAdapter.dataSize == 0) binding.slParent.showEmpty() else binding.slParent.showContent()
    }

    override fun onResume() {
        super.onResume()
        val smallSpecialty = sp.getString("SMALL_SPECIALTY_KEY")
        // Reloads when the sub-major changed since the last resume, or when none has been recorded
        // yet.
        if (smallSpecialty != knowLedgeVM.lastSmallSpecialty || knowLedgeVM.lastSmallSpecialty.isEmpty()) {
            knowLedgeVM.lastSmallSpecialty = smallSpecialty
            // StateLayout's showLoading fires the onRefresh block set in lazySetListener, which
            // runs getData.
            binding.slParent.showLoading()
        }
    }
}
