/*
 * Binds each question unit into a list row with a numbered title, optional audio, a title image, a
 * nested option list, and an analysis section with text, image and video. Taps on an option go to
 * onOptionClickListener as the row position and the option index. Video state, progress, playback
 * start and full-screen changes are passed straight through to the constructor callbacks. Font
 * scaling works in two steps: the observer registered on attach asks for a full rebind, and every
 * bind applies the current scale to the whole row's view tree.
 */
package com.prinevo.tablet.question.adapter

import android.content.Context
import android.view.InputDevice
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.prinevo.tablet.common.bean.QuestionBankModel
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.common.utils.ExerciseCommonUtil
import com.prinevo.tablet.common.widget.video.SimpleCoverVideoView
import com.prinevo.tablet.question.R
import com.prinevo.tablet.question.databinding.ItemExerciseMultiItemBinding
import com.prinevo.tablet.question.manager.FontScaleManager

class ExerciseMultiAdapter(
    private val myLifecycleOwner: LifecycleOwner,
    datas: List<QuestionBankModel.Unit>,
    private val onOptionClickListener: (Int, Int) -> Unit,
    private val onStateChanged:(Boolean)->Unit,
    private val progressListener:(Long,Long)->Unit,
    private val playingCallBack: (QuestionBankModel.VideoInfo) -> Unit,//开始播放回调
    private val videoAnalysisViewOnEnterFullScreen: (SimpleCoverVideoView) -> Unit,// 全屏
    private val videoAnalysisViewOnQuitFullScreen: (SimpleCoverVideoView) -> Unit,// 退出全屏
) : BaseQuickAdapter<QuestionBankModel.Unit, DataBindingHolder<ItemExerciseMultiItemBinding>>(datas){

    // 字体缩放变化后刷新列表
    private val fontScaleObserver = Observer<Float> { notifyDataSetChanged() }

    /**
     * The adapter's one observer is tied to myLifecycleOwner; a later attach registers nothing
     * more. A font-scale change rebinds every row, so onBindViewHolder reapplies the scale.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // 注册字体缩放监听器
        FontScaleManager.observeFontScale(myLifecycleOwner, fontScaleObserver)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemExerciseMultiItemBinding>,
        position: Int,
        item: QuestionBankModel.Unit?
    ) {

        // A null item leaves the binding as it was, but the font scale below is still applied to
        // the row.
        item?.let {
            val bind = holder.binding
            bind.bean = item
            CommonUtil.processSpannableText(
                bind.tvTitle,
                "${position.plus(1)}.【${it.types}】(${CommonUtil.formatScoresNumber(it.scores)}分)",
                it.title
            )
            ExerciseCommonUtil.addAudioViewWhenUrlIsNotEmpty(
                bind.llAudioViewParent,
                context,
                it.audioUrl
            )
            ExerciseCommonUtil.processIv(bind.ivTitleImg, it.titleImg)

            bind.rvQuestion.apply {
                // A new option adapter is built on every bind, so a rebind after a font change or
                // an answer update replaces the old option list entirely.
                adapter = NewOptionAdapter(myLifecycleOwner,it.unitAnswer).apply {
                    animationEnable = false
                }.apply {
                    // The outer position is the one captured when this row was bound, so the
                    // callback gets (row position, option index).
                    setOnItemClickListener { adapter, view, optionPosition ->
                        onOptionClickListener.invoke(position, optionPosition)
                    }
                }

                // 禁用条目动画
                itemAnimator = null
                // Returning false leaves each touch event to the RecyclerView's normal handling.
                setOnTouchListener { _, _ -> false }
                // 消费悬停移动事件
                setOnHoverListener { _, event -> event.action == MotionEvent.ACTION_MOVE }
            }

            ExerciseCommonUtil.processTvAnalysis(bind.tvAnalysis, item.analysis)
            ExerciseCommonUtil.processIv(bind.ivAnalysisImg, item.analysisimg)
            // The analysis video gets all six playback and full-screen callbacks unchanged, so the
            // host sees video events from any row.
            ExerciseCommonUtil.addVideoViewWhenUrlIsNotEmpty(bind.llAnalysisViewParent,context,item.videoInfo,onStateChanged,progressListener,playingCallBack,videoAnalysisViewOnEnterFullScreen,videoAnalysisViewOnQuitFullScreen)
        }

        // 统一应用字体缩放到整个item视图
        FontScaleManager.applyFontScaleToAllViews(holder.itemView)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemExerciseMultiItemBinding> {
        // The binding for item_exercise_multi_item is inflated into the holder that
        // onBindViewHolder later fills.
        return DataBindingHolder(R.layout.item_exercise_multi_item, parent)

    }
    private fun myAddOnItemTouchListener(recyclerView: RecyclerView) {
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            private var lastEventTime: Long = 0
            private val EVENT_THROTTLE_MS = 15 // 事件节流时间

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // 仅处理触控笔事件
                if ((e.source and InputDevice.SOURCE_STYLUS) == InputDevice.SOURCE_STYLUS) {
                    when (e.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            // 禁用动画
                            rv.itemAnimator = null
                            lastEventTime = e.eventTime
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // 事件节流
                            if (e.eventTime - lastEventTime < EVENT_THROTTLE_MS) {
                                return true
                            }
                            lastEventTime = e.eventTime
                        }
                    }
                }
                return false
            }
        })
    }

}
