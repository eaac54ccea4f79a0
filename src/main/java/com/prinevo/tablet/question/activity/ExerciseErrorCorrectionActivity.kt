/*
 * Collects an error report on a question. The bank id and a JSON map of ids arrive as Intent
 * extras written by createIntent. Submit checks the trimmed text, parses the map and builds a
 * SaveOrUpdateFeedbackReqBean. It sends the bean through DoExerciseFragmentVM and closes the
 * screen on success.
 */
package com.prinevo.tablet.question.activity

import android.content.Context
import android.content.Intent
import android.widget.EditText
import com.hjq.gson.factory.GsonFactory
import com.hjq.toast.ToastUtils
import com.prinevo.tablet.common.activity.XActivity
import com.prinevo.tablet.common.bean.SaveOrUpdateFeedbackReqBean
import com.prinevo.tablet.question.R
import com.prinevo.tablet.question.databinding.ActivityExerciseErrorCorrectionBinding
import com.prinevo.tablet.question.viewmodel.DoExerciseFragmentVM

/** Reports an error in a question (纠错): the user describes it and the report is sent. */
class ExerciseErrorCorrectionActivity : XActivity<ActivityExerciseErrorCorrectionBinding>() {
    private val vm by lazy { getViewModel(this, DoExerciseFragmentVM::class.java) }

    override fun initData() {
        getTitleBar()?.setTitle("纠错")
    }

    override fun initObserver() {}

    override fun setListener() {
        findViewById<android.view.View>(R.id.mbSubmit).setOnClickListener {
            val content = findViewById<EditText>(R.id.etContent).text.toString().trim()
            // Because of the trim, text made only of whitespace counts as empty.
            if (content.isEmpty()) {
                ToastUtils.show("请填写纠错内容")
                return@setOnClickListener
            }
            // A missing extra parses as "{}". The keys firstId to fiveId are then looked up, and
            // each absent key passes null into the bean.
            val ids: Map<String, String> = GsonFactory.getSingletonGson().fromJson(
                intent.getStringExtra(ID_MAP_KEY) ?: "{}", StringMapTypeToken().type
            )
            val bean = SaveOrUpdateFeedbackReqBean(
                intent.getStringExtra(BANK_ID_KEY) ?: "", token, content,
                ids["firstId"], ids["secondId"], ids["threeId"], ids["fourId"], ids["fiveId"]
            )
            showLoadingDialog()
            // Only a success callback is given, and on success the screen toasts and finishes.
            vm.saveOrUpdateFeedback(bean) {
                ToastUtils.show("提交成功")
                finish()
            }
        }
    }

    override fun initFinished() {}

    companion object {
        private const val BANK_ID_KEY = "BANK_ID_KEY"
        private const val ID_MAP_KEY = "ID_MAP_KEY"

        /**
         * The LinkedHashMap is turned into JSON with the shared Gson so it can travel as a string
         * extra.
         */
        fun createIntent(context: Context, bankId: String, idMap: LinkedHashMap<String, String>): Intent =
            Intent(context, ExerciseErrorCorrectionActivity::class.java)
                .putExtra(BANK_ID_KEY, bankId)
                .putExtra(ID_MAP_KEY, GsonFactory.getSingletonGson().toJson(idMap))
    }
}
