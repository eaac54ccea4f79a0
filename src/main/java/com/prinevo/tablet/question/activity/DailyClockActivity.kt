/*
 * Runs the daily-practice check-in screen: a read-only calendar marking signed-in days, streak and
 * participant counts, personal practice statistics, and a paged list of sign-ins whose likes can
 * be tapped. Data lives in DailyClockVM; initData renders what the ViewModel already holds and
 * requests only what is missing, while the observers in initObserver redraw whenever new values
 * arrive. Pull-to-refresh resets paging and refetches everything, and load-more appends the next
 * page. The ranking opens as a full activity on phones or a right-side popup on tablets, and the
 * popup's open flag is kept in the ViewModel so initData can reopen it.
 */
package com.prinevo.tablet.question.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateInterpolator
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import com.prinevo.tablet.common.activity.ShowFragmentActivity
import com.prinevo.tablet.common.activity.XActivity
import com.prinevo.tablet.common.model.HomePageModel
import com.prinevo.tablet.common.model.SignRankModel
import com.prinevo.tablet.common.utils.ARouterConst
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.question.R
import com.prinevo.tablet.question.adapter.SignInListAdapter
import com.prinevo.tablet.question.databinding.ActivityDailyClockBinding
import com.prinevo.tablet.question.popup.ShowFragmentPopup
import com.prinevo.tablet.question.viewmodel.DailyClockVM
import com.zjy.xbase.utils.ActivityUtils
import com.zjy.xbase.utils.ConvertUtils
import com.zjy.xbase.utils.DeviceUtils
import com.zjy.xbase.utils.ScreenUtils
import com.zjy.xbase.utils.StringUtils
import com.zjy.xbase.utils.ThreadUtils
import java.util.Timer
import java.util.TimerTask

@Route(path = ARouterConst.DAILY_CLOCK_ACTIVITY_URL)
class DailyClockActivity : XActivity<ActivityDailyClockBinding>() {

    companion object {

        /**
         * Extra key shared by createIntent and the read in initData, so both sides must use this
         * constant.
         */
        private const val IS_NEW_BANK_KEY = "IS_NEW_BANK_KEY"

        /**
         * Builds the launch intent carrying the new-bank flag, which this activity later forwards
         * unchanged to DoExerciseActivity.
         */
        fun createIntent(context: Context, isNewBank: Boolean): Intent {
            val intent = Intent(context, DailyClockActivity::class.java)
            intent.putExtra(IS_NEW_BANK_KEY, isNewBank)
            return intent
        }
    }

    /**
     * Stays false when the launching intent has no extra.
     */
    private var isNewBank = false

    /**
     * Created on first access, so any code touching the ViewModel before initData still gets the
     * same instance.
     */
    private val dailyClockVM: DailyClockVM by lazy {
        getViewModel(this, DailyClockVM::class.java)
    }

    /**
     * Assigned only in setAdapter; the list observer, refresh listener and like callback all
     * dereference it, so setAdapter must have run first.
     */
    private lateinit var signInListAdapter: SignInListAdapter

