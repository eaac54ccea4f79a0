/*
 * Shows option rows whose key badge is coloured by the option's observable state, and redraws a
 * row when that state changes. Attaching to a RecyclerView registers one shared callback on each
 * option's state, and detaching removes it. A change rebinds only the row that owns the observable
 * that fired.
 */
package com.prinevo.tablet.question.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.Observable
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.prinevo.tablet.common.bean.QuestionBankModel
import com.prinevo.tablet.common.utils.ExerciseCommonUtil
import com.prinevo.tablet.question.R
import com.prinevo.tablet.question.manager.FontScaleManager

/**
 * The options of a question (key and text). Each row shows its option's state (normal, selected,
 * right, wrong) and follows it as it changes.
 */
class NewOptionAdapter(owner: LifecycleOwner, options: List<QuestionBankModel.Answer>) :
    BaseQuickAdapter<QuestionBankModel.Answer, QuickViewHolder>(options) {

    private val stateCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The identity match picks the exact option whose state fired; an unknown sender gives
            // -1 and is skipped.
            val index = items.indexOfFirst { it.state === sender }
            if (index >= 0) notifyItemChanged(index)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A vertical layout manager is set only when none is present.
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(context)
        // Only the options in the list at attach time are observed.
        items.forEach { it.state.addOnPropertyChangedCallback(stateCallback) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        items.forEach { it.state.removeOnPropertyChangedCallback(stateCallback) }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.item_do_exercise_option, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: QuestionBankModel.Answer?) {
        item ?: return
        val key = holder.getView<TextView>(R.id.tvOptionKey)
        key.text = item.key
        holder.getView<TextView>(R.id.tvOptionValue).text = item.value
        // Each state sets the background and text colour of the key badge only; the option text
        // keeps its layout colours. Any other value, null included, draws the normal badge,
        // #E0E0E0 with #333333 text.
        val (bg, fg) = when (item.state.get()) {
            ExerciseCommonUtil.OPTION_STATE_SELECTED -> "#1E88E5" to Color.WHITE
            ExerciseCommonUtil.OPTION_STATE_RIGHT -> "#43A047" to Color.WHITE
            ExerciseCommonUtil.OPTION_STATE_WRONG -> "#E53935" to Color.WHITE
            else -> "#E0E0E0" to Color.parseColor("#333333")
        }
        key.setBackgroundColor(Color.parseColor(bg))
        key.setTextColor(fg)
        // This runs on every bind, so each newly bound or rebound row goes through font scaling.
        FontScaleManager.applyFontScaleToAllViews(holder.itemView)
    }
}
