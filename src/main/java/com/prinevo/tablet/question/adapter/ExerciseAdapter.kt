/*
 * Binds the exercise list into pages, picking one of five layouts for each item from its types
 * text. Choice pages and shared-stem or shared-option pages build a nested option list on every
 * bind. Question-and-answer types are handed to separate listener objects that receive this
 * adapter. The item list is the view model's dataBeans, so option taps, analysis toggles and "see
 * all" write straight into the shared beans and then signal the view model through
 * exerciseChanged. A font scale observer, plus a pass on every bind, keeps text size in line with
 * FontScaleManager.
 */
package com.prinevo.tablet.question.adapter

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.prinevo.tablet.common.bean.QuestionBankModel
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.common.utils.ExerciseCommonUtil
import com.prinevo.tablet.common.widget.video.SimpleCoverVideoView
import com.prinevo.tablet.question.R
import com.prinevo.tablet.question.databinding.ItemExerciseMultiBinding
import com.prinevo.tablet.question.databinding.ItemExerciseSingleBinding
import com.prinevo.tablet.question.manager.FontScaleManager
import com.prinevo.tablet.question.viewmodel.DoExerciseFragmentVM
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.zjy.xbase.utils.ClickUtils
import com.zjy.xbase.utils.ConvertUtils
import com.zjy.xbase.utils.ScreenUtils

/**
 * The list given to the base class is doExerciseVM.dataBeans itself, so items and the view model
 * read the same objects. The five callbacks are only forwarded to the analysis video views and to
 * ExerciseMultiAdapter.
 */
