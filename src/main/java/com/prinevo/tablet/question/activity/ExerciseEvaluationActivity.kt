/*
 * Shows the answer report for an exercise session. createIntent packs the results into Intent
 * extras, initData reads them back into fields, and updateUI draws them. Leaving through the title
 * bar's left button or the back key calls setResultData, which can post a refresh event. The two
 * buttons instead finish with a RESULT_KEY extra. Tapping the poster text fetches user and poster
 * data, keeps them for later taps and opens a poster popup. EventBus handlers share a saved image,
 * reload exercise data into DoExerciseFragmentVM, and treat a position change like a tap on "see
 * analysis".
 */
package com.prinevo.tablet.question.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View

import com.google.gson.reflect.TypeToken
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.gson.factory.GsonFactory
import com.plv.livescenes.chatroom.event.PLVEventHelper
import com.prinevo.tablet.common.R
import com.prinevo.tablet.common.activity.XActivity
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.bean.DoExercisePageEventBean
import com.prinevo.tablet.common.bean.QuestionBankModel
import com.prinevo.tablet.common.model.GetPosterModel
import com.prinevo.tablet.common.model.GetUserModel
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.question.R as QuestionR
import com.prinevo.tablet.question.databinding.ActivityExerciseEvaluationBinding
import com.prinevo.tablet.question.popup.PosterPopup
import com.prinevo.tablet.question.viewmodel.DoExerciseFragmentVM
import com.prinevo.tablet.question.viewmodel.ExerciseEvaluationVM
import com.zjy.xbase.utils.ClickUtils
import com.zjy.xbase.utils.ColorUtils
import com.zjy.xbase.utils.ConvertUtils
import com.zjy.xbase.utils.NumberUtils
import com.zjy.xbase.utils.SpanUtils
import com.zjy.xbase.utils.StringUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExerciseEvaluationActivity : XActivity<ActivityExerciseEvaluationBinding>(), View.OnClickListener {
    companion object {
        private const val TOTAL_KEY = "TOTAL_KEY"
        private const val RIGHT_KEY = "RIGHT_KEY"
        private const val USE_TIME_KEY = "USE_TIME_KEY"
        private const val SCORE_KEY = "SCORE_KEY"
        private const val TOTAL_SCORE_KEY = "TOTAL_SCORE_KEY"
        const val QUERY_ID_MAP_KEY = "QUERY_ID_MAP_KEY"
        private const val RECORD_PAGE = "RECORD_PAGE" //上次做到题目的pos
        const val TYPE_EXERCISE = "TYPE_EXERCISE"
        private const val TYPE_KEY = "TYPE_KEY"
        private const val DO_COUNT_KEY = "DO_COUNT_KEY"
        //保存成功的事件
        const val SAVE_FILE_SUCCESS_EVENT = "SAVE_FILE_SUCCESS_EVENT"
        //查看解析的key
        const val RESULT_DATA_SEE_ANALYSIS = "RESULT_DATA_SEE_ANALYSIS"
        //再做一次的key
        const val RESULT_DATA_DO_AGAIN = "RESULT_DATA_DO_AGAIN"
        const val RESULT_KEY = "RESULT_KEY"

        /**
         * The query id map is turned into a JSON string with the shared Gson so it can travel as a
         * String extra. initData parses it back with StringMapTypeToken.
         */
        fun createIntent(
            context: Context,
            type: String,
            useTime: Long,
            total: Int,
            right: Int,
            doCount: Int,
            score: Float,
            totalScore: Float,
            recordPage: Int,
            queryIdMap: Map<String, String>,
        ): Intent {
            return Intent(context, ExerciseEvaluationActivity::class.java).apply {
                putExtra(TYPE_KEY, type)
                putExtra(USE_TIME_KEY, useTime)
                putExtra(TOTAL_KEY, total)
                putExtra(RIGHT_KEY, right)
                putExtra(DO_COUNT_KEY, doCount)
                putExtra(SCORE_KEY, score)
                putExtra(TOTAL_SCORE_KEY, totalScore)
                putExtra(QUERY_ID_MAP_KEY, GsonFactory.getSingletonGson().toJson(queryIdMap))
                putExtra(RECORD_PAGE, recordPage)
            }
        }
    }

    /**
     * initData replaces this map with the one parsed from the Intent. setResultData then sends
     * that instance to the list page.
     */
    private var queryIdMap = mutableMapOf<String, String>() //查询id的映射,返回时随事件传回列表页面

    private var queryIdMapStr = ""
    /**
     * Its dataBeans list is checked in initFinished and replaced in the
     * SEND_EXERCISE_DATA_SUCCESS_EVENT branch of onEvent.
     */
    private val doExerciseFragmentVM by lazy { getViewModel(this, DoExerciseFragmentVM::class.java) }
    private val exerciseEvaluationVM by lazy { getViewModel(this, ExerciseEvaluationVM::class.java) }
    private var curType = TYPE_EXERCISE
    private var useTime = 0L
    private var total = 0
    private var right = 0
    private var doCount = 0//做过的题数
    private var score = 0f //得分
    private var totalScore = 0f//总分
    private var posterModel: GetPosterModel? = null
    private var userModel: GetUserModel? = null
    /**
     * Only values above zero trigger the refresh. The default -1 and a value of 0 both post
     * nothing.
     */
    private var recordPage = -1 //记录做题做到的页数pos,若大于0,返回时通知列表页面刷新数据

    /**
     * The left title-bar button runs setResultData before finish, so it notifies the list page the
     * same way onBackPressed does.
     */
    override fun initData() {
        getTitleBar()?.setTitle("答题报告")
        getTitleBar()?.setOnTitleBarListener(object : OnTitleBarListener {

            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                setResultData()
                finish()
            }
        })
        // Without an Intent there is nothing to show, so the screen closes before any field is
        // set.
        if (intent == null) {
            finish()
            return
        }
        val type = intent.getStringExtra(TYPE_KEY)
        //用时,秒为单位
        val useTime = intent.getLongExtra(USE_TIME_KEY, 0L)
        //总题量
        val total = intent.getIntExtra(TOTAL_KEY, 0)
        //答对数量
        val right = intent.getIntExtra(RIGHT_KEY, 0)
        //做过的题目数量
        val doCount = intent.getIntExtra(DO_COUNT_KEY, 0)
        //得分
        val score = intent.getFloatExtra(SCORE_KEY, 0f)
        //总分
        val totalScore = intent.getFloatExtra(TOTAL_SCORE_KEY, 0f)

        // A missing type ends the screen early, so the fields below keep their defaults. The
        // type!! assignment further down runs only after this check.
        if (StringUtils.isEmpty(type)) {
            finish()
            return
        }
        // Parses the JSON string that createIntent wrote back into a String-to-String map.
        queryIdMap = PLVEventHelper.gson.fromJson(
            intent.getStringExtra(QUERY_ID_MAP_KEY).toString(), StringMapTypeToken().type
        )
        queryIdMapStr = intent.getStringExtra(QUERY_ID_MAP_KEY).toString()
        recordPage = intent.getIntExtra(RECORD_PAGE, -1)
        curType = type!!
        this.useTime = useTime
        this.total = total
        this.right = right
        this.doCount = doCount
        this.score = score
        this.totalScore = totalScore
        updateUI()
    }

    /**
     * Both result buttons go to onClick. The poster text gets a tap area widened by 25dp,
     * converted to pixels.
     */
    override fun setListener() {
        binding.mbSeeAnalysis.setOnClickListener(this)
        binding.mbDoAgain.setOnClickListener(this)
        ClickUtils.expandClickArea(binding.tvPoster, ConvertUtils.dp2px(25f))
        binding.tvPoster.setOnClickListener {
            // User and poster data are cached after the first successful request, so later taps
            // open the popup without another request.
            if (userModel != null && posterModel != null) {
                showPosterPopup(userModel!!, posterModel!!)
            } else {
                //请求用户信息和海报信息
                showLoadingDialog()
                // On success both models are stored and then the popup is shown. The failure
                // callback does nothing.
                exerciseEvaluationVM.getPosterData(token, AppUtil.getInitDataBean().companyId, { user, poster ->
                    userModel = user
                    posterModel = poster
                    showPosterPopup(user, poster)
                }, { })
            }
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            QuestionR.id.mbSeeAnalysis, QuestionR.id.mbDoAgain -> {
                val intent = Intent()
                // The view id picks the RESULT_KEY value: mbSeeAnalysis sends
                // RESULT_DATA_SEE_ANALYSIS and mbDoAgain sends RESULT_DATA_DO_AGAIN.
                val type = if (v.id == QuestionR.id.mbSeeAnalysis) {
                    RESULT_DATA_SEE_ANALYSIS
                } else {
                    RESULT_DATA_DO_AGAIN
                }
                intent.putExtra(RESULT_KEY, type)
                // The result code is always RESULT_CANCELED. The caller must read
                // RESULT_KEY to tell "see analysis" from "do again". This path does not call
                // setResultData, so no refresh event is posted.
                setResult(RESULT_CANCELED, intent)
                finish()
            }
        }
    }

    override fun initObserver() {}

    /**
     * When the shared list is empty, this asks for the exercise data. A list posted back as
     * SEND_EXERCISE_DATA_SUCCESS_EVENT is handled in onEvent.
     */
    override fun initFinished() {
        if (doExerciseFragmentVM.dataBeans.isEmpty()) {
            //数据加载
            EventBus.getDefault().post(BaseEventBean("GET_EXERCISE_DATA_EVENT"))
        }
    }

    /**
     * Builds "得分" with the score in the primary colour, followed by "/总分" and the total. The
     * progress ring runs from 0 to total and is filled to doCount. The average time is useTime
     * divided by doCount, kept to two places. For example, 125s over 4 answered questions shows
     * 31.25s. When doCount is 0 this step is skipped, so the average text keeps what the layout
     * gives it.
     */
    private fun updateUI() {
        SpanUtils.with(binding.tvScoreDes).append("得分").append(CommonUtil.formatScoresNumber(score)).setForegroundColor(ColorUtils.getColor(R.color.colorPrimary))
            .append("/总分" + CommonUtil.formatScoresNumber(totalScore)).create()
        binding.tvDoCount.text = doCount.toString()
        binding.tvTotal.text = total.toString()
        binding.cp.maxProgress = total
        binding.cp.progress = doCount
        binding.tvUseTime.text = "${useTime}s"
        if (doCount > 0) {
            binding.tvAverageTime.text = "${NumberUtils.format(useTime / doCount.toFloat(), 2)}s"
        }
    }


    //返回时把结果数据传递回去
    private fun setResultData() {
        // For example, recordPage 3 posts DoExercisePageEventBean(3, queryIdMap). A recordPage of
        // -1 posts nothing.
        if (recordPage > 0) {
            //通知列表页面进行刷新
            EventBus.getDefault().post(DoExercisePageEventBean(recordPage, queryIdMap))
        }
    }

    /**
     * Runs on the main thread because every branch touches views, popups or the ViewModel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: BaseEventBean) {
        when (bean.type) {
            SAVE_FILE_SUCCESS_EVENT -> {
                // Asks whether to share the saved picture. The "是" button expects bean.data to be
                // the saved image's Uri and shares it as image/jpeg. "否" only closes the popup.
                dialogUtil.showPopup(
                    CommonUtil.processXPopupBuilder(dialogUtil.builder).asConfirm(
                        "", "已保存到系统相册,是否立即分享？", "否",
                        "是", {
                            val uri = bean.data as Uri
                            CommonUtil.share("image/jpeg", uri, "分享到")
                        }, { }, false, R.layout.popup_center_confirm
                    )
                )
            }

            "SEND_EXERCISE_DATA_SUCCESS_EVENT" -> {
                //数据加载
                val dataBeans: MutableList<QuestionBankModel.DoExerciseBeanModel> = GsonFactory.getSingletonGson().fromJson(
                    bean.data.toString(), object : TypeToken<MutableList<QuestionBankModel.DoExerciseBeanModel>>() {}.type
                )//若有题目已显示解析则直接更新数据,否则延时重新获取数据
                // The new list is accepted only if at least one question has isShowAnalysis set to
                // true. Otherwise the request is posted again after 1000ms. For example, a list of
                // 10 questions with none showing analysis leads to another GET_EXERCISE_DATA_EVENT
                // one second later, and this repeats until a list with analysis arrives.
                val success = dataBeans.any { it.isShowAnalysis.get() == true }
                if (success) {
                    //重新赋值
                    doExerciseFragmentVM.dataBeans = dataBeans
                    // Replacing the list does not refresh any adapter by itself. This event asks
                    // the page that shows the questions to redraw.
                    EventBus.getDefault().post(BaseEventBean("UPDATE_ADAPTER_EVENT"))
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        EventBus.getDefault().post(BaseEventBean("GET_EXERCISE_DATA_EVENT"))
                    }, 1000)
                }
            }


            "CHANGE_QUESTION_POSITION_EVENT" -> {
                // Goes through onClick, so the screen finishes with RESULT_DATA_SEE_ANALYSIS and
                // posts no refresh event.
                binding.mbSeeAnalysis.performClick()
            }
        }
    }

    /**
     * Posts the same list-refresh event as the left title-bar button before the screen closes.
     */
    override fun onBackPressed() {
        setResultData()
        finish()
        super.onBackPressed()
    }

    /**
     * Saving the poster writes to shared storage, so the popup opens only inside the permission
     * callback. It can be dismissed by touching outside it or pressing back.
     */
    fun showPosterPopup(userModel: GetUserModel, posterModel: GetPosterModel) {
        /**
         * 点击海报实际上是要保存海报图片到手机
         * 所以需要检查是否有外部存储器的权限
         */
        CommonUtil.requestExternalStoragePermission(this) {
            //已经开启写文件权限
            dialogUtil.showPopup(
                CommonUtil.processXPopupBuilder(dialogUtil.builder).dismissOnTouchOutside(true).dismissOnBackPressed(true)
                    .asCustom(PosterPopup(this@ExerciseEvaluationActivity, userModel, posterModel))
            )
        }

    }

}
