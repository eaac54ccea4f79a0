/*
 * Lists liked videos. On first show and on refresh it requests page 1 of the like list for the
 * company, then on the UI thread binds each video's title, formatted duration and like count into
 * a two-line row. A tap opens the single-video player with the video URL and id. A failed request
 * shows the error state, and a reply after detachment is dropped.
 */
package com.prinevo.tablet.mine.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.activity.SingleVideoPlayActivity
import com.prinevo.tablet.common.fragment.XFragment
import com.prinevo.tablet.common.model.LikeVideoListModel
import com.prinevo.tablet.common.utils.ARouterConst
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.prinevo.tablet.mine.databinding.FragmentMyLikeVideoBinding
import com.zjy.xbase.utils.ActivityUtils
import com.zjy.xbase.utils.ThreadUtils

/**
 * 我的喜欢: the knowledge videos the user liked; a tap plays one.
 */
@Route(path = ARouterConst.MY_LIKE_VIDEO_FRAGMENT_URL)
@Suppress("DEPRECATION")
class MyLikeVideoFragment : XFragment<FragmentMyLikeVideoBinding>() {
    private val vm by lazy { getViewModel(this, BaseVM::class.java) }

    override fun initData() {
        binding.rvVideo.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun initObserver() {
    }

    override fun setListener() {
        binding.slParent.onRefresh { getData() }
    }

    override fun initFinished() {
        getData()
    }

    private fun getData() {
        binding.slParent.showLoading(refresh = false)
        vm.fire({
            // Only page 1 is fetched; this screen has no paging.
            val model = BaseVM.client.likeVideoList(token, 1, AppUtil.initDataBean.companyId)
            vm.process(model)
            ThreadUtils.runOnUiThread { if (isAdded) show(model.data) }
        }, { ThreadUtils.runOnUiThread { if (isAdded) binding.slParent.showError() } })
    }

    private fun show(list: MutableList<LikeVideoListModel.Data>) {
        binding.rvVideo.adapter = object : RcvSingleAdapter<LikeVideoListModel.Data>(requireContext(), android.R.layout.simple_list_item_2, list) {
            override fun onBindView(holder: RcvHolder, itemData: LikeVideoListModel.Data, position: Int) {
                holder.setTvText(android.R.id.text1, itemData.title)
                holder.setTvText(android.R.id.text2, "${CommonUtil.formatSeconds(itemData.duration)}  喜欢 ${itemData.likeCount}")
            }
        }.apply {
            setOnItemClickListener { _, item, _ ->
                ActivityUtils.startActivity(SingleVideoPlayActivity.createIntent(requireContext(), item.videoUrl, 0, true, "", item.id))
            }
        }
        // The empty state is decided from the same list the adapter was given.
        if (list.isEmpty()) binding.slParent.showEmpty() else binding.slParent.showContent()
    }
}
