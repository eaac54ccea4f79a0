/*
 * Rebuilds the whole card from DoExerciseFragmentVM on each show and on each UPDATE_ADAPTER_EVENT.
 * It inflates one group per entry of questionTypeInfoMap, each with a grid of number cells. The
 * default EventBus carries messages both ways: the popup is registered only between onShow and
 * onDismiss. It posts CHANGE_QUESTION_POSITION_EVENT with a zero-based position, or
 * QUESTION_SUBMIT_EVENT, for other subscribers to act on.
 */
package com.prinevo.tablet.question.popup

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.bean.QuestionBankModel.DoExerciseBeanModel
import com.prinevo.tablet.question.R
import com.prinevo.tablet.question.activity.DoExerciseActivity
import com.prinevo.tablet.question.fragment.DoExerciseFragment
import com.prinevo.tablet.question.viewmodel.DoExerciseFragmentVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The question card: the paper's question numbers grouped by type, answered ones marked and the
 * current one outlined. A number jumps to its question; the button hands in the paper.
 */
class ShowQuestionCardPopup(context: Context, private val vm: DoExerciseFragmentVM) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.fragment_question_card

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.mbCardSubmit).setOnClickListener {
            // The popup itself does not submit anything; it closes and leaves the work to whoever
            // handles QUESTION_SUBMIT_EVENT.
            dismiss()
            EventBus.getDefault().post(BaseEventBean(DoExerciseActivity.QUESTION_SUBMIT_EVENT))
        }
    }

    override fun onShow() {
        super.onShow()
        // The check avoids the exception EventBus throws on a second register if the popup is
        // shown again before onDismiss has run.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        update()
    }

    override fun onDismiss() {
        super.onDismiss()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: BaseEventBean) {
        if (bean.type == "UPDATE_ADAPTER_EVENT") update()
    }

    private fun update() {
        val parent = findViewById<LinearLayout>(R.id.llCardParent)
        // Clearing first lets update run repeatedly without duplicating groups.
        parent.removeAllViews()
        val inflater = LayoutInflater.from(context)
        vm.questionTypeInfoMap.forEach { (types, positions) ->
            val group = inflater.inflate(R.layout.item_question_card_parent, parent, false)
            group.findViewById<TextView>(R.id.tvTypeName).text = types
            val grid = group.findViewById<GridLayout>(R.id.glOptions)
            // Positions past the end of dataBeans are skipped; for example, with 10 questions a
            // stored position 12 draws no cell, so a stale map never indexes out of range.
            positions.filter { it < vm.dataBeans.size }.forEach { pos ->
                val item = inflater.inflate(R.layout.item_question_card_option, grid, false)
                val num = item.findViewById<TextView>(R.id.tvNum)
                // Cells show one-based numbers, so position 0 reads 1.
                num.text = (pos + 1).toString()
                val done = isDone(vm.dataBeans[pos])
                num.setBackgroundColor(Color.parseColor(if (done) "#1E88E5" else "#E0E0E0"))
                num.setTextColor(if (done) Color.WHITE else Color.parseColor("#333333"))
                num.isSelected = pos == vm.lastPos
                // The current question is bracketed as well as selected; for example, lastPos 4
                // shows [5], and with lastPos -1 no cell matches.
                if (pos == vm.lastPos) num.text = "[${pos + 1}]"
                num.setOnClickListener {
                    // The payload is the zero-based position as a string, not the displayed
                    // number.
                    EventBus.getDefault().post(BaseEventBean(DoExerciseFragment.CHANGE_QUESTION_POSITION_EVENT, pos.toString()))
                }
                grid.addView(item)
            }
            parent.addView(group)
        }
    }

    /**
     * A question counts as answered when any of these holds something: either answer text, a
     * selected option, or, in any unit, a selected unit option or unit answer text.
     */
    private fun isDone(bean: DoExerciseBeanModel): Boolean =
        !bean.newMyAnswer.get().isNullOrEmpty() || !bean.newMyQaAnswer.get().isNullOrEmpty()
            || bean.answer.any { it.isSelected }
            || bean.unitList.any { u -> u.unitAnswer.any { it.isSelected } || !u.newMyQaAnswer.get().isNullOrEmpty() }
}
