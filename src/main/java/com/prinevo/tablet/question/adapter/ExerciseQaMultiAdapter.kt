/*
 * Renders each sub-question unit as a row and keeps the rows in step with each unit's
 * isShowAnalysis flag. When attached to a RecyclerView, one shared callback is registered on every
 * unit's flag and is removed again on detach; a flag change rebinds the row that owns it. Binding
 * fills in the stem, audio and image, and an answer box that reports edits to onAnswerChanged with
 * the row position. Only while the analysis is shown does it also fill in the reference answer,
 * analysis text, image and video, whose playback events go to the constructor's lambdas.
 */
package com.prinevo.tablet.question.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Observable
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.prinevo.tablet.common.bean.QuestionBankModel
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.common.utils.ExerciseCommonUtil
import com.prinevo.tablet.common.widget.video.SimpleCoverVideoView
import com.prinevo.tablet.question.R
import com.prinevo.tablet.question.manager.FontScaleManager

/**
 * The sub-questions of a question-and-answer package: each with its stem, an answer box (written
 * back through onAnswerChanged) and, once shown, the reference answer and analysis.
 */
class ExerciseQaMultiAdapter(
    private val myLifecycleOwner: LifecycleOwner,
    units: List<QuestionBankModel.Unit>,
    private val onAnswerChanged: QaMultiItemCallback,
    private val onStateChanged: (Boolean) -> Unit,
    private val progressListener: (Long, Long) -> Unit,
    private val playingCallBack: (QuestionBankModel.VideoInfo) -> Unit,
    private val videoAnalysisViewOnEnterFullScreen: (SimpleCoverVideoView) -> Unit,
    private val videoAnalysisViewOnQuitFullScreen: (SimpleCoverVideoView) -> Unit,
) : BaseQuickAdapter<QuestionBankModel.Unit, QuickViewHolder>(units) {

    /** Rebinds a unit when its analysis is shown or hidden. */
    private val analysisCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Matching by identity finds the unit that owns that exact observable. A sender not in
            // items gives -1 and is ignored.
            val index = items.indexOfFirst { it.isShowAnalysis === sender }
            if (index >= 0) notifyItemChanged(index)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A vertical list is supplied only when the host has set no layout manager, so a host's
        // own choice stays in place.
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(context)
        // Only units present at attach time get the callback; units added later are not observed
        // by it.
        items.forEach { it.isShowAnalysis.addOnPropertyChangedCallback(analysisCallback) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Unregistering keeps the units' flags from holding on to this adapter after it leaves the
        // RecyclerView.
        items.forEach { it.isShowAnalysis.removeOnPropertyChangedCallback(analysisCallback) }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_exercise_qa_multi_item, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: QuestionBankModel.Unit?) {
        item ?: return
        // A null flag counts as hidden.
        val shown = item.isShowAnalysis.get() == true
        // The prefix numbers rows from 1: position 0 gives "1.【types】(score分)" ahead of the title.
        CommonUtil.processSpannableText(
            holder.getView(R.id.tvTitle),
            "${position + 1}.【${item.types}】(${CommonUtil.formatScoresNumber(item.scores)}分)",
            item.title
        )
        ExerciseCommonUtil.addAudioViewWhenUrlIsNotEmpty(holder.getView(R.id.llAudioViewParent), context, item.audioUrl)
        ExerciseCommonUtil.processIv(holder.getView(R.id.ivTitleImg), item.titleImg)
        holder.getView<EditText>(R.id.etAnswer).run {
            // The no-op handler is set before setText and the reporting handler after it. If
            // processQaEt replaces the earlier handler, the stored text put in here is not passed
            // back to onAnswerChanged as a fresh edit.
            ExerciseCommonUtil.processQaEt(this, position) {}
            // A null stored answer shows an empty box, which also clears text left behind by a
            // recycled row.
            setText(item.newMyQaAnswer.get() ?: "")
            // Once the analysis is shown, the answer can no longer be edited.
            isEnabled = !shown
            ExerciseCommonUtil.processQaEt(this, position) { onAnswerChanged(position, it) }
        }
        val analysis = holder.getView<View>(R.id.llAnalysis)
        // Visibility is set on every bind, so a recycled row that showed an analysis hides it
        // again.
        analysis.visibility = if (shown) View.VISIBLE else View.GONE
        if (shown) {
            ExerciseCommonUtil.processQaTv(holder.getView<TextView>(R.id.tvCorrect), "参考答案", item.qaCorrect)
            ExerciseCommonUtil.processQaTv(holder.getView<TextView>(R.id.tvAnalysis), "答案解析", item.analysis)
            ExerciseCommonUtil.processIv(holder.getView<ImageView>(R.id.ivAnalysisImg), item.analysisimg)
            ExerciseCommonUtil.addVideoViewWhenUrlIsNotEmpty(
                holder.getView(R.id.llAnalysisViewParent), context, item.videoInfo, onStateChanged, progressListener,
                playingCallBack, videoAnalysisViewOnEnterFullScreen, videoAnalysisViewOnQuitFullScreen
            )
        }
        // This runs last, so font scaling covers everything filled in above, including the audio
        // and video views added into the row.
        FontScaleManager.applyFontScaleToAllViews(holder.itemView)
    }
}
