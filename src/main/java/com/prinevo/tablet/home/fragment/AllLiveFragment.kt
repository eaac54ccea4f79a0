/*
 * Shows a month calendar with marked days and a list of live sessions for the selected day,
 * filtered by the major held in the activity-scoped AllLiveVM. Choosing a day reloads both the
 * list and the month's marked days. Changing the month reloads only the marks, after a 500 ms
 * delay. Tapping a session, its handouts or its playback runs an identification request whose
 * callback class continues the flow, and three activity-result launchers handle what the live
 * room, player and sign-in screens return. Major changes arrive as EventBus events, and onResume
 * reloads when the company id differs. Handouts are downloaded to a cache named by the URL's MD5
 * and opened through a system chooser.
 */
package com.prinevo.tablet.home.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.easefun.polyv.livecloudclass.SimpleJumpActivity
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.hjq.toast.ToastUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener3
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.prinevo.tablet.common.R
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.bean.NewHandoutsBean
import com.prinevo.tablet.common.fragment.XLazyLoadFragment
import com.prinevo.tablet.common.helper.GetNewHandoutsListHelper
import com.prinevo.tablet.common.model.IdentificationModel
import com.prinevo.tablet.common.model.LiveStreamingListModel
import com.prinevo.tablet.common.net.Api
import com.prinevo.tablet.common.popup.NewHandoutsListPopup
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.ARouterConst
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.common.utils.GetLiveUserInfoUtil
import com.prinevo.tablet.common.utils.PathUtil
import com.prinevo.tablet.home.adapter.AllLiveAdapter
import com.prinevo.tablet.home.bean.ChangeMajorBean
import com.prinevo.tablet.home.databinding.FragmentAllLiveBinding
import com.prinevo.tablet.home.viewmodel.AllLiveVM
import com.zjy.xbase.utils.ActivityUtils
import com.zjy.xbase.utils.ClickUtils
import com.zjy.xbase.utils.ConvertUtils
import com.zjy.xbase.utils.EncryptUtils
import com.zjy.xbase.utils.FileUtils
import com.zjy.xbase.utils.NumberUtils
import com.zjy.xbase.utils.ScreenUtils
import com.zjy.xbase.utils.TimeUtils
import com.zjy.xbase.utils.UriUtils
import java.io.File
import java.util.Date
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.prinevo.tablet.home.R as HomeR

/**
 * Registered with ARouter under ALL_LIVE_FRAGMENT_URL, so it is created by path lookup rather than
 * by direct construction.
 */
@Route(path = ARouterConst.ALL_LIVE_FRAGMENT_URL)
class AllLiveFragment : XLazyLoadFragment<FragmentAllLiveBinding>() {

    companion object {
        /**
         * Type value compared in onEvent(BaseEventBean); posting a BaseEventBean with this type
         * moves the calendar to today.
         */
        const val SCROLL_TO_CURRENT_DAY_CALENDAR_EVENT = "SCROLL_TO_CURRENT_DAY_CALENDAR_EVENT"
    }

    /**
     * Fetched with the activity as owner, so the selected major, request maps and list data are
     * kept in the activity-scoped model and reused when this fragment's view is rebuilt; the
     * callback classes reach it through this internal property.
     */
    internal val allLiveVM by lazy {
        getViewModel(requireActivity(), AllLiveVM::class.java)
    }

    private var liveId = ""

    private lateinit var allLiveAdapter: AllLiveAdapter

