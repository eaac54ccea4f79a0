/*
 * Runs one question-bank exercise session. It reads the launch extras into a mode string, query
 * ids and flags, and may ask whether to resume the last position. It then loads the question list
 * through DoExerciseActivityVM, using a request chosen by the mode, and hands the list to
 * DoExerciseFragmentVM and the embedded DoExerciseFragment. The two view models hold the shared
 * state: dataBeans is the live question list, dataBeansBackup is its deep copy, isSubmit switches
 * between answering and analysis, and doQuestionTime counts seconds. Submitting goes event,
 * confirm dialog, submit(true), evaluation screen, and that screen's result decides whether to
 * restart, relaunch or close.
 */
package com.prinevo.tablet.question.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import com.google.gson.reflect.TypeToken
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.gson.factory.GsonFactory
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.prinevo.tablet.common.activity.XActivity
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.bean.DoExercisePageEventBean
import com.prinevo.tablet.common.bean.QuestionBankModel.DoExerciseBeanModel
import com.prinevo.tablet.common.bean.SaveUpdateBean
import com.prinevo.tablet.common.bean.SubmitBanksReqBean
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.question.R
import com.prinevo.tablet.question.databinding.ActivityDoExerciseBinding
import com.prinevo.tablet.question.fragment.DoExerciseFragment
import com.prinevo.tablet.question.manager.FontScaleManager
import com.prinevo.tablet.question.popup.FontScalePopupWindow
import com.prinevo.tablet.question.popup.ShowDrawingEditionPopup
import com.prinevo.tablet.question.popup.ShowQuestionCardPopup
import com.prinevo.tablet.question.viewmodel.DoExerciseActivityVM
import com.prinevo.tablet.question.viewmodel.DoExerciseFragmentVM
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.zjy.xbase.utils.ActivityUtils
import com.zjy.xbase.utils.LogUtils
import com.zjy.xbase.utils.StringUtils
import com.zjy.xbase.utils.ThreadUtils
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen host whose setup is split across the XActivity hooks initData, initObserver, setListener
 * and initFinished, plus the resume/pause pair that drives the timer and partial submits.
 */
class DoExerciseActivity : XActivity<ActivityDoExerciseBinding>() {

    /**
     * Both view models are obtained with this activity as owner, and the same doExerciseFragmentVM
     * instance is handed to both popups, so answers, lastPos and isSubmit are read and written in
     * one place.
     */
    private val doExerciseVM by lazy { getViewModel(this, DoExerciseActivityVM::class.java) }
    private val doExerciseFragmentVM by lazy { getViewModel(this, DoExerciseFragmentVM::class.java) }