    private val manager: LinearLayoutManager by lazy {
        LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    /**
     * Built on first show only; it slides in from the right and closes on an outside touch or
     * Back, and its callbacks keep the ViewModel's popup flag in step.
     */
    private val learningRankPopup: BasePopupView by lazy {
        CommonUtil.processXPopupBuilder(XPopup.Builder(this))
            .popupPosition(PopupPosition.Right)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .setPopupCallback(object : SimpleCallback() {
                // Remember whether the popup is open so it can be shown again after recreation
                override fun onShow(popupView: BasePopupView?) {
                    dailyClockVM.setPopupIsShow(true)
                }

                override fun onDismiss(popupView: BasePopupView?) {
                    dailyClockVM.setPopupIsShow(false)
                }
            })
            .asCustom(
                ShowFragmentPopup(
                    this@DailyClockActivity,
                    "TYPE_LEARNING_RANK_FRAGMENT",
                    supportFragmentManager
                )
            )
    }

    override fun initFinished() {
    }

    /**
     * Sets up the title bar, reads the launch flag, wires the list, then for each data set either
     * renders the cached value or issues the request whose observer will render it.
     */
    override fun initData() {
        getTitleBar()?.title = "每日一练"
        getTitleBar()?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                super.onLeftClick(titleBar)
                finish()
            }
        })
        isNewBank = intent.getBooleanExtra(IS_NEW_BANK_KEY, false)
        setAdapter()
        // A non-null value means the ViewModel already holds a response, so it is drawn directly
        // instead of being fetched again.
        dailyClockVM.getHomePageModel().value.let {
            if (it == null) {
                dailyClockVM.getHomePage(token)
            } else {
                updateCalendarView(it)
            }
        }
        dailyClockVM.getSignRankModel().value.let {
            if (it == null) {
                dailyClockVM.signRank(token)
            } else {
                updateLearningData(it)
            }
        }
        // The first page is requested only when the shared list is empty; otherwise the adapter
        // already shows the retained rows.
        if (dailyClockVM.getListSignInBeans().isEmpty()) {
            dailyClockVM.listSignIn(
                token,
                AppUtil.getInitDataBean().companyId
            ) {
            }
        }
        // The one-second delay gives the window time to be ready before the popup is shown again.
        if (dailyClockVM.getPopupIsShow()) {
            Handler(Looper.getMainLooper()).postDelayed({
                learningRankPopup.show()
            }, 1000L)
        }
        // isInvisible keeps the ranking row's space in the layout; the click handler checks the
        // same companyId, so the row stays inert too.
        binding.llRanking.isInvisible = AppUtil.getInitDataBean().companyId == "ykjy"
    }

    override fun initObserver() {

        dailyClockVM.getHomePageModel().observe(this) {
            updateCalendarView(it)
        }
        dailyClockVM.getSignRankModel().observe(this) {
            updateLearningData(it)
        }
        // Every response ends the load-more spinner; only status "0" is handled, and an empty page
        // marks the list as having no more data.
        dailyClockVM.getListSignInModel().observe(this) { bean ->
            binding.srlSingInList.finishLoadMore(true)
            if (bean.status == "0") {
                if (bean.data.isEmpty()) {
                    binding.srlSingInList.finishRefreshWithNoMoreData()
                } else {
                    signInListAdapter.addDatas(bean.data)
                }
            }

        }
    }

    /**
     * Refetches the calendar and statistics, then restarts paging from page 1 with empty ViewModel
     * and adapter lists so the new first page is not appended after old rows.
     */
    override fun setListener() {
        binding.srlParent.setOnRefreshListener {
            dailyClockVM.getHomePage(token)
            dailyClockVM.signRank(token)
            binding.srlSingInList.resetNoMoreData()
            dailyClockVM.setPage(1)
            dailyClockVM.getListSignInBeans().clear()
            signInListAdapter.deleteDatas(signInListAdapter.datas)
            // The callback given here ends the load-more state with false, the same handling as in
            // the load-more listener.
            dailyClockVM.listSignIn(
                token,
                AppUtil.getInitDataBean().companyId
            ) {
                binding.srlSingInList.finishLoadMore(false)
            }
            // The refresh indicator is stopped at once, without waiting for any of the requests
            // above to return.
            binding.srlParent.finishRefresh()
        }
        binding.srlSingInList.setOnLoadMoreListener {
            dailyClockVM.listSignIn(
                token,
                AppUtil.getInitDataBean().companyId
            ) {
                binding.srlSingInList.finishLoadMore(false)
            }
        }
        binding.llRanking.setOnClickListener {
            if (AppUtil.getInitDataBean().companyId != "ykjy") {
                // Phones open the ranking in its own activity; tablets show it in the side popup.
                if (!DeviceUtils.isTablet()) {
                    ActivityUtils.startActivity(
                        ShowFragmentActivity.createIntent(
                            this@DailyClockActivity,
                            "TYPE_LEARNING_RANK_FRAGMENT"
                        )
                    )
                } else {
                    learningRankPopup.show()
                }
            }
        }
        // Starts a TYPE_4 exercise titled with the screen name, passing the launch flag, an empty
        // map and -1 for both trailing indexes; SINGLE_TOP reuses an exercise activity already on
        // top.
        binding.mbStartSignIn.setOnClickListener {
            val intent = DoExerciseActivity.createIntent(
                this@DailyClockActivity,
                "TYPE_4",
                isNewBank,
                "",
                LinkedHashMap(),
                "每日一练",
                false,
                false,
                -1,
                -1
            )
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            ActivityUtils.startActivity(intent)
        }
    }

    private fun setAdapter() {
        val list = dailyClockVM.getListSignInBeans()
        signInListAdapter = SignInListAdapter(this, list)
        signInListAdapter.enableItemShowingAnim(true)
        // A tap on the praise icon sends a like for that row's id, and the callback redraws only
        // that row.
        signInListAdapter.setOnChildClickListener(R.id.ivPraise) { _, _, t, position ->
            dailyClockVM.updateGiveLike(
                token,
                AppUtil.getInitDataBean().companyId,
                t.id
            ) {
                signInListAdapter.notifyItemChanged(position)
            }
        }
        binding.rvSignIn.apply {
            layoutManager = manager
            adapter = signInListAdapter
        }

    }

    /**
     * Marks every signed-in day on the calendar, fills the streak, participant and avatar views,
     * then locks the calendar against all interaction.
     */
    private fun updateCalendarView(model: HomePageModel) {
        if (model.status == "0") {
            if (!model.data.dayList.isEmpty()) {
                val map = mutableMapOf<String, Calendar>()
                model.data.dayList.forEach { day ->
                    if (day.issignIn && !StringUtils.isEmpty(day.stringDate)) {
                        // Only dates that split on "-" into exactly three parts are marked; each
                        // part goes through toInt, so a non-numeric part throws
                        // NumberFormatException.
                        val split = day.stringDate.split("-")
                        if (split.size == 3) {
                            getSchemeCalendar(
                                split[0].toInt(),
                                split[1].toInt(),
                                split[2].toInt()
                            ).run {
                                // The key is the Calendar's own toString, so two entries for the
                                // same day collapse into one.
                                map[toString()] = this
                            }
                        }
                    }
                }
                // setSchemeDate is skipped when no day qualified.
                if (!map.isEmpty()) {
                    binding.calendarView.setSchemeDate(map)
                }
            }
        }
        binding.tvTotalDayCountDes.text = "已连续打卡  ${model.data.continuousCount.toString()}  天"
        binding.tvSignInTotalDes.text = "${model.data.userCount.toString()}人已成功打卡"
        // The text is indented 15dp only when an avatar row is shown beside it.
        if (model.data.headImgList.isEmpty()) {
            binding.tvSignInTotalDes.setPadding(0, 0, 0, 0)
        } else {
            binding.tvSignInTotalDes.setPadding(ConvertUtils.dp2px(15f), 0, 0, 0)
        }
        // The row shows this answer's avatars only, however often the model is rendered.
        binding.avHead.removeAllViews()
        model.data.headImgList.forEach {
            binding.avHead.addData(it)
        }
        // Returning true for down, up and move consumes those touches, so the calendar cannot be
        // tapped or swiped.
        binding.calendarView.setOnTouchListener { v, event ->
            event.action == MotionEvent.ACTION_DOWN ||
                    event.action == MotionEvent.ACTION_UP ||
                    event.action == MotionEvent.ACTION_MOVE
        }
        // Also disables every descendant, since children could otherwise still react to touches.
        disableAllChildViews(binding.calendarView)
        binding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {
            }

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
            }
        })
        object : CalendarView(this@DailyClockActivity) {
            override fun onTouchEvent(event: MotionEvent): Boolean {
                return true
            }

            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                return true
            }
        }
        // Replaces the selection listener with a no-op and clears the long-click and month-change
        // listeners.
        binding.calendarView.apply {
            setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: Calendar) {
                }

                override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                }
            })
            setOnCalendarLongClickListener(null)
            setOnMonthChangeListener(null)
        }
    }

    /**
     * Recursively makes the view and each child non-clickable, non-focusable and disabled, with a
     * touch listener that consumes every event.
     */
    private fun disableAllChildViews(view: View) {
        view.apply {
            isClickable = false
            isFocusable = false
            isEnabled = false
            isFocusableInTouchMode = false
            setOnTouchListener { v, event -> true }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                disableAllChildViews(view.getChildAt(i))
            }
        }
    }

    /**
     * Builds a calendar entry with only year, month and day set, as required for a scheme key.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

    /**
     * Statistics are written only when status is "0"; any other status leaves the previous values
     * on screen.
     */
    private fun updateLearningData(signRankModel: SignRankModel) {
        if (signRankModel.status == "0") {
            binding.tvTodayCount.text = signRankModel.data.todayBank.toString()
            binding.tvTotalCount.text = signRankModel.data.totalBank.toString()
            binding.tvAverageTime.text = signRankModel.data.avgTime.toString()
            binding.tvAccuracy.text = signRankModel.data.accuracy.toString()

        }
    }

    /**
     * Current hidden state of the start button, compared in showOrHideBtn so a repeated request
     * does not restart the animation.
     */
    private var isHidden: Boolean = false
    private var timer: Timer? = null

    /**
     * Cancels any pending timer, then schedules one run 1000 ms later that shows the start button
     * on the UI thread.
     */
    private fun initTimer() {
        timer?.cancel()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread {
                    showOrHideBtn(false)
                }
            }
        }, 1000)
    }

    /**
     * Hiding fades the button out and moves it down by a tenth of the screen height, for example
     * 200 px on a 2000 px screen; showing reverses both over 1000 ms with an anticipate curve.
     */
    private fun showOrHideBtn(isHidden: Boolean) {
        if (this.isHidden == isHidden) {
            return
        }
        this.isHidden = isHidden
        binding.clStartSignIn.animate().apply {
            alpha(if (isHidden) 0f else 1f)
            translationY(if (isHidden) (ScreenUtils.getScreenHeight() * 0.1).toFloat() else 0f)
            duration = 1000
            interpolator = AnticipateInterpolator()
        }
    }

    /**
     * Cancelling the timer stops a pending task from touching the binding after the activity is
     * gone.
     */
    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }
}