    /**
     * Internal so PlayBackSelectCallback can launch the player. Before launch that callback clears
     * savePlayBackVideoWatchRecordReqMap and puts liveId and videoId in it; this handler then adds
     * token and watch times. Only a result code of 100 with data is read.
     */
    internal val playBackResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it != null && it.resultCode == 100) {
            it.data?.run {
                val watchTime = getLongExtra("WATCH_TIME_KEY", 0L)
                val reallyWatchTime = getLongExtra("REALLY_WATCH_TIME_KEY",
                    0L)
                // A zero or missing watch time leaves the map untouched; realityWatchTime is added
                // only when it is above zero.
                if (watchTime > 0) {
                    allLiveVM.savePlayBackVideoWatchRecordReqMap["token"] = token
                    allLiveVM.savePlayBackVideoWatchRecordReqMap["watchTime"] = watchTime
                    if (reallyWatchTime > 0)
                        allLiveVM.savePlayBackVideoWatchRecordReqMap["realityWatchTime"] = reallyWatchTime
                }
            }
        }
    }

    /**
     * Receives the return from the live room started by jumpToLiveActivity; any returned data,
     * whatever the result code, triggers saveSeeRecord with the map jumpToLiveActivity prepared.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.apply {
                val timeStamp = getLongExtra("timeRequest", 0L)   //用户进入房间的时间戳，以毫秒为单位

                // The span between now and the entry timestamp, with 1000 passed as the unit; a
                // missing extra falls back to 0.
                allLiveVM.saveSeeRecordReqData["watchTime"] =
                    TimeUtils.getTimeSpan(TimeUtils.getNowMills(), timeStamp, 1000)

                allLiveVM.saveSeeRecord(allLiveVM.saveSeeRecordReqData)
            }
        }

    /**
     * Result of a sign-in screen. Only a true RESULT_DATA_KEY enters the live room, using the
     * data, access info and channel id stored in the view model's jumpToLiveActivity fields.
     */
    internal val signResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.apply {
                if (getBooleanExtra("RESULT_DATA_KEY", false)) {
                    jumpToLiveActivity(allLiveVM.jumpToLiveActivityData,
                        allLiveVM.jumpToLiveActivityAccessModel,
                        allLiveVM.jumpToLiveActivityChannelId)
                }
            }
        }

    /**
     * Lazy, so the popup is built with the fragment's context on first use and then reused for
     * every download progress update.
     */
    private val loadingDialog: LoadingPopupView by lazy {
        CommonUtil.processXPopupBuilder(XPopup.Builder(requireContext()))
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true).asLoading()
    }

    override fun lazyInitData() {
        // A SelectMajorFragment in the child container, if present, is told showAll(false).
        if (childFragmentManager.findFragmentById(HomeR.id.fragmentContainerView) is SelectMajorFragment) {
            (childFragmentManager.findFragmentById(HomeR.id.fragmentContainerView) as SelectMajorFragment).showAll(
                false)
        }
        // The header starts at the current month in yyyy-MM form; later months are written by the
        // month-change listener.
        binding.tvMonthDes.text = TimeUtils.date2String(Date(), TimeUtils.getSafeDateFormat(
            "yyyy-MM"))

        // The binding field is nullable, so this layout variant may have no background view and
        // the load is skipped.
        binding.ivLiveBg?.let {
            Glide.with(requireContext()).load(R.drawable.bg_live_img).into(it)
        }
        ClickUtils.expandClickArea(binding.tvMonthPre, ConvertUtils.dp2px(10f))
        ClickUtils.expandClickArea(binding.tvMonthNext, ConvertUtils.dp2px(10f))
        setAdapter()
    }

    override fun lazySetListener() {
        binding.tvMonthPre.setOnClickListener {
            // Month arrows scroll only once a major is chosen; otherwise preQuery shows a toast
            // and nothing moves.
            if (preQuery()) binding.calendarView.scrollToPre()
        }

        binding.tvMonthNext.setOnClickListener {
            if (preQuery()) binding.calendarView.scrollToNext()
        }

        binding.calendarView.setOnMonthChangeListener { year, month ->
            binding.tvMonthDes.text = "$year-${if (month < 10) "0$month" else month}"
            // Marks are fetched 500 ms later from the selected calendar at that time; isAdded
            // guards against the fragment being detached by then.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded) {
                    getCalendar()
                }
            }, 500)
        }
        // Pull-to-refresh reloads only the session list, not the marked days.
        binding.slParent.onRefresh {
            getLiveStreamingList()
        }

        binding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {

            }

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // Both the day list and the month marks are refreshed, so a day tap can refetch
                // marks that the month-change listener also requests.
                if (preQuery()) {
                    getLiveStreamingList()
                    getCalendar()
                }
            }
        })
    }

    override fun lazyInitFinished() {
        // Restores marks from the view model's cached polyvCalendarModel, so a rebuilt view shows
        // the last fetched marks without a request.
        processCalendar(allLiveVM.polyvCalendarModel.data)
    }

    override fun lazyInitObserver() {
    }

    private fun setAdapter() {
        // Each of the three click paths shows the loading dialog, then sends token, item id and
        // liveStreamingStartTimeId to an identification request; the callback object receives the
        // fragment and item and continues from there.
        allLiveAdapter = AllLiveAdapter(requireContext(), allLiveVM.liveStreamingListModel.data).apply {
            enableItemShowingAnim(true)
            setOnItemClickListener { _, data, _ ->
                showLoadingDialog()
                allLiveVM.identification(token,
                    data.id,
                    data.liveStreamingStartTimeId,
                    IdentificationCallback(this@AllLiveFragment, data))
            }
            setOnChildClickListener(HomeR.id.tvHandoutsList) { _, _, data, _ ->
                showLoadingDialog()
                allLiveVM.identification(token,
                    data.id,
                    data.liveStreamingStartTimeId,
                    ChildIdentificationCallback(this@AllLiveFragment, data))
            }
            // Playback uses playBackIdentification and also passes the adapter, which
            // PlayBackSelectCallback uses as its context.
            setOnChildClickListener(HomeR.id.tvPlayBackList) { _, _, data, _ ->
                //加载回放列表
                showLoadingDialog()
                allLiveVM.playBackIdentification(token,
                    data.id,
                    data.liveStreamingStartTimeId,
                    PlayBackIdentificationCallback(this@AllLiveFragment, data, this))
            }
        }

        binding.rvLive.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = allLiveAdapter

            // Prevents a second spacing decoration when setAdapter runs again on the same
            // RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(GridSpacingItemDecoration(1, ConvertUtils.dp2px(10f), false))
            }
        }
        OverScrollDecoratorHelper.setUpOverScroll(binding.rvLive, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)

        // With no cached rows, the empty state shows until the first load finishes.
        if (allLiveVM.liveStreamingListModel.data.isEmpty()) {
            binding.slParent.showEmpty()
        }
    }

    /**
     * True only when both course type ids are non-empty; otherwise a toast asks the user to choose
     * a major first.
     */
    private fun preQuery(): Boolean {
        var result = true
        if (allLiveVM.changeMajorBean.courseTypeId.isEmpty() || allLiveVM.changeMajorBean.courseTypeSubclassId.isEmpty()) {
            ToastUtils.show("请先选择专业")
            result = false
        }
        return result
    }

    private fun processCalendar(datas: List<String>) {
        // Old marks are cleared first, so days missing from the new data lose their mark.
        binding.calendarView.clearSchemeDate()
        val map = mutableMapOf<String, Calendar>()
        datas.forEach {
            it.split("-").run {
                // Only strings with exactly three parts after splitting on "-" become marks;
                // others are skipped, and keys from Calendar.toString collapse repeated days.
                if (size == 3) {
                    val calendar = getSchemeCalendar(this[0].toInt(), this[1].toInt(), this[2].toInt())
                    map[calendar.toString()] = calendar
                }
            }
        }
        // With no valid entries the calendar stays cleared and setSchemeDate is skipped.
        if (map.isNotEmpty()) {
            binding.calendarView.setSchemeDate(map)
        }
    }

    private fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

    private fun reloadData() {
        getLiveStreamingList()
    }

    private fun getCalendar() {
        // Requests marks for the selected date's month as "year-MM", e.g. month 7 becomes "07".
        // Unlike the click paths it does not call preQuery, and onEvent calls it when the subclass
        // id is empty.
        binding.calendarView.selectedCalendar.apply {
            val year = year.toString()
            val month = month.toString().run {
                if (this.length == 1) "0$this" else this
            }

            allLiveVM.polyvCalendar(token,
                allLiveVM.changeMajorBean.courseTypeId,
                allLiveVM.changeMajorBean.courseTypeSubclassId,
                "$year-$month") {
                // The response is applied only while the fragment is still added.
                if (isAdded) {
                    processCalendar(it.data)
                }
            }
        }
    }

    /**
     * 获取直播列表
     */
    private fun getLiveStreamingList() {
        // Puts the layout in its loading state, passing refresh = false.
        binding.slParent.showLoading(refresh = false)
        binding.calendarView.selectedCalendar.apply {
            val year = year.toString()
            val month = month.toString().run {
                if (this.length == 1) {
                    "0$this"
                } else this
            }
            val day = day.toString().run {
                if (this.length == 1) {
                    "0$this"
                } else this
            }

            // The first load relies on the layout's loading state alone; later loads also show the
            // popup dialog, and isFirst is cleared in the last callback below.
            if (!allLiveVM.isFirst) {
                showLoadingDialog()
            }

            allLiveVM.liveStreamingList(token,
                allLiveVM.changeMajorBean.courseTypeId,
                allLiveVM.changeMajorBean.courseTypeSubclassId,
                "$year-$month-$day", {
                if (isAdded) {
                    // Only status "0" replaces the rows (all current rows deleted, then the new
                    // ones added); any other status keeps the old rows, but empty or content state
                    // is still recomputed from the adapter size.
                    if (it.status == "0") {
                        allLiveAdapter.run {
                            deleteDatas(datas)
                            addDatas(it.data)
                        }
                    }

                    if (allLiveAdapter.getDataSize() == 0) {
                        binding.slParent.showEmpty()
                    } else {
                        binding.slParent.showContent()
                    }
                }
            }, {
                if (isAdded) {
                    binding.slParent.showError()
                }
            }, {
                if (isAdded) {
                    allLiveVM.isFirst = false
                    hideLoadingDialog()
                }
            })
        }
    }

    /**
     * Only "live" and "playback" continue; "unStart" and "end" show a toast, and any other status
     * returns silently. It then resolves viewer info, records the start time and launches the live
     * room through resultLauncher with the saveSeeRecord URL built from Api.BASE_URL_API.
     */
    internal fun jumpToLiveActivity(data: LiveStreamingListModel.Data, identificationModel: IdentificationModel.PolyvAccessInfo, channelId: String) {
        when (data.watchStatus) {
            "unStart" -> {
                ToastUtils.show("暂未开播")
                return
            }
            "playback" -> {

            }

            "live" -> {

            }

            "end" -> {
                ToastUtils.show("直播结束")
                return
            }

            else -> return
        }
        GetLiveUserInfoUtil.getUserInfo(userId) { viewerId, viewerName, viewerAvatar ->
            allLiveVM.watchTime = TimeUtils.getNowMills()
            // Cleared so keys from an earlier session do not carry over; watchTime is added when
            // resultLauncher gets the result.
            allLiveVM.saveSeeRecordReqData.clear()
            allLiveVM.saveSeeRecordReqData["token"] = token
            allLiveVM.saveSeeRecordReqData["liveStreamingId"] = data.id
            allLiveVM.saveSeeRecordReqData["channelId"] = channelId
            resultLauncher.launch(SimpleJumpActivity.createIntent(requireContext(),
                "TYPE_LIVE",
                identificationModel.appID,
                identificationModel.appSecret,
                identificationModel.userId,
                channelId,
                "",
                viewerId,
                viewerName,
                viewerAvatar,
                CommonUtil.showViewerCount(),
                Api.BASE_URL_API + "api/torlevoLiveStreaming/saveSeeRecord",
                token,
                data.id))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: ChangeMajorBean) {
        // Events are ignored unless this fragment's activity is the top activity.
        if (requireActivity() != ActivityUtils.getTopActivity()) {
            return
        }

        // The previous ids are read before being overwritten, so the change check below compares
        // old with new.
        val courseTypeId = allLiveVM.changeMajorBean.courseTypeId

        val courseTypeSubclassId = allLiveVM.changeMajorBean.courseTypeSubclassId

        allLiveVM.changeMajorBean = bean

        // An empty subclass clears the list and shows the empty state, then still requests marks
        // with the empty id.
        if (bean.courseTypeSubclassId.isEmpty()) {
            allLiveAdapter.run {
                deleteDatas(datas)
            }
            binding.slParent.showEmpty()
            getCalendar()
        }

        // Reloads only when both ids are set and either one changed. Marks reload only if the
        // subclass differs from lastCourseTypeSubclassId: changing only courseTypeId while the
        // subclass stays the same reloads the list but not the marks.
        if (bean.courseTypeId.isNotEmpty() && bean.courseTypeSubclassId.isNotEmpty() && (bean.courseTypeId != courseTypeId || bean.courseTypeSubclassId != courseTypeSubclassId)) {
            if (allLiveVM.lastCourseTypeSubclassId != bean.courseTypeSubclassId) {
                getCalendar()
            }
            getLiveStreamingList()
        }

        // Only non-empty subclass ids are remembered, so an empty event does not reset the mark
        // comparison.
        if (bean.courseTypeSubclassId.isNotEmpty()) {
            allLiveVM.lastCourseTypeSubclassId = bean.courseTypeSubclassId
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: BaseEventBean) {
        if (bean.type == SCROLL_TO_CURRENT_DAY_CALENDAR_EVENT) {
            // Today's yyyy-MM-dd string is split into three numbers; the calendar scrolls only if
            // the selected day differs, and any parse or scroll exception is swallowed.
            TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")).split("-").run {
                if (size == 3) {
                    try {
                        binding.calendarView.selectedCalendar.also {
                            if (!((it.year == this[0].toInt()) && (it.month == this[1].toInt()) && (it.day == this[2].toInt()))) {
                                binding.calendarView.scrollToCalendar(this[0].toInt(), this[1].toInt(), this[2].toInt())
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //考虑到临时切换公司的问题
        if (allLiveVM.lastCompanyId != AppUtil.initDataBean.companyId) {
            allLiveVM.lastCompanyId = AppUtil.initDataBean.companyId
            allLiveVM.changeMajorBean.courseTypeId = sp.getString("BIG_SPECIALTY_KEY")
            allLiveVM.changeMajorBean.courseTypeSubclassId =
                sp.getString("SMALL_SPECIALTY_KEY")
            getCalendar()
            getLiveStreamingList()
        }
    }

    /**
     * The current handout download; stopDownload cancels it before a new download starts and in
     * onDestroy.
     */
    private var downloadTask: DownloadTask? = null

    private fun sharFileOrOpenFile(file: File, shareFileName: String) {
        // The cached file is copied under its readable name into the getAbsolutePath(2, false)
        // directory, replacing any earlier copy, so the viewer sees that name instead of the hash
        // name.
        FileUtils.createOrExistsDir(PathUtil.getAbsolutePath(2, false))
        val timestampFilePath = PathUtil.getAbsolutePath(2, false) + File.separator + shareFileName
        File(timestampFilePath).also {
            if (it.exists()) {
                it.delete()
            }
        }
        FileUtils.copy(file.absolutePath, timestampFilePath)
        when (val fileUri = UriUtils.file2Uri(File(timestampFilePath))) {

            // A null Uri shows a toast asking the user to retry, and nothing is opened.
            null -> {
                ToastUtils.show("操作失败，请重试")
            }
            else -> {
                Intent(Intent.ACTION_VIEW, fileUri).run {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // A chooser opens only when some activity can handle the view intent;
                    // otherwise a confirm popup offers to open the app market page for an office
                    // app.
                    if (resolveActivity(AppUtil.application.packageManager) != null) {
                        ActivityUtils.startActivity(Intent.createChooser(this, "选择打开方式"))
                    } else {
                        //显示弹窗-没有可以预览此文件的应用，您可在应用市场中安装"WPS Office"等办公软件后再进行预览
                        CommonUtil.processXPopupBuilder(XPopup.Builder(requireContext()).isDestroyOnDismiss(true))
                            .asConfirm("",
                                "没有可以预览此文件的应用，您可在应用市场中安装\"WPS Office\"等办公软件后再进行预览",
                                "取消",
                                "去安装WPS",
                                {
                                    CommonUtil.goToMarket("cn.wps.moffice_eng")
                                },
                                { },
                                false,
                                R.layout.popup_center_confirm).show()
                    }
                }
            }
        }
    }

    private fun showLoading() {
        loadingDialog.show()
    }

    /**
     * Shows the popup only if hidden and then updates its title, so progress calls reuse one
     * dialog.
     */
    private fun showLoading(title: String) {
        if (!loadingDialog.isShow) {
            loadingDialog.show()
        }
        loadingDialog.setTitle(title)
    }

    private fun hideLoading() {
        if (loadingDialog.isShow) {
            loadingDialog.dismiss()
        }
    }

    private fun stopDownload() {
        downloadTask?.cancel()
        hideLoading()
    }

    internal val getNewHandoutsListHelper by lazy {
        GetNewHandoutsListHelper(this)
    }

    internal val categoryDataList by lazy {
        ObservableArrayList<NewHandoutsBean.CategoryBean>()
    }

    internal val handoutsListPopup by lazy {
        NewHandoutsListPopup(requireContext(),
            lifecycle,
            getNewHandoutsListHelper,
            categoryDataList, HandoutsListPopupCallback(this), true)
    }

    /**
     * Width is half the screen in landscape and 90% in portrait, e.g. a 2000 px wide landscape
     * screen gives 1000 px.
     */
    internal val handoutsListBasePopup by lazy {
        CommonUtil.processXPopupBuilder(XPopup.Builder(requireContext()))
            .maxWidth((ScreenUtils.getScreenWidth() * (if (ScreenUtils.isLandscape()) 0.5 else 0.9)).toInt())
            .asCustom(handoutsListPopup)
    }

    /**
     * The cache name is the MD5 string of downLoadUrl plus that URL's extension, so the same URL
     * always maps to the same file. A cached file opens at once; otherwise the earlier download is
     * cancelled and a single-connection download runs with progress shown in the loading title.
     */
    internal fun previewHandout(handoutBean: NewHandoutsBean.HandoutsBean) {
        val directoryPath = PathUtil.getAbsolutePath(2, true)
        val fileName =
            "${EncryptUtils.encryptMD5ToString(handoutBean.downLoadUrl)}.${FileUtils.getFileExtension(handoutBean.downLoadUrl)}"

        File(directoryPath, fileName).apply {
            if (exists()) {
                //文件已存在,则直接预览
                sharFileOrOpenFile(this, FileUtils.getFileName(handoutBean.downLoadUrl))
            } else {
                //文件不存在则先下载
                stopDownload() //结束之前启动的下载任务
                showLoading("0.00%")
                downloadTask = DownloadTask.Builder(handoutBean.downLoadUrl, File(directoryPath))
                    .setFilename(fileName)
                    .setMinIntervalMillisCallbackProcess(30)
                    .setPassIfAlreadyCompleted(true)
                    .setConnectionCount(1)
                    .build()
                downloadTask?.enqueue(object : DownloadListener3() {
                    override fun started(task: DownloadTask) {

                    }

                    override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                        // Percentage with two decimals, e.g. 512 of 2048 bytes gives "25.00%".
                        showLoading("${NumberUtils.format((currentOffset.toFloat() / totalLength) * 100, 2)}%")
                    }

                    override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {

                    }

                    override fun retry(task: DownloadTask, cause: ResumeFailedCause) {

                    }

                    // The path is rebuilt from task.url the same way as the cache name. Only after
                    // a fresh download does lectureNotesAddFlow record the handout; opening a
                    // cached file skips it.
                    override fun completed(task: DownloadTask) {
                        hideLoading()
                        val destinationPath = PathUtil.getAbsolutePath(2,
                            true) + File.separator + "${EncryptUtils.encryptMD5ToString(task.url)}.${
                            FileUtils.getFileExtension(task.url)
                        }"
                        if (File(destinationPath).exists()) {
                            //直接预览
                            sharFileOrOpenFile(File(destinationPath), FileUtils.getFileName(task.url))
                            getNewHandoutsListHelper.lectureNotesAddFlow(allLiveVM.courseTypeName,
                                allLiveVM.courseTypeSubclassName,
                                handoutBean.downLoadUrl,
                                handoutBean.id)
                        } else {
                            ToastUtils.show("下载失败，请重试")
                        }
                    }

                    override fun canceled(task: DownloadTask) {

                    }

                    // On error the dialog is hidden and a retry toast shown; a cancel does nothing
                    // here because stopDownload hides the dialog itself.
                    override fun error(task: DownloadTask, e: Exception) {
                        hideLoading()
                        ToastUtils.show("下载失败，请重试")
                    }

                    override fun warn(task: DownloadTask) {

                    }
                })
            }
        }
    }

    override fun onDestroy() {
        // Cancels any running download so its callbacks do not touch the destroyed fragment.
        stopDownload()
        super.onDestroy()
    }
}
