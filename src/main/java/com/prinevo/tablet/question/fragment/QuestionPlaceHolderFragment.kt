/*
 * Serves as the question-bank home tab: it loads the banner for the user's company and wires six
 * entry buttons to their screens. initData requests the banners with the fragment's token.
 * initObserver rebuilds the banner adapter whenever QuestionPlaceHolderVM publishes a new list.
 * One entry builds its intent directly and two navigate by ARouter path with
 * FLAG_ACTIVITY_SINGLE_TOP. The last three share showQuestion and differ only in the type they
 * pass.
 */
package com.prinevo.tablet.question.fragment

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.prinevo.tablet.common.fragment.XFragment
import com.prinevo.tablet.common.utils.ARouterConst
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.question.activity.DoExerciseActivity
import com.prinevo.tablet.question.activity.NewShowQuestionActivity
import com.prinevo.tablet.question.databinding.FragmentQuestionPlaceHolderBinding
import com.prinevo.tablet.question.viewmodel.QuestionPlaceHolderVM
import com.zjy.xbase.utils.ActivityUtils

/**
 * The question tab: the question bank's banner and its entries (intelligent paper, past exam papers,
 * daily check-in, wrong-question book, favourites and answer records) for the chosen major.
 */
@Route(path = ARouterConst.QUESTION_FRAGMENT_URL)
class QuestionPlaceHolderFragment : XFragment<FragmentQuestionPlaceHolderBinding>() {

    private val questionPlaceHolderVM: QuestionPlaceHolderVM by lazy {
        getViewModel(this, QuestionPlaceHolderVM::class.java)
    }

    override fun initData() {
        questionPlaceHolderVM.listBankBanner(token, AppUtil.initDataBean.companyId)
    }

    override fun initObserver() {
        questionPlaceHolderVM.banners.observe(viewLifecycleOwner) {
            // A fresh adapter is set on each emission, so the banner's pages are exactly the
            // latest list.
            binding.banner.setAdapter(QuestionBannerImageAdapter(binding.banner, it))
        }
    }

    override fun setListener() {
        binding.mbIntelligentPaper.setOnClickListener {
            // Arguments are positional and their meaning is fixed by
            // DoExerciseActivity.createIntent, so their order must follow that signature.
            ActivityUtils.startActivity(
                DoExerciseActivity.createIntent(
                    requireContext(), "TYPE_2", true, "", LinkedHashMap(), "智能组卷", true, false, -1, -1
                )
            )
        }
        binding.mbPastPapers.setOnClickListener {
            // TYPE_KEY picks the past-papers mode of the practice screen; SINGLE_TOP reuses that
            // screen when it is already on top instead of stacking a copy.
            ARouter.getInstance().build(ARouterConst.PRACTICE_ACTIVITY_URL).withString("TYPE_KEY", "TYPE_PREVIOUS_EXAM_PAPERS")
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation()
        }
        binding.mbDailyClock.setOnClickListener {
            ARouter.getInstance().build(ARouterConst.DAILY_CLOCK_ACTIVITY_URL).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation()
        }
        // Types 0, 1 and 2 go to NewShowQuestionActivity unchanged, and its createIntent decides
        // what each one lists.
        binding.mbWrongTopic.setOnClickListener { showQuestion(0) }
        binding.mbCollect.setOnClickListener { showQuestion(1) }
        binding.mbRecord.setOnClickListener { showQuestion(2) }
    }

    override fun initFinished() {
    }

    private fun showQuestion(types: Int) {
        ActivityUtils.startActivity(NewShowQuestionActivity.createIntent(requireContext(), types))
    }
}