class ExerciseAdapter(val myLifecycleOwner: LifecycleOwner,
                      context: Context,
                      val doExerciseVM: DoExerciseFragmentVM,
                      val onStateChanged: (Boolean) -> Unit,
                      val progressListener: (Long, Long) -> Unit,
                      val playingCallBack: (QuestionBankModel.VideoInfo) -> Unit,
                      val videoAnalysisViewOnEnterFullScreen: (SimpleCoverVideoView) -> Unit,
                      val videoAnalysisViewOnQuitFullScreen: (SimpleCoverVideoView) -> Unit) :
        BaseMultiItemAdapter<QuestionBankModel.DoExerciseBeanModel>(doExerciseVM.dataBeans) {
    /**
     * Type codes returned by onItemViewType; each has exactly one addItemType registration in
     * init.
     */
    companion object {
        /** 单选题、多选题 **/
        private const val TYPE_SINGLE = 0

        /** 共用选项、共用题干 **/
        private const val TYPE_MULTI = 1

        /** 问答题型 **/
        private const val TYPE_QA_SINGLE = 2

        /** 问答题干 **/
        private const val TYPE_QA_MULTI = 3

        /** 未知 **/
        private const val TYPE_UN_KNOW = 4
    }

    /**
     * Both choice onBind paths compare this against "TYPE_7" and "TYPE_3_1": when it equals
     * either, the remove row is shown, otherwise the error-correction row is centred. It is empty
     * by default, so the remove row keeps whatever visibility the layout gives it.
     */
    var exerciseType = "";

    /**
     * Only stores the value; pages already bound keep their state until they are bound again.
     */
    fun setRemove(exerciseType: String){
        this.exerciseType = exerciseType
    }

    /**
     * Each scale emission is applied to the whole attached RecyclerView, while onBindViewHolder
     * covers pages bound later.
     */
    init {
        FontScaleManager.observeFontScale(myLifecycleOwner) { scale ->
            FontScaleManager.applyFontScaleToAllViews(this.recyclerView) }

        // 单选题、多选题的Item布局
        addItemType(TYPE_SINGLE, object : OnMultiItemAdapterListener<QuestionBankModel.DoExerciseBeanModel, DataBindingHolder<ItemExerciseSingleBinding>> {

            override fun onCreate(context: Context, parent: ViewGroup, itemType: Int): DataBindingHolder<ItemExerciseSingleBinding> {
                return DataBindingHolder(R.layout.item_exercise_single, parent)
            }

            override fun onBind(holder: DataBindingHolder<ItemExerciseSingleBinding>, position: Int, item: QuestionBankModel.DoExerciseBeanModel?) {
                // A null item leaves the holder untouched.
                item?.let { bean ->
                    holder.binding.run {
                        this.bean = bean

                        Log.e("请求", "问题: ${bean.title}")
                        Log.e("请求", "答案: ${bean.answer}")
                        Log.e("请求", "解析: ${bean.analysis}")
                        Log.e("请求", "解析图片: ${bean.analysisimg}")

                        // The title prefix is the 1-based number plus the score, e.g. position 2
                        // with a score formatted as 5 gives "3.(5分)" ahead of the title text.
                        CommonUtil.processSpannableText(tvTitle, "${position + 1}.(${CommonUtil.formatScoresNumber(bean.scores)}分)", bean.title)

                        // 1、处理音频播放器
                        ExerciseCommonUtil.addAudioViewWhenUrlIsNotEmpty(llAudioViewParent, context, bean.audioUrl)

                        // 2、处理题干中图片
                        ExerciseCommonUtil.processIv(ivTitleImg, bean.titleImg)

                        // 3、处理选项内容
                        rvQuestion.run {
                            itemAnimator = null
                            setHasFixedSize(true)

                            // A new option adapter is made on every bind from bean.answer, so
                            // selection state lives in the bean's option objects, not in the
                            // adapter.
                            val qAdapter = NewOptionAdapter(myLifecycleOwner, bean.answer)
                            qAdapter.animationEnable = false
                            qAdapter.setOnItemClickListener { _, _, optionPosition ->
                                qAdapter.getItem(optionPosition)?.let { opt->
                                    val isShowAnalysis = bean.isShowAnalysis.get() ?: false
                                    // Taps are ignored once analysis is shown for this item or the
                                    // exercise is submitted, so answers are frozen after either.
                                    if (!isShowAnalysis && !doExerciseVM.isSubmit) {
                                        // 未提交或者未查看解析才能进行操作！

                                        // 点击了条目
                                        opt.isSelected = !opt.isSelected

                                        // For single choice, every other selected option is
                                        // cleared after the toggle, leaving at most one; tapping
                                        // the selected option again clears it, leaving none.
                                        // Multiple choice keeps every toggle.
                                        if (bean.types == "单选题") {
                                            for ((index, option) in bean.answer.withIndex()) {
                                                if (option.isSelected && index != optionPosition) option.isSelected = false
                                            }
                                        }

                                        // 更新本条数据
                                        bean.newMyAnswer.set(CommonUtil.getMyAnswer(bean.answer))

                                        // Redraws the options from the updated selection;
                                        // newMyAnswer is set just before from the same list, so
                                        // both agree.
                                        ExerciseCommonUtil.processOptionUI(bean, bean.answer)
                                    }
                                }
                            }

                            adapter = qAdapter
                            // Returning false leaves touches to the nested list's normal handling;
                            // the hover listener returns true only for hover-move, consuming just
                            // those events.
                            setOnTouchListener { _, event ->
                                false
                            }
                            setOnHoverListener { _, event -> event.action == MotionEvent.ACTION_HOVER_MOVE }
                        }

                        // 4、处理答案解析
                        ExerciseCommonUtil.processTvAnalysis(tvAnalysis, bean.analysis)

                        // 5、处理解析中图片
                        ExerciseCommonUtil.processIv(ivAnalysisImg, bean.analysisimg)

                        // 6、处理解析中视频播放器
                        ExerciseCommonUtil.addVideoViewWhenUrlIsNotEmpty(llAnalysisViewParent,
                            context,
                            bean.videoInfo,
                            onStateChanged,
                            progressListener,
                            playingCallBack,
                            videoAnalysisViewOnEnterFullScreen,
                            videoAnalysisViewOnQuitFullScreen)

                        // 7、处理纠错按钮
                        ClickUtils.expandClickArea(holder.binding.tvErrorCorrection, ConvertUtils.dp2px(25f))
                        // Example: with exerciseType "TYPE_7" the else branch shows llRemove and
                        // widens tvRemove's tap area by 25dp; with any other value only the
                        // gravity changes.
                        if(exerciseType != "TYPE_7" && exerciseType != "TYPE_3_1"){
                            holder.binding.llErrorCorrection.gravity = Gravity.CENTER
                        }else{
                            holder.binding.llRemove.setVisibility(View.VISIBLE)
                            ClickUtils.expandClickArea(holder.binding.tvRemove, ConvertUtils.dp2px(25f))
                        }


                    }
                }
            }
        })
                // 共用选项/共用题干的Item布局
                .addItemType(TYPE_MULTI, object : OnMultiItemAdapterListener<QuestionBankModel.DoExerciseBeanModel, DataBindingHolder<ItemExerciseMultiBinding>> {

                    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemExerciseMultiBinding> {
                        return DataBindingHolder(R.layout.item_exercise_multi, parent)
                    }

                    override fun onBind(holder: DataBindingHolder<ItemExerciseMultiBinding>, position: Int, item: QuestionBankModel.DoExerciseBeanModel?) {
                        item?.let { bean ->
                            holder.binding.run {
                                // 题干高度允许的最大值
                                nsTitle.setMaxHeight((ScreenUtils.getScreenHeight() * 0.25).toInt())

                                CommonUtil.processSpannableText(tvTitle, "${position + 1}.(${CommonUtil.formatScoresNumber(bean.scores)}分)", bean.title)

                                // 处理音频播放器
                                ExerciseCommonUtil.addAudioViewWhenUrlIsNotEmpty(llAudioViewParent, context, bean.audioUrl)

                                // 处理题干中图片
                                ExerciseCommonUtil.processIv(ivTitleImg, bean.titleImg)

                                // 处理纠错按钮
                        ClickUtils.expandClickArea(tvErrorCorrection, ConvertUtils.dp2px(25f))
                        // Same rule as on the choice page, checked again on every bind.
                        if(exerciseType != "TYPE_7" && exerciseType != "TYPE_3_1"){
                            llErrorCorrection.gravity = Gravity.CENTER
                        }else{
                            llRemove.setVisibility(View.VISIBLE)
                            ClickUtils.expandClickArea(tvRemove, ConvertUtils.dp2px(25f))
                        }

                                // 处理选项内容
                                rvQuestion.run {
                                    // Each entry of bean.unitList becomes a row of
                                    // ExerciseMultiAdapter; MultiAnswerCallback receives the bean,
                                    // this adapter and the page position.
                                    val mAdapter = ExerciseMultiAdapter(myLifecycleOwner, bean.unitList,
                                            MultiAnswerCallback(bean, this@ExerciseAdapter, position),
                                            onStateChanged, progressListener, playingCallBack,
                                            videoAnalysisViewOnEnterFullScreen, videoAnalysisViewOnQuitFullScreen)
                                    // Unlike the choice page, setHasFixedSize is not called here,
                                    // and the item animator is cleared after the adapter is set.
                                    mAdapter.animationEnable = false
                                    adapter = mAdapter
                                    itemAnimator = null
                                    setOnTouchListener { _, event ->
                                        false
                                    }
                                    setOnHoverListener { _, event -> event.action == MotionEvent.ACTION_HOVER_MOVE }
                                }
                            }
                        }
                    }
                })
                // 问答题型的Item布局
                .addItemType(TYPE_QA_SINGLE, ExerciseSingleQaListener(context, this))
                // 问答题干的Item布局
                .addItemType(TYPE_QA_MULTI, ExerciseMultiQaListener(context, this))
                // 未知题型的Item布局
                .addItemType(TYPE_UN_KNOW, object : OnMultiItemAdapterListener<QuestionBankModel.DoExerciseBeanModel, QuickViewHolder> {

                    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                        // A full page that names no content, as ViewPager2 needs every page to fill it.
                        return QuickViewHolder(R.layout.item_exercise_un_know, parent)
                    }

                    // Nothing to bind, since the layout shows no item data.
                    override fun onBind(holder: QuickViewHolder, position: Int, item: QuestionBankModel.DoExerciseBeanModel?) {
                    }
                })
                .onItemViewType { position, list ->
                    when (list[position].types) {
                        "单选题" -> TYPE_SINGLE
                        "多选题" -> TYPE_SINGLE
                        "共用选项" -> TYPE_MULTI
                        "共用题干" -> TYPE_MULTI
                        "问答题型" -> TYPE_QA_SINGLE
                        "问答题干" -> TYPE_QA_MULTI
                        else -> TYPE_UN_KNOW
                    }
                }
    }

    /**
     * Runs the base bind first, then scales text in the fresh item view, so new pages match the
     * current scale without waiting for an emission.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: QuestionBankModel.DoExerciseBeanModel?) {
        super.onBindViewHolder(holder, position, item)

        // 直接调用全局方法处理新Item
        FontScaleManager.applyFontScaleToAllViews(holder.itemView)
    }

    /**
     * 是否显示解析了，切换状态
     */
    fun seeAnalysis(pos: Int) {
        // Out-of-range positions do nothing, including any position on an empty list where
        // itemCount is 0.
        if (pos in 0 until itemCount) {
            // Null is treated as hidden, so the first call on a fresh item shows the analysis.
            val isShowAnalysis = !(items[pos].isShowAnalysis.get() ?: false)
            items[pos].isShowAnalysis.set(isShowAnalysis)
            // The parent's answers and every unit's answers are redrawn with the same new flag, so
            // a shared-stem page flips as a whole.
            ExerciseCommonUtil.processOptionUI(items[pos].answer, items[pos].correct, isShowAnalysis)
            items[pos].unitList.forEach {
                it.isShowAnalysis.set(isShowAnalysis)
                ExerciseCommonUtil.processOptionUI(it.unitAnswer, it.correct, isShowAnalysis)
            }

            // Pauses the shared player so analysis video stops whenever the view is toggled.
            GSYVideoManager.onPause()
            // Observers of exerciseChanged learn of the toggle; no notifyItemChanged is issued, so
            // the page relies on the bound observable fields.
            doExerciseVM.exerciseChanged.value = true
        }
    }

    /**
     * Unlike seeAnalysis this only sets the flag to true and never toggles. It first updates every
     * bean's do state through updateAllDoState, and it does not pause video.
     */
    fun seeAllAnalysis() {
        ExerciseCommonUtil.updateAllDoState(doExerciseVM.dataBeans)
        items.forEach {
            it.isShowAnalysis.set(true)
            ExerciseCommonUtil.processOptionUI(it.answer, it.correct, true)
            it.unitList.forEach { unit ->
                unit.isShowAnalysis.set(true)
                ExerciseCommonUtil.processOptionUI(unit.unitAnswer, unit.correct, true)
            }
        }

        // Signalled once after all items are updated, not once per item.
        doExerciseVM.exerciseChanged.value = true
    }
}