    /**
     * Set by initCountDownTimer and stopped by cancelTimer; it runs only while the activity is
     * resumed and the paper is not submitted.
     */
    private var countDownTimer: Timer? = null
    private val gson by lazy { GsonFactory.getSingletonGson() }
    /**
     * Built once in initData as a copy of queryIdMap plus token and page; it is sent from onPause
     * only when mPage is above zero.
     */
    private lateinit var dataMap: MutableMap<String, Any>
    private var isNewBank: Boolean = false
    /**
     * Handles the result of ExerciseEvaluationActivity, started by
     * jumpToExerciseEvaluationActivity. The RESULT_KEY extra picks between staying, restarting or
     * closing.
     */
    private val onExerciseEvaluationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.data != null) {
                // RESULT_DATA_SEE_ANALYSIS leaves the screen open in its submitted state,
                // RESULT_DATA_DO_AGAIN restarts, and any other key behaves like a missing result:
                // report the page and close.
                when (it.data!!.getStringExtra("RESULT_KEY")) {
                    "RESULT_DATA_SEE_ANALYSIS" -> {
                        // empty
                    }
                    "RESULT_DATA_DO_AGAIN" -> {
                        // 再做一次
                        if (type == TYPE_2 || type == TYPE_5) {
                            // These two modes restart in place. They clear the submitted flag, set
                            // lastPos to -1 so updateSeeAnalysisBtnText skips until a question is
                            // shown, and refill dataBeans with a Gson round-trip copy of
                            // dataBeansBackup. Because it is a copy, the backup stays untouched
                            // and can serve the next retry too.
                            doExerciseFragmentVM.run {
                                isSubmit = false
                                lastPos = -1
                                dataBeans.clear()
                                dataBeans.addAll(
                                    gson.fromJson(
                                        gson.toJson(dataBeansBackup),
                                        object : TypeToken<List<DoExerciseBeanModel>>() {}.type
                                    )
                                )
                            }

                            // Zeroed before initCountDownTimer so the first tick of the new run
                            // shows zero seconds; without it the clock would continue from the
                            // submitted run.
                            doExerciseVM.run {
                                doQuestionTime = 0
                            }

                            // 重新开始计时
                            initCountDownTimer()

                            // 更新数据
                            val doExerciseFragment =
                                supportFragmentManager.findFragmentById(R.id.doExerciseFragment) as DoExerciseFragment
                            // Rebuilds the fragment list from position 0; the broadcast that
                            // follows lets other UPDATE_ADAPTER_EVENT subscribers refresh as well.
                            doExerciseFragment.updateAdapter(0, "")
                            EventBus.getDefault().post(BaseEventBean("UPDATE_ADAPTER_EVENT"))

                            // isSubmit is false again here, so this restores the answering buttons
                            // and hides the analysis indicators.
                            updateUI()
                        } else {
                            // Other modes restart by launching a new instance with the same extras
                            // except showContinueDialog false, so the new screen loads at once
                            // without asking to resume; this instance then finishes.
                            ActivityUtils.startActivity(
                                createIntent(
                                    this,
                                    type,
                                    isNewBank,
                                    queryId,
                                    queryIdMap,
                                    title,
                                    showAnalysisBtn,
                                    false,
                                    doExerciseFragmentVM.level,
                                    mPage
                                )
                            )
                            finish()
                        }
                    }
                    else -> {
                        // Unknown result key: the page is reported through setResultData before
                        // closing.
                        setResultData()
                        finish()
                    }
                }
            } else {
                // No data came back, for example when the evaluation screen was left without
                // setting a result; close the same way.
                setResultData()
                finish()
            }
        }
    /**
     * Lazily built on first use and then reused; onEvent dismisses it on
     * CLOSE_QUESTION_CARD_POPUP_EVENT.
     */
    private val showQuestionCardPopup by lazy {
        CommonUtil.processXPopupBuilder(XPopup.Builder(this)).run {
            dismissOnTouchOutside(true)
            dismissOnBackPressed(true)
            asCustom(ShowQuestionCardPopup(this@DoExerciseActivity, doExerciseFragmentVM))
        }
    }

    /**
     * Touches outside do not close it, and it has no dimmed background and no open animation. The
     * question underneath stays visible, and only back dismisses it.
     */
    private val showDrawingEditionPopup by lazy {
        CommonUtil.processXPopupBuilder(XPopup.Builder(this)).run {
            dismissOnTouchOutside(false)
            dismissOnBackPressed(true)
            hasShadowBg(false)
            animationDuration(0)
            asCustom(ShowDrawingEditionPopup(this@DoExerciseActivity, userId, doExerciseFragmentVM))
        }
    }

    /**
     * After the user picks a size, the new scale is pushed to every view under llRoot through
     * FontScaleManager, the same call onResume makes.
     */
    private val fontScalePopupWindow by lazy {
        FontScalePopupWindow(
            this,
            FontScaleManager.getMyStandardTextSize(),
            object : FontScalePopupWindow.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // 重新应用字体大小
                    binding.llRoot?.let { FontScaleManager.applyFontScaleToAllViews(it) }
                }
            }
        )
    }

    // 添加字体大小管理
    private var mPage = -1

    private val PREF_FONT_SCALE = "font_scale"
    private val DEFAULT_FONT_SCALE = 1.0f
    private var mFontScale = DEFAULT_FONT_SCALE

    /**
     * Named TypeToken subclasses give Gson the full generic type for each map or list parse below.
     */
    private inner class QueryIdMapType : TypeToken<MutableMap<String, String>>()
    private inner class DataMapType : TypeToken<MutableMap<String, Any>>()
    private inner class ItemMapType : TypeToken<MutableMap<String, Any>>()
    private inner class BackupListType : TypeToken<MutableList<DoExerciseBeanModel>>()
    private inner class RankMapType : TypeToken<MutableMap<String, String>>()
    private inner class TypeMapType : TypeToken<MutableMap<String, String>>()

    /**
     * Mode string from the intent; getAndSetData, updateUI, submit and the retry branch all switch
     * on it.
     */
    private var type = ""
    private var queryId = ""
    private var queryIdMap: MutableMap<String, String> = mutableMapOf()
    private var title = ""
    private var showAnalysisBtn = true
    private var showContinueDialog = true

    private var queryIdMapStr: String = ""
    private var ivPen: AppCompatImageView? = null
    private var tvBig: TextView? = null
    private var tvMiddle: TextView? = null

    /**
     * Replaced in getDoExerciseInfoNew by the fragment's listSaveUpdateBeanNew, which decides
     * which questions a submit scores.
     */
    private var listSaveUpdateBean = arrayListOf<SaveUpdateBean>()
    private var doExerciseBeanModelList: ArrayList<DoExerciseBeanModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resize mode shrinks the window when the soft keyboard opens instead of letting the
        // keyboard cover the lower part of the screen.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    private var tvFontScale: AppCompatImageView? = null
    /**
     * Relies on tvFontScale having been looked up in initData. While it is still null, the safe
     * call attaches no listener.
     */
    private fun initFontScaleListener() {
        tvFontScale?.setOnClickListener {
            fontScalePopupWindow.showAsDropDown(tvFontScale)
        }
    }

    override fun initData() {

        // -1 means no page was given; every page-related step (dataMap save, setResultData) is
        // guarded by mPage > 0.
        mPage = intent.getIntExtra(PAGE, -1)
        doExerciseFragmentVM.level = intent.getIntExtra(FROM_LEVEL, 1)

        type = "${intent.getStringExtra(TYPE_KEY)}"
        isNewBank = intent.getBooleanExtra(IS_NEW_BANK_KEY, false)
        queryId = "${intent.getStringExtra(QUERY_ID_KEY)}"
        queryIdMapStr = "${intent.getStringExtra(RESULT_QUERY_ID_MAP)}"
        // Parses the JSON that createIntent wrote from the caller's map; the same map is passed on
        // to the evaluation screen and to relaunches.
        queryIdMap = gson.fromJson("${intent.getStringExtra(QUERY_ID_MAP_KEY)}", QueryIdMapType().type)
        title = "${intent.getStringExtra(TITLE_KEY)}"
        // For one specific companyId, the analysis button is shown no matter what the caller asked
        // for.
        showAnalysisBtn = if (AppUtil.getInitDataBean().companyId == "qilinjiaoyu") {
            true
        } else {
            intent.getBooleanExtra(SHOW_ANALYSIS_BTN_KEY, true)
        }
        showContinueDialog = intent.getBooleanExtra(SHOW_CONTINUE_DIALOG_KEY, true)

        doExerciseFragmentVM.curType = type
        LogUtils.i("TYPE:$type\nQUERY_ID:$queryId\nTITLE:$title")

        // A JSON round trip gives a separate map, so adding token and page here never changes
        // queryIdMap.
        dataMap = gson.fromJson(gson.toJson(queryIdMap), DataMapType().type)
        dataMap["token"] = token
        dataMap["page"] = mPage

        // The title-bar back arrow follows the same rule as the hardware back key: close at once
        // after submission, otherwise go through askCloseDoExerciseActivity.
        getTitleBar()?.run {
            setTitle(this@DoExerciseActivity.title)

            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                    super.onLeftClick(titleBar)

                    if (doExerciseFragmentVM.isSubmit) {
                        setResultData()
                        finish()
                    } else {
                        askCloseDoExerciseActivity()
                    }
                }
            })
        }

        // Sets the button layout from the current isSubmit before any data arrives.
        updateUI()

        // 添加注解笔按钮
        ivPen = findViewById(com.prinevo.tablet.common.R.id.iv_pen)

        // 添加字体大小调节按钮
        tvFontScale = findViewById(com.prinevo.tablet.common.R.id.iv_font_scale)
        tvFontScale?.visibility = View.VISIBLE
        ivPen?.visibility = View.VISIBLE
        // 设置注解笔点击事件
        ivPen?.setOnClickListener {
            // 显示注解笔弹窗
            showDrawingEditionPopup.show()
        }
        // Both toolbar icons pick night or day artwork from the current theme.
        if (isDarkMode()) {
            ivPen?.setImageResource(com.prinevo.tablet.common.R.mipmap.ic_pen_night)
        } else {
            ivPen?.setImageResource(com.prinevo.tablet.common.R.mipmap.ic_pen)
        }
        if (isDarkMode()) {
            tvFontScale?.setImageResource(com.prinevo.tablet.common.R.mipmap.ic_font_scale_night)
        } else {
            tvFontScale?.setImageResource(com.prinevo.tablet.common.R.mipmap.ic_font_scale)
        }
    }

        /**
         * exerciseChanged refreshes the show/hide-analysis label. deleteChanged switches to the
         * empty view once every question has been removed.
         */
        override fun initObserver() {
        doExerciseFragmentVM.run {
            exerciseChanged.observe(this@DoExerciseActivity) {
                updateSeeAnalysisBtnText()
            }

            deleteChanged.observe(this@DoExerciseActivity) {
                if (dataBeans.isEmpty()) {
                    binding.slParent.showEmpty()
                }
            }
        }

        // 设置字体大小调节按钮点击事件
        initFontScaleListener()
    }

    /**
     * Each button looks the fragment up by id and casts it, so the layout must always contain
     * DoExerciseFragment under that id.
     */
    override fun setListener() {
        // 初始化刷新
        binding.slParent.onRefresh {
            // Pull-to-refresh reruns the same mode request; processData then replaces dataBeans
            // and the backup.
            getAndSetData(type)
        }

        // 查看解析
        binding.mbSeeAnalysis.setOnClickListener {
            val doExerciseFragment =
                supportFragmentManager.findFragmentById(R.id.doExerciseFragment) as DoExerciseFragment
            doExerciseFragment.seeAnalysis()
        }

        // 上一题
        binding.mbPreQuestion.setOnClickListener {
            val doExerciseFragment =
                supportFragmentManager.findFragmentById(R.id.doExerciseFragment) as DoExerciseFragment
            doExerciseFragment.seePreQuestion()
        }

        // 下一题
        binding.mbNextQuestion.setOnClickListener {
            val doExerciseFragment =
                supportFragmentManager.findFragmentById(R.id.doExerciseFragment) as DoExerciseFragment
            doExerciseFragment.seeNextQuestion()
        }

        // 题卡
        binding.mbQuestionCard?.setOnClickListener {
            showQuestionCardPopup.show()
        }

        // 交卷
        binding.mbSubmit.setOnClickListener {
            // Only posts the event, so this button and any other sender share the one submit path
            // in onEvent.
            EventBus.getDefault().post(BaseEventBean(QUESTION_SUBMIT_EVENT))
        }
    }

    /**
     * Starts loading only after the earlier hooks have set type, queryId and the listeners.
     */
    override fun initFinished() {
        askContinueToDoExercise(type)
    }

    /**
     * The first block sets visibility from isSubmit and the second block narrows the analysis
     * button by showAnalysisBtn. The TYPE_10 block runs last and overrides both: for example, an
     * unsubmitted TYPE_10 session still hides submit and analysis and shows the phone prev/next
     * bar.
     */
    private fun updateUI() {
        if (doExerciseFragmentVM.isSubmit) {
            binding.mbSeeAnalysis.visibility = View.GONE
            binding.mbSubmit.visibility = View.GONE
            binding.llDoingIndicator?.visibility = View.GONE
            binding.llShowAnalysisIndicator?.visibility = View.VISIBLE
            binding.llPreAndNextForPhone?.visibility = View.VISIBLE
        } else {
            binding.mbSeeAnalysis.visibility = View.VISIBLE
            binding.mbSubmit.visibility = View.VISIBLE
            binding.llDoingIndicator?.visibility = View.VISIBLE
            binding.llShowAnalysisIndicator?.visibility = View.GONE
            binding.llPreAndNextForPhone?.visibility = View.GONE
        }

        if (doExerciseFragmentVM.isSubmit) {
            binding.mbSeeAnalysis.visibility = View.GONE
        } else {
            if (showAnalysisBtn) {
                binding.mbSeeAnalysis.visibility = View.VISIBLE
            } else {
                binding.mbSeeAnalysis.visibility = View.GONE
            }
        }

        updateSeeAnalysisBtnText()

        if (type == TYPE_10) {
            binding.llPreAndNextForPhone?.visibility = View.VISIBLE
            binding.mbSeeAnalysis.visibility = View.GONE
            binding.mbSubmit.visibility = View.GONE
        }
    }

    /**
     * Changes the label only when lastPos indexes a loaded question; comparing get() with true
     * treats a null flag as hidden.
     */
    private fun updateSeeAnalysisBtnText() {
        doExerciseFragmentVM.run {
            if (lastPos in 0 until dataBeans.count()) {
                binding.mbSeeAnalysis.text = if (dataBeans[lastPos].isShowAnalysis.get() == true) {
                    "收起解析"
                } else {
                    "查看解析"
                }
            }
        }
    }

    // 询问是否继续做题
    private fun askContinueToDoExercise(type: String) {
        // Non-empty dataBeans means the list is already loaded in the view model, so only the
        // content view is shown. Otherwise the loading view stays until the mode request answers.
        if (doExerciseFragmentVM.dataBeans.isEmpty()) {
            binding.slParent.showLoading(null, false, false)

            if (showContinueDialog) {
                // An empty finish list loads fresh. A non-empty one asks whether to jump to the
                // last position, and either choice loads the data with isContinue set to match.
                // Each callback checks isDestroyed so views of a closed screen are not touched.
                doExerciseVM.questionBankUserFinishList(token, queryId, success = {
                    if (!this@DoExerciseActivity.isDestroyed) {
                        if (it.data.isEmpty()) {
                            getAndSetData(type)
                        } else {
                            showConfirmDialog("是否定位到上次做题位置？", {
                                // Read in processData, which then writes the previous answers from
                                // questionBankUserFinishListModel into the list and computes
                                // jumpToPos.
                                doExerciseVM.isContinue = true
                                getAndSetData(type)
                            }, {
                                doExerciseVM.isContinue = false
                                getAndSetData(type)
                            })
                        }
                    }
                }, fail = {
                    if (!this@DoExerciseActivity.isDestroyed) {
                        // On a failed lookup the user can retry the whole question, which
                        // re-enters this method, or skip resuming and load fresh.
                        showConfirmDialog("查询上次做题情况失败，是否需要重试？", {
                            askContinueToDoExercise(type)
                        }, {
                            doExerciseVM.isContinue = false
                            getAndSetData(type)
                        })
                    }
                })
            } else {
                // With the dialog turned off, for example after a relaunch from "do again",
                // loading starts at once without resuming.
                doExerciseVM.isContinue = false
                getAndSetData(type)
            }
        } else {
            binding.slParent.showContent()
        }
    }

    /**
     * Each mode builds its own parameters and calls a different DoExerciseActivityVM request.
     * Every success goes to processData and every failure to the error view. An unknown type
     * issues no request, so the loading view remains.
     */
    private fun getAndSetData(type: String) {
        when (type) {
            TYPE_2, TYPE_5 -> {
                val params = mutableMapOf<String, Any>().apply {
                    this["token"] = token
                    this["companyId"] = AppUtil.getInitDataBean().companyId
                    this["courseTypeSubclassName"] = sp.getString("SMALL_SPECIALTY_NAME_KEY")
                    if (type == TYPE_5) {
                        this["categoryId"] = queryId
                    }
                }
                doExerciseVM.questionBankList(params, success = {
                    if (!this@DoExerciseActivity.isDestroyed) {
                        processData(it)
                    }
                }, fail = {
                    if (!this@DoExerciseActivity.isDestroyed) {
                        binding.slParent.showError()
                    }
                })
                // Set right after the request is issued, not in the callback. submit reads it to
                // fill the isIntelligentPaper field and to add SMALL_SPECIALTY_KEY.
                doExerciseFragmentVM.isIntelligentPaper = 1
            }
            TYPE_1 -> {
                val params = mutableMapOf<String, Any>().apply {
                    this["subId"] = queryId
                    this["userId"] = token
                }
                doExerciseVM.questionBankSelect(params, success = {
                    if (!this@DoExerciseActivity.isDestroyed) {
                        processData(it)
                    }
                }, fail = {
                    if (!this@DoExerciseActivity.isDestroyed) {
                        binding.slParent.showError()
                    }
                })
            }
            TYPE_4 -> {
                // Only this mode sets useFirstToFiveIdIsExprss.
                doExerciseFragmentVM.useFirstToFiveIdIsExprss = true

                doExerciseVM.listMiniappsQuestionAll(
                    token,
                    isNewBank,
                    AppUtil.getInitDataBean().companyId,
                    sp.getString("SMALL_SPECIALTY_NAME_KEY"),
                    success = {
                        if (!this@DoExerciseActivity.isDestroyed) {
                            processData(it)
                        }
                    }, fail = {
                        if (!this@DoExerciseActivity.isDestroyed) {
                            binding.slParent.showError()
                        }
                    })
                doExerciseFragmentVM.isIntelligentPaper = 1
            }
            TYPE_6 -> {
                doExerciseFragmentVM.useFirstToFiveId = true

                // Picks the most specific level id present, checked in this order. For example
                // {firstId:"3", threeId:"9"} gives key threeId and value "9". If none is present,
                // key and value stay empty strings.
                val item = arrayListOf("fiveId", "fourId", "threeId", "secondId", "firstId")
                val itemMap = gson.fromJson<MutableMap<String, String>>(
                    gson.toJson(queryIdMap),
                    RankMapType().type
                )
                var key = ""
                var value = ""
                for (s in item) {
                    if (itemMap.containsKey(s)) {
                        key = s
                        value = "${itemMap[s]}"
                        break
                    }
                }

                // The map is emptied so the request carries only token and the single chosen level
                // id.
                itemMap.clear()
                itemMap["token"] = token
                itemMap[key] = value
                doExerciseVM.questionsRankListByRankId(itemMap, success = {
                    if (!this@DoExerciseActivity.isDestroyed) {
                        processData(it)
                    }
                }, fail = {
                    if (!this@DoExerciseActivity.isDestroyed) {
                        binding.slParent.showError()
                    }
                })
            }
            TYPE_7, TYPE_8 -> {
                doExerciseFragmentVM.useFirstToFiveId = true

                val itemMap = gson.fromJson<MutableMap<String, String>>(
                    gson.toJson(queryIdMap),
                    TypeMapType().type
                )
                // TYPE_7 sends types "0" and TYPE_8 sends "1"; all queryIdMap entries are kept
                // alongside.
                itemMap["types"] = if (type == TYPE_7) "0" else "1"
                itemMap["token"] = token
                doExerciseVM.questionsRankListByType(itemMap, success = {
                    if (!this@DoExerciseActivity.isDestroyed) {
                        processData(it)
                    }
                }, fail = {
                    if (!this@DoExerciseActivity.isDestroyed) {
                        binding.slParent.showError()
                    }
                })
            }
            TYPE_9, TYPE_10 -> {
                doExerciseFragmentVM.useFirstToFiveId = true

                val itemMap = gson.fromJson<MutableMap<String, Any>>(
                    gson.toJson(queryIdMap),
                    ItemMapType().type
                )
                itemMap["token"] = token
                // Unlike the other modes, the page number travels with the query ids here.
                itemMap["page"] = mPage

                doExerciseVM.recordListBankByItemType(itemMap, success = {
                    if (!this@DoExerciseActivity.isDestroyed) {
                        processData(it)
                    }
                }, fail = {
                    if (!this@DoExerciseActivity.isDestroyed) {
                        binding.slParent.showError()
                    }
                })
            }
            TYPE_3_1, TYPE_3_2 -> {
                // TYPE_3_1 requests with 0 and TYPE_3_2 with 1.
                val isFinish = type == TYPE_3_1

                doExerciseVM.questionBankUserFinishListBank(token, queryId, if (isFinish) {
                    0
                } else {
                    1
                }, success = {
                    if (!this@DoExerciseActivity.isDestroyed) {
                        processData(it)
                    }
                }, fail = {
                    if (!this@DoExerciseActivity.isDestroyed) {
                        binding.slParent.showError()
                    }
                })
            }
            else -> {
                // empty
            }
        }
    }

    /**
     * Empty results show the empty view. Otherwise the type info map is computed, dataBeans
     * replaced, videos tagged and the backup taken, all before any resumed answers are written in.
     * A "do again" copy therefore starts unanswered.
     */
    private fun processData(datas: List<DoExerciseBeanModel>) {
        if (datas.isEmpty()) {
            binding.slParent.showEmpty()
        } else {
            binding.slParent.showContent()

            doExerciseFragmentVM.questionTypeInfoMap = CommonUtil.processExercise(datas)
            doExerciseFragmentVM.run {
                dataBeans.clear()
                // addAll shares the model objects with datas, so answers entered later change
                // these same objects.
                dataBeans.addAll(datas)

                // Tags every video with its owning question id, before the backup is taken, so
                // "do again" keeps the tags. Units get the parent question's id, not their own.
                for (model in dataBeans) {
                    if (model.unitList.isNotEmpty()) {
                        for (unit in model.unitList) {
                            unit.videoInfo.questionId = model.id
                        }
                    } else {
                        model.videoInfo.questionId = model.id
                    }
                }

                // A Gson round trip gives a deep copy whose objects are separate from dataBeans;
                // answering in the live list leaves this copy unchanged.
                dataBeansBackup.clear()
                dataBeansBackup = gson.fromJson(
                    gson.toJson(datas),
                    BackupListType().type
                )
            }

            // setExerciseAnswer writes the saved answers into dataBeans and returns the position
            // the fragment should open at.
            if (doExerciseVM.isContinue) {
                doExerciseVM.jumpToPos = CommonUtil.setExerciseAnswer(
                    doExerciseFragmentVM.dataBeans,
                    doExerciseVM.questionBankUserFinishListModel.data,
                    false
                )
            }

            // TYPE_10 fills recorded answers into the list; the sticky event further down keeps
            // SHOW_ALL_ANALYSIS_EVENT available to subscribers that register afterwards.
            if (type == TYPE_10) {
                CommonUtil.setRecordExerciseAnswer(doExerciseFragmentVM.dataBeans)
            }

            // 更新数据
            val doExerciseFragment =
                supportFragmentManager.findFragmentById(R.id.doExerciseFragment) as DoExerciseFragment
            // The adapter is updated only after answers are written, so the restored answers
            // appear at the jump position.
            doExerciseFragment.updateAdapter(doExerciseVM.jumpToPos, type)
            EventBus.getDefault().post(BaseEventBean("UPDATE_ADAPTER_EVENT"))

            if (type == TYPE_10) {
                EventBus.getDefault().postSticky(BaseEventBean("SHOW_ALL_ANALYSIS_EVENT"))
            }
        }
    }

    /**
     * Delivered on the main thread, so every branch may touch views and dialogs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: BaseEventBean) {
        when (bean.type) {
            CLOSE_QUESTION_CARD_POPUP_EVENT -> {
                if (showQuestionCardPopup.isShow) {
                    showQuestionCardPopup.dismiss()
                }
            }
            QUESTION_SUBMIT_EVENT -> {
                // Already submitted: nothing is sent again, and the evaluation screen opens with
                // the current counts.
                if (doExerciseFragmentVM.isSubmit) {
                    ToastUtils.show("您已提交过试卷，此次提交不会被记录")

                    jumpToExerciseEvaluationActivity()
                } else {
                    val doExerciseFragment =
                        supportFragmentManager.findFragmentById(R.id.doExerciseFragment) as DoExerciseFragment

                    // Runs before the confirm dialog, so it happens even when the user then
                    // chooses not to submit.
                    doExerciseFragment.postSubmit()

                    showConfirmDialog("是否提交试卷？", {
                        EventBus.getDefault().post(BaseEventBean("SHOW_ALL_ANALYSIS_EVENT"))

                        // If the fragment's listSaveUpdateBeanNew is empty, submit returns before
                        // isSubmit is set. updateUI then keeps the answering layout, while the
                        // evaluation screen still opens.
                        submit(true)

                        updateUI()

                        jumpToExerciseEvaluationActivity()
                    }, {
                        // empty
                    })
                }
            }
            // Replies with the full current question list as JSON on
            // SEND_EXERCISE_DATA_SUCCESS_EVENT.
            GET_EXERCISE_DATA_EVENT -> {
                EventBus.getDefault().post(
                    BaseEventBean(
                        SEND_EXERCISE_DATA_SUCCESS_EVENT,
                        GsonFactory.getSingletonGson().toJson(doExerciseFragmentVM.dataBeans)
                    )
                )
            }
            "REMOVE_ALL_EXERCISE_BEANS_EVENT" -> {
                finish()
            }
            else -> {
                // empty
            }
        }
    }

    /**
     * isSuccess true marks the paper submitted, so later calls return early. Pause calls pass
     * false, leaving isSubmit alone and allowing any number of partial sends before the final one.
     * The totals in params come from getDoExerciseInfoNew, which counts only questions matched to
     * the fragment's save list.
     */
    private fun submit(isSuccess: Boolean) {
        //保存最终做题
        val doExerciseFragment = supportFragmentManager.findFragmentById(R.id.doExerciseFragment) as DoExerciseFragment
        if(doExerciseFragment.listSaveUpdateBeanNew.size==0){
            return
        }

        if (doExerciseFragmentVM.isSubmit) {
            return
        }

        if (isSuccess) {
            doExerciseFragmentVM.isSubmit = true
        }

        val doExerciseInfo = getDoExerciseInfoNew()
        val params = mutableMapOf<String, Any>()
        params["userId"] = token
        params["totalTime"] = doExerciseVM.doQuestionTime
        // totalbank is the size of the whole list, while truebank, doneBank and qaTotalBank count
        // only the matched questions.
        params["totalbank"] = doExerciseInfo.total
        params["truebank"] = doExerciseInfo.right
        if (doExerciseFragmentVM.useFirstToFiveId) {
            params["isNewBank"] = "1"
        }
        if (!StringUtils.isEmpty(queryId)) {
            params["subId"] = queryId
        }
        // Only TYPE_4 sends isExercise 1.
        params["isExercise"] = if (type == TYPE_4) {
            1
        } else {
            0
        }
        params["doneBank"] = doExerciseInfo.doCount
        params["qaTotalBank"] = doExerciseInfo.qaDoCount

        // The constructor fields mirror params: "1" when useFirstToFiveId is set, the queryId only
        // when non-empty, and the specialty key only when isIntelligentPaper is 1.
        val submitBanksReqBean = SubmitBanksReqBean(
            token,
            if (doExerciseFragmentVM.useFirstToFiveId) "1" else null,
            if (!StringUtils.isEmpty(queryId)) queryId else null,
            doExerciseFragmentVM.isIntelligentPaper,
            if (doExerciseFragmentVM.isIntelligentPaper == 1) sp.getString("SMALL_SPECIALTY_KEY") else null
        )

        // A unit question whose types contain 问答 becomes one entry holding each unit's text
        // answer. Other unit questions give one entry per unit. A plain question gives one entry.
        for (b in doExerciseFragmentVM.dataBeans) {
            if (b.unitList.isNotEmpty()) {
                if (b.types.contains("问答")) {
                    val data = SubmitBanksReqBean.Data(
                        b.id,
                        isQa = 1,
                    )
                    b.unitList.forEach {
                        data.list.add(
                            SubmitBanksReqBean.QAListData(
                                b.id,
                                it.id,
                                qaMyAnswer = it.newMyQaAnswer.get() ?: "",
                                isQa = 1
                            )
                        )
                    }

                    submitBanksReqBean.list.add(data)
                } else {
                    b.unitList.forEach {
                        val answer = CommonUtil.getMyAnswer(it.unitAnswer)
                        val data = SubmitBanksReqBean.Data(
                            b.id,
                            it.id,
                            myAnswer = answer
                        )
                        // A missing answer or a missing correct value scores 0 without calling
                        // checkMyAnswerStatus.
                        if (StringUtils.isEmpty(answer) || StringUtils.isEmpty(it.correct)) {
                            data.iscorrect = 0 // 错误
                        } else {
                            data.iscorrect =
                                if (CommonUtil.checkMyAnswerStatus(answer, it.correct, true)) 1 else 0 // 单元的
                        }
                        submitBanksReqBean.list.add(
                            data
                        )
                    }
                }
            } else {
                val answer = CommonUtil.getMyAnswer(b.answer)
                val data = SubmitBanksReqBean.Data(
                    b.id,
                    myAnswer = if (b.types.contains("问答")) null else answer,
                    qaMyAnswer = if (b.types.contains("问答")) b.newMyQaAnswer.get() ?: "" else null
                )
                if (StringUtils.isEmpty(answer) || StringUtils.isEmpty(b.correct)) {
                    data.iscorrect = 0 // 错误
                } else {
                    data.iscorrect =
                        if (CommonUtil.checkMyAnswerStatus(answer, b.correct, true)) 1 else 0
                }
                // For 问答 questions the earlier correctness is overwritten: any non-empty text
                // counts as 1. For example "" gives 0 and "abc" gives 1.
                if (b.types.contains("问答")) {
                    val a = b.newMyQaAnswer.get() ?: ""
                    data.iscorrect = if (a.isNotEmpty()) 1 else 0
                }
                submitBanksReqBean.list.add(
                    data
                )


            }
        }

        // Fire-and-forget: nothing here waits for or reacts to the request result.
        doExerciseVM.submit(params, submitBanksReqBean)


    }

    /**
     * Unlike submit, the counts here cover every question in dataBeans, since getDoExerciseInfo
     * applies no filter. The result returns to onExerciseEvaluationLauncher.
     */
    private fun jumpToExerciseEvaluationActivity() {
        val doExerciseInfo = getDoExerciseInfo()
        onExerciseEvaluationLauncher.launch(
            ExerciseEvaluationActivity.createIntent(
                this,
                "TYPE_EXERCISE",
                doExerciseVM.doQuestionTime,
                doExerciseInfo.total,
                doExerciseInfo.right,
                doExerciseInfo.doCount,
                doExerciseInfo.score,
                doExerciseInfo.totalScore,
                mPage,
                queryIdMap
            )
        )
    }
    /**
     * Uses the same counting rules as getDoExerciseInfo, but only over questions that filterAByBId
     * matches to the fragment's listSaveUpdateBeanNew. total is still the size of the whole list.
     */
    private fun getDoExerciseInfoNew(): DoExerciseInfoBean {
        val doExerciseFragment = supportFragmentManager.findFragmentById(R.id.doExerciseFragment) as DoExerciseFragment
        listSaveUpdateBean =  doExerciseFragment.listSaveUpdateBeanNew
       val listtDoExerciseBeanModel =  filterAByBId(doExerciseFragmentVM.dataBeans,listSaveUpdateBean)

        val info = DoExerciseInfoBean(doExerciseFragmentVM.dataBeans.size)
        for (data in listtDoExerciseBeanModel ) {
            if (data.unitList.isNotEmpty()) {
                var isRight = true
                var isDo = false
                data.unitList.forEach {
                    if(data.types.contains("问答")){
                        val a = it.newMyQaAnswer.get() ?: ""
                        if(StringUtils.isEmpty(a).not()){
                            isDo = true
                        }
                    } else{
                        val answer = CommonUtil.getMyAnswer(it.unitAnswer)
                        if (StringUtils.isEmpty(answer).not()) {
                            isDo = true
                        }
                        // A blank or wrong non-问答 unit makes the whole question not right, though
                        // correct units still add their scores.
                        if (StringUtils.isEmpty(answer) || CommonUtil.checkMyAnswerStatus(answer, it.correct, true).not()
                        ) {
                            isRight = false
                        } else {
                            info.score += it.scores
                        }
                        // 统计分数
                        info.totalScore += it.scores
                    }
                }


                // Any answered unit makes the question done; it counts as right only if no non-问答
                // unit failed.
                if (isDo) {
                    // 全对才是对
                    info.doCount++
                    if(data.types.contains("问答")){
                        info.qaDoCount++
                    }
                    if (isRight) {
                        info.right++
                    } else {
                        // do nothing
                    }
                } else {
                    // 未做
                }
            } else {
                // A plain 问答 question counts as done and right once its text is non-empty, and
                // adds no score.
                if(data.types.contains("问答")){

                    val a = data.newMyQaAnswer.get() ?: ""
                    if(StringUtils.isEmpty(a).not()) {
                        info.right++
                        info.doCount++
                        info.qaDoCount++
                    }



                } else{

                    //统计分数
                    info.totalScore += data.scores

                    // Plain questions add to totalScore whether answered or not; score grows only
                    // on a correct answer.
                    val answer = CommonUtil.getMyAnswer(data.answer)

                    if (StringUtils.isEmpty(answer).not()) {
                        info.doCount++
                        if (CommonUtil.checkMyAnswerStatus(answer,  data.correct, true)) {
                            info.right++
                            info.score += data.scores
                        } else {
                            // do nothing
                        }
                    }

                }


            }
        }
        return info
    }

    /**
     * Counts over every loaded question. Worked example: three non-问答 units worth 2 each, two
     * correct and one blank, give doCount +1, right unchanged, score +4, totalScore +6. A 问答 unit
     * question never clears isRight, so answering any unit counts as done and right, while its
     * units add no score.
     */
    private fun getDoExerciseInfo(): DoExerciseInfoBean {
        val info = DoExerciseInfoBean(doExerciseFragmentVM.dataBeans.size)
        for (data in doExerciseFragmentVM.dataBeans) {
            if (data.unitList.isNotEmpty()) {
                var isRight = true
                var isDo = false
                data.unitList.forEach {

                    if (data.types.contains("问答")) {
                        val a = it.newMyQaAnswer.get() ?: ""
                        if (StringUtils.isEmpty(a).not()) {
                            isDo = true
                        }
                    } else {
                        val answer = CommonUtil.getMyAnswer(it.unitAnswer)
                        if (StringUtils.isEmpty(answer).not()) {
                            isDo = true
                        }
                        if (StringUtils.isEmpty(answer) || CommonUtil.checkMyAnswerStatus(
                                answer,
                                it.correct,
                                true
                            ).not()
                        ) {
                            isRight = false
                        } else {
                            info.score += it.scores
                        }
                        // 统计分数
                        info.totalScore += it.scores
                    }
                }


                if (isDo) {
                    // 全对才是对
                    info.doCount++
                    if (data.types.contains("问答")) {
                        info.qaDoCount++
                    }
                    if (isRight) {
                        info.right++
                    } else {
                        // do nothing
                    }
                } else {
                    // 未做
                }
            } else {
                if (data.types.contains("问答")) {

                    val a = data.newMyQaAnswer.get() ?: ""
                    if (StringUtils.isEmpty(a).not()) {
                        info.right++
                        info.doCount++
                        info.qaDoCount++
                    }


                } else {

                    //统计分数
                    info.totalScore += data.scores

                    val answer = CommonUtil.getMyAnswer(data.answer)

                    if (StringUtils.isEmpty(answer).not()) {
                        info.doCount++
                        if (CommonUtil.checkMyAnswerStatus(answer, data.correct, true)) {
                            info.right++
                            info.score += data.scores
                        } else {
                            // do nothing
                        }
                    }

                }


            }
        }
        return info
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A full-screen video takes the back key first and only leaves full screen.
            if (GSYVideoManager.backFromWindowFull(this)) {
                return true
            }

            if (doExerciseFragmentVM.isSubmit) {
                setResultData()
                finish()
            } else {
                askCloseDoExerciseActivity()
            }
            // The back key is always consumed here, so the close decision stays in this method.
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * The exit confirmation appears only when at least one answer exists; with none, the screen
     * reports and closes at once.
     */
    private fun askCloseDoExerciseActivity() {
        if (isDo()) {
            showConfirmDialog("是否退出答题？", {
                setResultData()
                finish()
            }, {
                // empty
            })
        } else {
            setResultData()
            finish()
        }
    }

    private fun showConfirmDialog(
        content: String,
        onConfirmListener: OnConfirmListener,
        onCancelListener: OnCancelListener
    ) {
        // The confirm listener runs on 是 and the cancel listener on 否, and the cancel button stays
        // visible.
        dialogUtil.showPopup(
            CommonUtil.processXPopupBuilder(dialogUtil.getBuilder()).asConfirm(
                "",
                content,
                "否",
                "是",
                onConfirmListener,
                onCancelListener,
                false,
                com.prinevo.tablet.common.R.layout.popup_center_confirm
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Restarts the timer without resetting doQuestionTime, so time adds up across pauses until
        // submission.
        if (doExerciseFragmentVM.isSubmit.not()) {
            initCountDownTimer()
        }
        
        // 应用字体大小设置到View
        binding.llRoot?.let { FontScaleManager.saveOriginalTextSizes(it) }
        // Original sizes are recorded first so the scale is applied from them rather than from
        // already scaled sizes.
        binding.llRoot?.let { FontScaleManager.applyFontScaleToAllViews(it) }
    }

    override fun onPause() {
        super.onPause()

        // Saves the current page only for sessions launched with a page.
        if (mPage > 0) {
            doExerciseVM.setUserRankingItemBankPage(dataMap)
        }

        cancelTimer()

        if (isDo()) {
            // Partial send on every pause once something is answered; submit(false) leaves the
            // paper open for further answering.
            submit(false)
        }
    }


    /**
     * Stops at the first answered question or unit. An empty list, or one with nothing filled in,
     * returns false.
     */
    private fun isDo(): Boolean {
        var isDo = false
        for (data in doExerciseFragmentVM.dataBeans) {
            if (data.unitList.isNotEmpty()) {
                for (m in data.unitList) {
                    if (data.types.contains("问答")) {
                        val a = m.newMyQaAnswer.get() ?: ""
                        isDo = a.isEmpty().not() // true 不为空
                    } else {
                        val myAnswer = CommonUtil.getMyAnswer(m.unitAnswer)
                        isDo = StringUtils.isEmpty(myAnswer).not() // true 不为空
                    }
                    if (isDo) {
                        break
                    } else {
                        // not do
                    }
                }
                if (isDo) {
                    break
                } else {
                    // not do
                }
            } else {

                if (data.types.contains("问答")) {
                    val a = data.newMyQaAnswer.get() ?: ""
                    isDo = a.isEmpty().not() // true 不为空
                    if (isDo) {
                        break
                    } else {
                        // not do
                    }
                } else {
                    val myAnswer = CommonUtil.getMyAnswer(data.answer)
                    isDo = StringUtils.isEmpty(myAnswer).not() // true 不为空
                    if (isDo) {
                        break
                    } else {
                        // not do
                    }
                }
            }
        }
        return isDo
    }

    /**
     * The old timer is cancelled first so repeated resumes never run two. Ticks start at once and
     * then come every 1000 ms. Each tick posts to the UI thread, which shows the value and then
     * increments it, so the first tick shows zero seconds.
     */
    private fun initCountDownTimer() {
        cancelTimer()
        countDownTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    ThreadUtils.runOnUiThread {
                        binding.tvDoExerciseTime.text =
                            "答题用时  ${CommonUtil.formatSeconds(doExerciseVM.doQuestionTime++)}"
                    }
                }
            }, 0L, 1000L)
        }
    }

    /**
     * 强制结束倒计时
     */
    private fun cancelTimer() {
        // Timer.cancel can be called more than once; the reference is kept and replaced by the
        // next initCountDownTimer.
        countDownTimer?.cancel()
    }

    override fun onBackPressed() {
        // Reports the page before closing, so the caller can resync its list position.
        setResultData()
        finish()

        super.onBackPressed()
    }

    /**
     * Posts DoExercisePageEventBean with the page and query ids; the default page of -1 posts
     * nothing.
     */
    private fun setResultData() {
        if (mPage > 0) {
            EventBus.getDefault().post(DoExercisePageEventBean(mPage, queryIdMap))
        }
    }

    /**
     * Event names shared with other EventBus subscribers, plus intent keys and mode strings.
     */
    companion object {
        const val CLOSE_QUESTION_CARD_POPUP_EVENT = "CLOSE_QUESTION_CARD_POPUP_EVENT"
        const val QUESTION_SUBMIT_EVENT = "QUESTION_SUBMIT_EVENT"
        const val GET_EXERCISE_DATA_EVENT = "GET_EXERCISE_DATA_EVENT"
        const val SEND_EXERCISE_DATA_SUCCESS_EVENT = "SEND_EXERCISE_DATA_SUCCESS_EVENT"

        const val RESULT_PAGE = "RESULT_PAGE"
        const val RESULT_QUERY_ID_MAP = "RESULT_QUERY_ID_MAP"

        private const val FROM_LEVEL = "FROM_LEVEL"
        private const val TYPE_KEY = "TYPE_KEY"
        private const val IS_NEW_BANK_KEY = "IS_NEW_BANK_KEY"
        private const val QUERY_ID_KEY = "QUERY_ID_KEY"
        private const val QUERY_ID_MAP_KEY = "QUERY_ID_MAP_KEY"
        private const val TITLE_KEY = "TITLE_KEY"
        private const val SHOW_ANALYSIS_BTN_KEY = "SHOW_ANALYSIS_BTN_KEY"
        private const val SHOW_CONTINUE_DIALOG_KEY = "SHOW_CONTINUE_DIALOG_KEY"
        private const val PAGE = "PAGE"

        const val TYPE_1 = "TYPE_1"
        const val TYPE_2 = "TYPE_2"
        const val TYPE_3_1 = "TYPE_3_1"
        const val TYPE_3_2 = "TYPE_3_2"
        const val TYPE_4 = "TYPE_4"
        const val TYPE_5 = "TYPE_5"
        const val TYPE_6 = "TYPE_6"
        const val TYPE_7 = "TYPE_7"
        const val TYPE_8 = "TYPE_8"
        const val TYPE_9 = "TYPE_9"
        const val TYPE_10 = "TYPE_10"

        /**
         * The only builder for the private keys: queryIdMap is stored as JSON and parsed back in
         * initData. The "do again" relaunch reuses it.
         */
        fun createIntent(
            context: Context,
            type: String,
            isNewBank: Boolean,
            queryId: String,
            queryIdMap: Map<String, String>,
            title: String,
            showAnalysisBtn: Boolean,
            showContinueDialog: Boolean,
            level: Int,
            page: Int
        ): Intent {
            return Intent(context, DoExerciseActivity::class.java).apply {
                putExtra(TYPE_KEY, type)
                putExtra(IS_NEW_BANK_KEY, isNewBank)
                putExtra(QUERY_ID_KEY, queryId)
                putExtra(QUERY_ID_MAP_KEY,GsonFactory.getSingletonGson().toJson(queryIdMap))
                putExtra(TITLE_KEY, title)
                putExtra(SHOW_ANALYSIS_BTN_KEY, showAnalysisBtn)
                putExtra(SHOW_CONTINUE_DIALOG_KEY, showContinueDialog)
                putExtra(FROM_LEVEL, level)
                putExtra(PAGE, page)
            }
        }
    }

    /**
     * Counters filled by the two info methods; total is set from the list size, while right,
     * doCount and score grow as answers are checked.
     */
    private data class DoExerciseInfoBean(
        var total: Int,
        var right: Int,
        var doCount: Int,
        var qaDoCount: Int, // 问答做的个数
        var score: Float,
        var totalScore: Float
    ) {
        /**
         * Starts every counter and score at zero with the given total.
         */
        constructor(total: Int) : this(
            total,
            0,
            0,
            0,
            0f,
            0f
        )
    }
    /**
     * Keeps questions in their original order, each at most once. A unit question matches when a
     * unit id appears among the bankUnitIds or a unit bankId among the bankIds; a plain question
     * matches when its own id appears among the bankIds. Entries without ids are ignored via
     * mapNotNull.
     */
    fun filterAByBId(
        listA: List<DoExerciseBeanModel>,
        listB: List<SaveUpdateBean>
    ): List<DoExerciseBeanModel> {
        val matchedItems = mutableListOf<DoExerciseBeanModel>()

        val bankIds = listB.mapNotNull { it.bankUnitId }.toSet() // 从 listB 获取所有 bankUnitId
        val bankSubIds = listB.mapNotNull { it.bankId }.toSet() // 从 listB 获取所有 bankId


        for (itemA in listA) {
            if (itemA.unitList.isNotEmpty()) {
                // 检查 unitList 中是否有任何 id 匹配 listB 中的 bankUnitId
                if (itemA.unitList.any { it.id in bankIds }) {
                    matchedItems.add(itemA)
                }
                // 否则检查 unitList 中是否有任何 bankId 匹配 listB 中的 bankId
                else if (itemA.unitList.any { it.bankId in bankSubIds }) {
                    matchedItems.add(itemA)
                }
            } else {
                // 如果 unitList 为空，直接检查当前 itemA 的 id
                if (itemA.id in bankSubIds) {
                    matchedItems.add(itemA)
                }
            }
        }
        return matchedItems
    }

}
