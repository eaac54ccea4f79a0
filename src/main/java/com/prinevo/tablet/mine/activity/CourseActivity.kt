/*
 * Hosts a course player screen: it loads a course's chapters and handouts into tabs, plays the
 * selected section in a video view and reports watch progress back through the view model.
 * initObserver reacts when the current play item changes by calling startPlay, which checks
 * bounds, builds the source list, seeks to the saved position and restarts the counters. Three
 * java.util.Timer instances share state in courseVM: one counts real playing seconds, one copies
 * the playback position into the section data every two seconds, and one polls the per-video
 * traffic limit every thirty seconds. onPause reports progress and stops all timers; onResume
 * restarts them.
 */
package com.prinevo.tablet.mine.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.toast.ToastUtils
import com.prinevo.tablet.common.activity.XActivity
import com.prinevo.tablet.common.adapter.ViewPager2Adapter
import com.prinevo.tablet.common.bean.PlayListBean
import com.prinevo.tablet.common.bean.SaveWatchTimeHwReqBean
import com.prinevo.tablet.common.interfaces.CourseVideoViewPlayStateChangedListener
import com.prinevo.tablet.common.model.BaseModel
import com.prinevo.tablet.common.model.CourseSectionListModel
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.widget.video.CourseVideoView
import com.prinevo.tablet.mine.databinding.ActivityCourseBinding
import com.prinevo.tablet.mine.fragment.CourseListFragment
import com.prinevo.tablet.mine.fragment.NewCourseHandoutsListFragment
import com.prinevo.tablet.mine.viewmodel.CourseVM
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.zjy.xbase.utils.DeviceUtils
import com.zjy.xbase.utils.NetworkUtils
import com.zjy.xbase.utils.ScreenUtils
import com.zjy.xbase.utils.StringUtils
import com.zjy.xbase.utils.ThreadUtils
import java.util.Timer
import java.util.TimerTask

/**
 * Course screen that pairs a tabbed catalog/handouts pager with a single course video player.
 */
class CourseActivity : XActivity<ActivityCourseBinding>() {

    /**
     * Extras keys used by createIntent and read back in initData.
     */
    companion object {
        private const val TITLE_KEY = "TITLE_KEY"
        private const val COURSE_ID_KEY = "COURSE_ID_KEY"
        private const val COURSE_CHAPTER_ID_KEY = "COURSE_CHAPTER_ID_KEY"
        private const val SECTION_ID_KEY = "SECTION_ID_KEY"

        /**
         * Builds the launch intent; the chapter and section ids default to empty strings when a
         * caller does not target a specific section.
         */
        fun createIntent(
            context: Context,
            title: String,
            courseId: String,
            courseChapterId: String = "",
            sectionId: String = "",
        ): Intent {
            return Intent(context, CourseActivity::class.java).apply {
                putExtra(TITLE_KEY, title)
                putExtra(COURSE_ID_KEY, courseId)
                putExtra(COURSE_CHAPTER_ID_KEY, courseChapterId)
                putExtra(SECTION_ID_KEY, sectionId)
            }
        }
    }

    /**
     * Tab titles and pages are kept index-aligned: entry i of tabTitle labels entry i of
     * fragments, and both are rebuilt together in getData.
     */
    private val tabTitle: MutableList<String> = mutableListOf()
    private val fragments: MutableList<Fragment> = mutableListOf()

    private val courseVM: CourseVM by lazy { getViewModel(this, CourseVM::class.java) }

    /**
     * Counts real playing seconds; replaced by initCountTimer and cancelled in onPause.
     */
    private var timer: Timer? = null
    /**
     * Polls the traffic-limit check; its task does nothing while the course type names in courseVM
     * are empty.
     */
    private var checkFlowTimer: Timer? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Player UI state hook. For any state other than paused, a stored traffic check with a status
     * other than "0" pauses playback and shows its message, so resuming cannot bypass a limit
     * already reported. It then mirrors the playing state into courseVM.isPlaying, which the count
     * timer reads.
     */
    private val stateUiListener = GSYStateUiListener { state: Int ->
        if (state != GSYVideoView.CURRENT_STATE_PAUSE) {
            courseVM.singleVideoFlowModel.value?.let { m ->
                if (m.status != "0") {
                    GSYVideoManager.onPause()
                    ToastUtils.show(m.message)
                }
            }

        }
        courseVM.apply {
            isPlaying = state == GSYVideoView.CURRENT_STATE_PLAYING
            if (state == GSYVideoView.CURRENT_STATE_ERROR) {
                ToastUtils.show("播放失败，请重试")
            }
        }
    }

