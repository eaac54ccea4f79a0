/*
 * Binds a multi-part question-and-answer exercise item in a multi-type list: onCreate inflates the
 * item layout, and onBind fills the numbered title, optional audio and title image from a
 * DoExerciseBeanModel. Each bind builds a new ExerciseQaMultiAdapter over the bean's unitList for
 * the nested list. It hands that adapter the lifecycle owner and video callbacks held by the outer
 * ExerciseAdapter, so the nested rows use the parent's playback handling. The outer adapter's
 * exerciseType decides whether the remove row appears.
 */
package com.prinevo.tablet.question.adapter

import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.prinevo.tablet.common.bean.QuestionBankModel.DoExerciseBeanModel
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.common.utils.ExerciseCommonUtil
import com.prinevo.tablet.question.R
import com.prinevo.tablet.question.databinding.ItemExerciseQaMultiBinding
import com.zjy.xbase.utils.ClickUtils
import com.zjy.xbase.utils.ConvertUtils
import com.zjy.xbase.utils.ScreenUtils

/**
 * 问答-多项
 *
 */
class ExerciseMultiQaListener(
    private val context: Context,
    private val adapter: ExerciseAdapter
) :
    OnMultiItemAdapterListener<DoExerciseBeanModel, DataBindingHolder<ItemExerciseQaMultiBinding>> {

    override fun onBind(
        holder: DataBindingHolder<ItemExerciseQaMultiBinding>,
        position: Int,
        item: DoExerciseBeanModel?
    ) {
        // A null item skips all binding, so the recycled holder keeps whatever it last showed.
        item?.let { bean ->
            val binding = holder.binding
            // Caps the title scroll area at a quarter of the screen height, truncated to whole
            // pixels; for example, a 1600 px screen gives 400 px.
            binding.nsTitle.setMaxHeight((ScreenUtils.getScreenHeight()*0.25).toInt())
            // Items are numbered from one, so position 2 yields "3.(" followed by the formatted
            // score and "分)".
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

            //*******************************问答集合**********************************************
            val qaMultiAdapter: ExerciseQaMultiAdapter =
                ExerciseQaMultiAdapter(
                    adapter.myLifecycleOwner,
                    bean.unitList,
                    QaMultiItemCallback(bean),
                    adapter.onStateChanged,
                    adapter.progressListener,
                    adapter.playingCallBack,
                    adapter.videoAnalysisViewOnEnterFullScreen,
                    adapter.videoAnalysisViewOnQuitFullScreen,
                )
            // The nested adapter is rebuilt on every bind with a QaMultiItemCallback tied to this
            // bean, so its rows never carry state from a previously bound bean. Both its entry
            // animation and the list's item animator are off.
            qaMultiAdapter.animationEnable = false
            binding.rvQuestion.adapter = qaMultiAdapter
            binding.rvQuestion.itemAnimator = null
            // onTouch never consumes a touch, so the nested list still scrolls and handles clicks
            // as usual.
            binding.rvQuestion.setOnTouchListener(::onTouch)
            // Hover-move events are consumed here and skip the list's own hover handling, while
            // other hover actions pass through.
            binding.rvQuestion.setOnHoverListener(::onHoverMove)
            //*******************************问答集合**********************************************

            //**********************************标记错题*******************************************
            ClickUtils.expandClickArea(binding.tvErrorCorrection, ConvertUtils.dp2px(25f))
            // Only these two exercise types reveal the remove row, with its tap area widened by 25
            // dp; every other type centres the error-correction row instead.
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
    ): DataBindingHolder<ItemExerciseQaMultiBinding> {
        // viewType is not consulted; this listener always inflates item_exercise_qa_multi into
        // parent.
        return DataBindingHolder(R.layout.item_exercise_qa_multi, parent)
    }

    private fun onTouch(view: View, event: MotionEvent): Boolean {
        return false
    }
    private fun onHoverMove(view: View, event: MotionEvent): Boolean {
        return event.action == MotionEvent.ACTION_HOVER_MOVE
    }
}
