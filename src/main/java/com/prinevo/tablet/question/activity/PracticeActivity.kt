/*
 * Lists the papers for the stored major in a refreshable list and opens a paper's exercises when
 * it is tapped. initData sets the title, list and refresh action and shows the loading state. The
 * refresh action calls getPapers, which asks PracticeVM with the two stored specialty names and
 * the title. The papers LiveData, observed in initObserver, then fills the list or shows the empty
 * state.
 */
package com.prinevo.tablet.question.activity

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.activity.XActivity
import com.prinevo.tablet.common.ext.initBackTitleBar
import com.prinevo.tablet.common.model.QuestionSubCategorySelectModel
import com.prinevo.tablet.common.utils.ARouterConst
import com.prinevo.tablet.question.R
import com.prinevo.tablet.question.databinding.ActivityPracticeBinding
import com.prinevo.tablet.question.viewmodel.PracticeVM
import com.zjy.xbase.utils.ActivityUtils

/**
 * The papers of the chosen major for a kind of practice (TYPE_KEY, e.g. past exam papers); a paper
 * opens its questions.
 */
@Route(path = ARouterConst.PRACTICE_ACTIVITY_URL)
class PracticeActivity : XActivity<ActivityPracticeBinding>() {

    private val practiceVM: PracticeVM by lazy { getViewModel(this, PracticeVM::class.java) }

    /**
     * A missing or unknown TYPE_KEY falls back to the past-exam title; getValue cannot throw here
     * because that key is in TITLES. The title is also sent as the last argument of the papers
     * query.
     */
    private val title by lazy { TITLES[intent.getStringExtra("TYPE_KEY")] ?: TITLES.getValue("TYPE_PREVIOUS_EXAM_PAPERS") }

    override fun initData() {
        initBackTitleBar(title)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.slParent.onRefresh { getPapers() }
        binding.slParent.showLoading()
    }

    override fun initObserver() {
        practiceVM.papers.observe(this) { papers ->
            binding.rvList.adapter = PaperAdapter(this, papers.toMutableList()).apply {
                // Each tap opens DoExerciseActivity for the tapped paper's id and subName, with an
                // empty map and fixed flags.
                setOnItemClickListener { _, paper, _ ->
                    ActivityUtils.startActivity(
                        DoExerciseActivity.createIntent(
                            this@PracticeActivity, "TYPE_1", true, paper.id, LinkedHashMap(), paper.subName, true, true, -1, -1
                        )
                    )
                }
            }
            // An empty result switches to the empty state instead of leaving a blank list.
            if (papers.isEmpty()) binding.slParent.showEmpty() else binding.slParent.showContent()
        }
    }

    override fun setListener() {
    }

    override fun initFinished() {
    }

    private fun getPapers() {
        // The trailing lambda shows the error state; successful results arrive through
        // practiceVM.papers, observed in initObserver.
        practiceVM.getPapers(token, sp.getString("BIG_SPECIALTY_NAME_KEY"), sp.getString("SMALL_SPECIALTY_NAME_KEY"), title) {
            binding.slParent.showError()
        }
    }

    private class PaperAdapter(context: Context, datas: MutableList<QuestionSubCategorySelectModel.Data>) :
        RcvSingleAdapter<QuestionSubCategorySelectModel.Data>(context, R.layout.item_practice_paper, datas) {
        override fun onBindView(holder: RcvHolder, itemData: QuestionSubCategorySelectModel.Data, position: Int) {
            holder.setTvText(R.id.tvTitle, itemData.subName)
            // Progress reads done over total, e.g. doneCount 3 and bankCount 20 give 已做3/20.
            holder.setTvText(R.id.tvDes, "已做${itemData.doneCount}/${itemData.bankCount}")
        }
    }

    companion object {
        private val TITLES = mapOf("TYPE_PREVIOUS_EXAM_PAPERS" to "历年真题")
    }
}