    /**
     * Player callbacks for replay and next. Both start at position 0 (isSeek = false) rather than
     * at the saved watch time.
     */
    private val onPlayStateChangedListener = object : CourseVideoViewPlayStateChangedListener {
        override fun onReplay() {
            startPlay(courseVM.curPlayBean.curPlayPosition, isSeek = false)
        }

        override fun onPlayNext() {
            // If the current section is the last one, the index is out of range and startPlay
            // shows the "all played" toast instead of playing.
            startPlay(courseVM.curPlayBean.curPlayPosition + 1, isSeek = false)
        }

        override fun onAutoCompletion() {

        }

    }

    /**
     * Reads the launch extras into courseVM, sets up the title bar and configures the video view.
     * It must run before the observers, because they use the view model's ids and the listeners
     * attached here.
     */
    override fun initData() {
        val isTablet = DeviceUtils.isTablet()
        val isPortrait = ScreenUtils.isPortrait()
        val isHuaweiPad11 =
            DeviceUtils.getManufacturer().equals("HUAWEI", ignoreCase = true) && DeviceUtils
                .getModel().contains("MatePad Pro 11", true)
        // Portrait mode is kept for one specific tablet model, for any non-tablet device, or when
        // the screen is already portrait; onQuitFullscreen uses this flag to restore the
        // orientation.
        courseVM.isPortrait = (isHuaweiPad11 || !isTablet || isPortrait)
        intent.apply {
            courseVM.apply {
                // Kotlin's toString on a null extra gives the text "null", so a missing extra
                // becomes that string rather than null.
                title = getStringExtra(TITLE_KEY).toString()
                courseId = getStringExtra(COURSE_ID_KEY).toString()
                courseChapterId = getStringExtra(COURSE_CHAPTER_ID_KEY).toString()
                sectionId = getStringExtra(SECTION_ID_KEY).toString()
            }
        }

        getTitleBar()?.apply {
            setTitle(courseVM.title)
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                    super.onLeftClick(titleBar)
                    finish()
                }
            })
        }

        binding.tvClassNameForCover.text = courseVM.title


        // Turns off automatic rotation and fullscreen-by-size, so fullscreen is entered only
        // through the button in setListener.
        binding.videoView.apply {
            isLockLand = false
            setRotateViewAuto(false)
            setShowFullAnimation(false)
            setAutoFullWithSize(false)
            setNeedLockFull(true);
            setNeedOrientationUtils(false)
            setGSYStateUiListener(stateUiListener)
            setOnStateChangedListener(onPlayStateChangedListener)
        }
    }

    override fun initObserver() {
        courseVM.apply {
            // Each traffic-check result is stored in sp as a boolean that is true only for status
            // "0". A failing result pauses the player and shows its message, but only if it is
            // playing right now.
            singleVideoFlowModel.observe(this@CourseActivity) { m ->
                sp.put("FLOW_STATUS_KEY", m.status == "0")
                binding.videoView.apply {
                    if (currentPlayer.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                        if (m.status != "0") {
                            GSYVideoManager.onPause()
                            ToastUtils.show(m.message)
                        }
                    }
                }
            }
            // Only a true event starts playback, and it does so with isSeek = true so the section
            // resumes from its saved watch time.
            playBeanChanged.observe(this@CourseActivity) {
                if (it) {
                    startPlay(courseVM.curPlayBean.curPlayPosition, isSeek = true)
                }
            }
        }
    }

    override fun setListener() {
        binding.apply {
            videoView.apply {
                // Opens the player's window fullscreen; the callback below then forces landscape.
                fullscreenButton.setOnClickListener {
                    videoView.startWindowFullscreen(this@CourseActivity, false, true)
                }

                setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                        super.onEnterFullscreen(url, *objects)
                        ScreenUtils.setLandscape(this@CourseActivity)
                    }

                    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                        super.onQuitFullscreen(url, *objects)
                        // Leaving fullscreen goes back to the orientation chosen in initData.
                        if (courseVM.isPortrait) {
                            ScreenUtils.setPortrait(this@CourseActivity)
                        } else {
                            ScreenUtils.setLandscape(this@CourseActivity)
                        }
                    }
                })
            }

            // A pull-to-refresh reloads the whole chapter list and rebuilds the tabs.
            slParent.onRefresh { getData() }
        }
    }

    /**
     * The request is skipped when the view model already holds chapters, so data it still keeps is
     * reused.
     */
    override fun initFinished() {
        if (courseVM.courseChapterListModel.data.isEmpty()) {
            getData()
        }
    }

    /**
     * Loads the chapters and handout categories for courseId (page 1) and builds the tabs from the
     * result. Both callbacks check isDestroyed first, because a response can arrive after the
     * activity has gone.
     */
    private fun getData() {
        // Show loading without triggering the refresh callback
        binding.slParent.showLoading(null, false, false)
        courseVM.getData(
            courseVM.courseId,
            token,
            1,
            success = { courseChapterListModel, categoryListModel ->
                if (!isDestroyed) {
                    // With no chapters the page shows the empty state and no tabs are built.
                    if (courseChapterListModel.data.isEmpty()) {
                        binding.slParent.showEmpty()
                    } else {
                        binding.slParent.showContent()
                        // Both lists are cleared first, so a refresh does not add duplicate tabs.
                        tabTitle.clear()
                        fragments.clear()
                        tabTitle.add("课程目录")
                        fragments.add(CourseListFragment())
                        // The handouts tab is added only when categories exist, and it is typed by
                        // the first chapter's course type names.
                        if (categoryListModel.data.isNotEmpty()) {
                            tabTitle.add("课程讲义")
                            fragments.add(
                                NewCourseHandoutsListFragment.newInstance(
                                    type = courseChapterListModel.data[0].courseTypeName,
                                    types = courseChapterListModel.data[0].courseTypeSubclassName,
                                )
                            )
                        }
                        setAdapter()
                        // A single page needs no tab strip, so it is hidden when only the catalog
                        // tab exists.
                        binding.tabLayout.visibility = if (fragments.size == 1) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        courseVM.apply {
                            // Both success events are set only after the adapter holds the new
                            // fragments.
                            getCourseChapterListModelSuccessEvent.value = true
                            getListCourseByHandoutsModelSuccessEvent.value = true
                        }
                    }
                }
            },
            error = { if (!isDestroyed) binding.slParent.showError() })
    }

    /**
     * Binds the pager to the current fragments and rebuilds the tab labels. Any exception is
     * caught and shown as a catalog error toast, so a failure here does not end the activity.
     */
    private fun setAdapter() {
        try {
            binding.pager?.let {
                // A ViewPager2 keeps its pages in an inner RecyclerView as its first child; it is
                // used here to turn off the overscroll glow.
                val recyclerView = it.getChildAt(0) as RecyclerView
                recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                // Swiping is turned off, so the only way to switch pages is by tapping a tab.
                it.isUserInputEnabled = false
                // 预加载页面
                it.offscreenPageLimit = tabTitle.size
                it.adapter =
                    ViewPager2Adapter(this@CourseActivity, object : ViewPager2Adapter.GetData {
                        override fun getItemCount(): Int {
                            return fragments.size
                        }

                        override fun createFragment(position: Int): Fragment {
                            return fragments[position]
                        }

                    })
            }

            // The mediator is created only once; later calls reuse it.
            if (tabLayoutMediator == null) {
                tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.pager
                ) { tab, position -> tab.text = tabTitle[position] }
            }

            tabLayoutMediator?.apply {
                // Detaching and then attaching again rebuilds the tabs against the newly set
                // adapter; attach on a mediator that is already attached would fail.
                if (isAttached) detach()
                attach()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.show("课程目录初始化失败，请重试")
        }
    }

    /**
     * Plays section playPosition of the chapter in curPlayBean. The order matters: addFlow(true)
     * reports the previous section while the player still holds its position, and only then is the
     * state reset and the new source loaded.
     */
    private fun startPlay(playPosition: Int, isSeek: Boolean) {
        addFlow(true)
        cancelCourseVideoViewCountDownTimer()
        courseVM.apply {
            // Clears any earlier limit result, so a stale failure does not pause the new video at
            // once. Clearing the type names keeps the check timer idle until the watch-progress
            // timer fills them again.
            singleVideoFlowModel.value = BaseModel(status = "0")
            courseTypeName = ""
            courseTypeSubclassName = ""
        }
        initCheckFlowTimer()
        binding.flCover.visibility = View.GONE
        courseVM.run {
            val playBean = curPlayBean
            val courseChapterListModel = courseChapterListModel.data

            // Rejects any index outside either the play bean's section list or the chapter data.
            // For example, with five sections, playPosition 5 ends here with the "all played"
            // toast.
            if (
                courseChapterListModel.isEmpty() ||
                playBean.sectionList.size <= playPosition ||
                playBean.chapterPosition < 0 ||
                courseChapterListModel.size <= playBean.chapterPosition ||
                playPosition < 0 ||
                courseChapterListModel[playBean.chapterPosition].courseSectionListDatas.size <= playPosition
            ) {
                ToastUtils.show("当前章节已全部播放完毕")
                return
            }

            //视频列表数据
            val playListBean = getPlayListBean(
                "",
                "",
                courseId,
                title,
                courseChapterListModel[playBean.chapterPosition].id,
                courseChapterListModel[playBean.chapterPosition].courseChapterName,
                courseChapterListModel[playBean.chapterPosition].courseSectionListDatas[playPosition].id,
                courseChapterListModel[playBean.chapterPosition].courseSectionListDatas[playPosition].sectionName,
                playBean.sectionList[playPosition],
            )
            // When the section has no quality list, its single hwUrl is used as the
            // standard-quality source, if one is present.
            if (playListBean.sourceInfoBeans.isEmpty() && !StringUtils.isEmpty(playBean.sectionList[playPosition].hwUrl)) {
                playListBean.sourceInfoBeans.add(
                    PlayListBean.SourceInfoBean(
                        playBean.sectionList[playPosition].hwUrl,
                        "标清"
                    )
                )

            }
            if (playListBean.sourceInfoBeans.isEmpty()) {
                ToastUtils.show("暂未找到视频源")
                return
            }

            // The position is committed only after the source checks pass, so a rejected section
            // leaves the current one unchanged.
            curPlayBean.curPlayPosition = playPosition
            playPositionChanged.value = true

            // 记录最近一次播放
            lastPlayBean.apply {
                coursePosition = curPlayBean.coursePosition
                chapterPosition = curPlayBean.chapterPosition
                curPlayPosition = curPlayBean.curPlayPosition
                sectionList = curPlayBean.sectionList
            }

            //观看记录相关数据
            val watchTime: Long = playBean.sectionList[playBean.curPlayPosition].watchTime
            val watchTimeAll: Long = playBean.sectionList[playBean.curPlayPosition].watchTimeAll

            binding.videoView.currentPlayer?.let {
                (it as CourseVideoView).run {
                    setUp(playListBean, 0)
                    // Resumes from the saved watch time only when isSeek is set and the section
                    // was not finished. For example, watchTime 120 and watchTimeAll 600 seek to
                    // 120000 ms; 600 and 600 start from 0.
                    val seekTime: Long = if (!isSeek || watchTime == watchTimeAll) {
                        0
                    } else {
                        watchTime * 1000L
                    }
                    // 指定上次观看时间的位置
                    setSeekOnStart(seekTime)
                    // 开始播放
                    startPlayLogic()
                }
            }
            //开始计时统计
            courseVM.isPlaying = true
            // Resets the real-time counter to 0 for the new section.
            initCountTimer()
            // The mobile-data warning is shown at most once, tracked by isShowWarning.
            if (NetworkUtils.isMobileData() && !courseVM.isShowWarning) {
                courseVM.isShowWarning = true
                ToastUtils.show("正在使用非WIFI网络，请注意流量消耗")
            }
        }
    }

    private fun cancelCourseVideoViewCountDownTimer() {
        binding.videoView.currentPlayer?.let {
            (it as CourseVideoView).cancelPlayNextTimer()
        }
    }

    /**
     * Reports watch progress for the last-started section (isSaveLastWatch) or for the current
     * section. Nothing is sent when no real playing seconds were counted or when the position is
     * 0. A finished video reports its full length; otherwise the player position in ms is divided
     * by 1000, so 75400 ms reports 75 seconds.
     */
    private fun addFlow(isSaveLastWatch: Boolean) {
        if (courseVM.reallyWatchTime <= 0L) {
            return
        }
        courseVM.run {
            val playBean = if (isSaveLastWatch) {
                lastPlayBean
            } else {
                curPlayBean
            }
            // An index outside the section list skips the report instead of throwing.
            if (playBean.curPlayPosition >= 0 && playBean.curPlayPosition < playBean.sectionList.size) {
                val section = playBean.sectionList[playBean.curPlayPosition]
                val watchSec: Long =
                    if (binding.videoView.currentState == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
                        section.watchTimeAll
                    } else {
                        binding.videoView.currentPositionWhenPlaying / 1000
                    }
                if (watchSec <= 0) return
                saveWatchTimeHw(
                    SaveWatchTimeHwReqBean(
                        hwassetId = section.hwassetId,
                        time = section.watchTimeAll,
                        fileSize = section.hwSize,
                        reallyTime = reallyWatchTime,
                        sourceId = section.id,
                        token = token,
                        watchTime = watchSec,
                        watchTimeAll = section.watchTimeAll,
                        courseTypeName = courseTypeName,
                        courseTypeSubclassName = courseTypeSubclassName,
                        resolution = when (binding.videoView.typeText) {
                            "高清" -> "HD"
                            "全高清" -> "FULL_HD"
                            else -> "SD"
                        },
                    )
                )
            }
        }

    }

    /**
     * Builds the player's play list entry for one section. The first argument is true only when
     * isDownload equals 1, and each quality item becomes a source whose label is chosen from its
     * quality code, with unknown codes treated as standard.
     */
    private fun getPlayListBean(
        classId: String,
        className: String,
        courseId: String,
        courseName: String,
        chapterId: String,
        chapterName: String,
        sectionId: String,
        sectionName: String,
        sectionData: CourseSectionListModel.Data,
    ): PlayListBean {
        return PlayListBean(
            sectionData.isDownload == 1,
            classId,
            className,
            courseId,
            courseName,
            chapterId,
            chapterName,
            sectionId,
            sectionName,
            sourceInfoBeans = mutableListOf<PlayListBean.SourceInfoBean>().apply {
                sectionData.qualityList.forEach {
                    add(
                        PlayListBean.SourceInfoBean(
                            it.qurl,
                            when (it.quality) {
                                "HD" -> "高清"
                                "FULL_HD" -> "全高清"
                                else -> "标清"
                            }
                        )
                    )
                }
            },
        )
    }

    /**
     * Counts whole seconds of actual playback into reallyWatchTime. The task runs on the timer's
     * thread and adds one only while isPlaying is set, starting after 500 ms and then every 1000
     * ms. Each call resets the count and replaces the timer.
     */
    private fun initCountTimer() {
        courseVM.reallyWatchTime = 0
        cancelCountTimer()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    courseVM.apply {
                        if (isPlaying) {
                            reallyWatchTime++
                            if (reallyWatchTime >= Long.MAX_VALUE) {
                                reallyWatchTime = 0
                            }
                        }
                    }
                }
            }, 500L, 1000L)
        }
    }

    /**
     * Cancels the count timer; initCountTimer creates a new one.
     */
    private fun cancelCountTimer() {
        timer?.cancel()
    }

    /**
     * 定时去调用 单个视频流量上限 接口验证流量
     */
    private fun initCheckFlowTimer() {
        cancelCheckFlowTimer()
        checkFlowTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    if (!StringUtils.isEmpty(courseVM.courseTypeName) && !StringUtils.isEmpty(
                            courseVM.courseTypeSubclassName
                        ) && !isDestroyed
                    ) {
                        courseVM.singleVideoFlow(
                            token,
                            AppUtil.initDataBean.companyId,
                            "0",
                            courseVM.courseTypeName,
                            courseVM.courseTypeSubclassName
                        )
                    }
                }
            }, 2000L, 30 * 1000L)
        }
    }

    private fun cancelCheckFlowTimer() {
        checkFlowTimer?.cancel()
    }

    private var updateWatchSpeedTimer: Timer? = null

    /**
     * Every 2 s (first after 500 ms), on the UI thread, copies the player position in seconds into
     * the current section's watchTime and sets the course type names that enable the traffic
     * check. It is skipped while paused, unless the video has just completed; in that case
     * watchTime is set to watchTimeAll, which makes a later startPlay with isSeek start from 0.
     */
    private fun initUpdateWatchSpeedTimer() {
        cancelUpdateWatchSpeedTimer()
        updateWatchSpeedTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    ThreadUtils.runOnUiThread {
                        if (!courseVM.isPlaying && binding.videoView.currentState != GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
                            return@runOnUiThread
                        }
                        val playBean = courseVM.curPlayBean
                        val courseChapterListModel = courseVM.courseChapterListModel.data
                        // The indexes are checked against the chapter data first, since the play
                        // bean can point past the loaded list.
                        if (playBean.chapterPosition >= 0 && playBean.curPlayPosition >= 0 && playBean.chapterPosition < courseChapterListModel.size && playBean.curPlayPosition < courseChapterListModel[playBean.chapterPosition].courseSectionListDatas.size) {
                            courseVM.courseTypeName =
                                courseChapterListModel[playBean.chapterPosition].courseTypeName
                            courseVM.courseTypeSubclassName =
                                courseChapterListModel[playBean.chapterPosition].courseTypeSubclassName
                            courseVM.courseChapterListModel.data[playBean.chapterPosition].courseSectionListDatas[playBean.curPlayPosition].watchTime =
                                if (binding.videoView.currentState == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
                                    courseVM.courseChapterListModel.data[playBean.chapterPosition].courseSectionListDatas[playBean.curPlayPosition].watchTimeAll
                                } else {
                                    binding.videoView.currentPositionWhenPlaying / 1000
                                }
                        }
                    }

                }
            }, 500L, 2000L)
        }
    }

    private fun cancelUpdateWatchSpeedTimer() {
        updateWatchSpeedTimer?.cancel()
    }

    /**
     * A back press first exits window fullscreen, if it is active, before it finishes the screen.
     */
    override fun onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // The progress is reported before pausing, while the player still holds its current
        // position and state.
        addFlow(false)
        binding.videoView.onVideoPause()
        cancelCountTimer()
        cancelCheckFlowTimer()
        cancelUpdateWatchSpeedTimer()
        cancelCourseVideoViewCountDownTimer()
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.onVideoResume()
        // Restarting the counter also resets reallyWatchTime, so only the seconds played after
        // resuming are counted.
        initCountTimer()
        initCheckFlowTimer()
        initUpdateWatchSpeedTimer()
    }

    /**
     * Removes the callback first, so releasing the players does not trigger the fullscreen
     * handlers. The mediator is detached so the tab layout no longer refers to the pager.
     */
    override fun onDestroy() {
        binding.videoView.setVideoAllCallBack(null)
        GSYVideoManager.releaseAllVideos()
        tabLayoutMediator?.detach()
        super.onDestroy()
    }

}
