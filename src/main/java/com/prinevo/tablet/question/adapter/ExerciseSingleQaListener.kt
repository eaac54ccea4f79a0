/*
 * Binds a single question-and-answer exercise item: onCreate inflates the layout and onBind fills
 * it from a DoExerciseBeanModel. The bean is set on the data binding. ExerciseCommonUtil then
 * fills the numbered title, optional audio, images, the answer field, the reference answer and the
 * analysis. The answer field reports edits through a QaAnswerChangeCallback made for this position
 * and bean. An analysis video, when present, reuses the playback callbacks held by the outer
 * ExerciseAdapter.
 */
package com.prinevo.tablet.question.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.prinevo.tablet.common.bean.QuestionBankModel.DoExerciseBeanModel
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.common.utils.ExerciseCommonUtil
import com.prinevo.tablet.question.R
import com.prinevo.tablet.question.databinding.ItemExerciseQaSingleBinding
import com.zjy.xbase.utils.ClickUtils
import com.zjy.xbase.utils.ConvertUtils

/**
 * 问答题-单项
 *
 */
class ExerciseSingleQaListener(
    private val context: Context,
    private val adapter: ExerciseAdapter
) :
    OnMultiItemAdapterListener<DoExerciseBeanModel, DataBindingHolder<ItemExerciseQaSingleBinding>> {

    override fun onBind(
        holder: DataBindingHolder<ItemExerciseQaSingleBinding>,
        position: Int,
        item: DoExerciseBeanModel?
    ) {
        // A null item skips binding, leaving the recycled holder with its earlier content.
        item?.let { bean ->
            val binding = holder.binding
            // Hands the bean to the layout's data binding variable; the calls below set the
            // remaining views directly.
            binding.bean = bean
            // Numbering starts at one: position 0 gives "1.(" plus the formatted score and "分)".
            CommonUtil.processSpannableText(
                binding.tvTitle,
                "${position + 1}.(${CommonUtil.formatScoresNumber(bean.scores)}分)",
                bean.title
            )
            ExerciseCommonUtil.addAudioViewWhenUrlIsNotEmpty(
                binding.llAudioViewParent,
                context,
                bean.audioUrl
            )
            ExerciseCommonUtil.processIv(binding.ivTitleImg, bean.titleImg)
            // The callback captures this position and bean, so edits go to the bean bound at the
            // time the field was set up.
            ExerciseCommonUtil.processQaEt(
                binding.etAnswer,
                position,
                QaAnswerChangeCallback(position, bean)
            )
            // Each text view gets a fixed label together with the matching value from the bean.
            ExerciseCommonUtil.processQaTv(binding.tvCorrect, "参考答案", bean.qaCorrect)
            ExerciseCommonUtil.processQaTv(binding.tvAnalysis, "答案解析", bean.analysis)
            ExerciseCommonUtil.processIv(binding.ivAnalysisImg, bean.analysisimg)


            //**********************************视频**********************************************
            ExerciseCommonUtil.addVideoViewWhenUrlIsNotEmpty(
                binding.llAnalysisViewParent,
                context,
                bean.videoInfo,
                adapter.onStateChanged,
                adapter.progressListener,
                adapter.playingCallBack,
                adapter.videoAnalysisViewOnEnterFullScreen,
                adapter.videoAnalysisViewOnQuitFullScreen
            )
            //**********************************视频**********************************************

            //**********************************标记错题*******************************************
            ClickUtils.expandClickArea(binding.tvErrorCorrection, ConvertUtils.dp2px(25f))
            // Only TYPE_7 and TYPE_3_1 show the remove row, with its tap area widened by 25 dp;
            // other types centre the error-correction row instead.
            if (adapter.exerciseType == "TYPE_7" || adapter.exerciseType == "TYPE_3_1") {
                binding.llRemove.visibility = View.VISIBLE
                ClickUtils.expandClickArea(binding.tvRemove, ConvertUtils.dp2px(25f))
            } else {
                binding.llErrorCorrection.gravity = Gravity.CENTER
            }
            //**********************************标记错题*******************************************
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemExerciseQaSingleBinding> {
        // viewType is not consulted; this listener always inflates item_exercise_qa_single.
        return DataBindingHolder(R.layout.item_exercise_qa_single, parent)
    }
}
