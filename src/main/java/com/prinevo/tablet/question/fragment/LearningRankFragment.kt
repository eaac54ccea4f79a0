/*
 * Shows the learning ranking for the user's company as a vertical list. initData sets the layout
 * manager and asks DailyClockVM for the first ranking page. initObserver installs a new
 * RankAdapter each time the ranking result arrives, so the list shows the latest reply. The view
 * model is created through getViewModel on first use.
 */
package com.prinevo.tablet.question.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.fragment.XFragment
import com.prinevo.tablet.common.model.ListRankModel
import com.prinevo.tablet.common.utils.ARouterConst
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.question.R
import com.prinevo.tablet.question.databinding.FragmentLearningRankBinding
import com.prinevo.tablet.question.viewmodel.DailyClockVM

/**
 * The learning ranking of the daily check-in: the company's users by days signed in and questions done.
 */
@Route(path = ARouterConst.LEARNING_RANK_FRAGMENT_URL)
class LearningRankFragment : XFragment<FragmentLearningRankBinding>() {

    private val dailyClockVM: DailyClockVM by lazy { getViewModel(this, DailyClockVM::class.java) }

    override fun initData() {
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        // Only page 1 is requested; nothing here loads further pages.
        dailyClockVM.listRank(1, AppUtil.initDataBean.companyId)
    }

    override fun initObserver() {
        dailyClockVM.getListRankModel().observe(viewLifecycleOwner) {
            // Replacing the adapter instead of updating it resets the list to its top on every new
            // reply.
            binding.rvList.adapter = RankAdapter(requireContext(), it.data)
        }
    }

    override fun setListener() {
    }

    override fun initFinished() {
    }

    private class RankAdapter(context: Context, datas: MutableList<ListRankModel.Data>) :
        RcvSingleAdapter<ListRankModel.Data>(context, R.layout.item_learning_rank, datas) {
        override fun onBindView(holder: RcvHolder, itemData: ListRankModel.Data, position: Int) {
            holder.setTvText(R.id.tvRank, itemData.rank.toString())
            holder.setTvText(R.id.tvNickName, itemData.nickname)
            // The counts are inserted as they are; for example, signInCount 5 and bankCount 120
            // put 5 and 120 into the label's two slots.
            holder.setTvText(R.id.tvDes, "打卡${itemData.signInCount}天  做题${itemData.bankCount}道")
        }
    }
}
