/*
 * Plays one video from a URL passed in the launch intent, starting at an offset given in seconds,
 * and counts the seconds actually spent in the playing state. A java.util.Timer ticks every second
 * and, on the UI thread, adds to reallyWatchTime only while the player reports
 * CURRENT_STATE_PLAYING. The count is zeroed and the timer restarted on resume and whenever
 * preparation starts. On pause and on auto-completion the counted seconds are sent through
 * AllLiveVM as a watch record. On back, the total length, current position and counted seconds are
 * returned to the caller as an activity result.
 */
package com.prinevo.tablet.common.activity

import android.content.Context
import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.prinevo.tablet.common.R
import com.prinevo.tablet.common.databinding.ActivitySingleVideoPlayBinding
import com.prinevo.tablet.home.viewmodel.AllLiveVM
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PLAYING
import com.zjy.xbase.utils.NetworkUtils
import com.zjy.xbase.utils.StringUtils
import java.util.Timer
import java.util.TimerTask

/***************************
 *包名:com.prinevo.tablet.common.activity
 *描述: 视频播放界面
 ***************************/
class SingleVideoPlayActivity : XActivity<ActivitySingleVideoPlayBinding>() {
    companion object {

        private const val URL_KEY = "URL_KEY"
        private const val SEEK_KEY = "SEEK_KEY"

        private const val IS_ONLINE_KEY = "IS_ONLINE_KEY"

        private const val LIVE_ID = "LIVE_ID"

        private const val VIDEO_ID = "VIDEO_ID"

        const val TOTAL_TIME_KEY = "TOTAL_TIME_KEY"

        const val WATCH_TIME_KEY = "WATCH_TIME_KEY"

        const val REALLY_WATCH_TIME_KEY = "REALLY_WATCH_TIME_KEY"

        const val RESULT_CODE = 100


        /**
         * Seek is in seconds and is turned into milliseconds when playback starts; watch records
         * are sent only when liveId and videoId are non-empty.
         */
        fun createIntent(
            context: Context,
            url: String,
            seek: Long,
            isOnLine: Boolean,
            liveId: String,
            videoId: String
        ): Intent {
            return Intent(context, SingleVideoPlayActivity::class.java).apply {
                putExtra(URL_KEY, url)
                putExtra(SEEK_KEY, seek)
                putExtra(IS_ONLINE_KEY, isOnLine)
                putExtra(LIVE_ID, liveId)
                putExtra(VIDEO_ID, videoId)
            }
        }
    }

    private var url: String? = null

    private var seek: Long = 0

    /**
     * Length in milliseconds, cached by stateUiListener; getTotalTime divides it by 1000.
     */
    private var duration: Long = 0

    private var isOnLine: Boolean = true

    private var liveId: String = ""

    private var videoId: String = ""

    //已观看时间 秒
    private var reallyWatchTime: Long = 0

    private var reallyWatchTimePost: Long = 0

    private val immersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    private var countDownTimer: Timer? = null
    private val allLiveVM by lazy {
        getViewModel(this, AllLiveVM::class.java)
    }

    override fun initData() {
        intent.let {
            url = it.getStringExtra(URL_KEY)
            seek = it.getLongExtra(SEEK_KEY, 0)
            isOnLine = it.getBooleanExtra(IS_ONLINE_KEY, true)
            // The string templates turn a missing extra into the text "null" rather than an empty
            // string.
            liveId = "${it.getStringExtra(LIVE_ID)}"
            videoId = "${it.getStringExtra(VIDEO_ID)}"
        }
        // A null or empty URL closes the screen, since there is nothing to play.
        if (StringUtils.isEmpty(url)) {
            finish()
        }
    }

    override fun initObserver() {

    }

    override fun setListener() {
        with(binding) {
            videoView.apply {
                // Switches the player to its full-window landscape mode; onBackPressed leaves this
                // mode before doing anything else.
                fullscreenButton.setOnClickListener {
                    //横屏
                    videoView.startWindowFullscreen(context, false, true)
                }
                // Returns the watch figures before closing, the same as the system back path.
                backButton.setOnClickListener {
                    setResultData()
                    finish()
                }

            }

        }


    }

    override fun initFinished() {
        with(binding) {
            videoView.apply {
                setLockLand(true)
                setRotateViewAuto(true)
                setShowFullAnimation(false)
                setNeedLockFull(true)
                setGSYStateUiListener(stateUiListener)
                setUp(url, false, "")
                // Seconds to milliseconds, e.g. a seek of 90 becomes 90000.
                setSeekOnStart(seek * 1000)
                startPlayLogic()
                requestFocus()
                setVideoAllCallBack(object : VideoAllCallBack {

                    // Each new preparation starts a fresh count with its own timer.
                    override fun onStartPrepared(url: String?, vararg objects: Any?) {
                        reallyWatchTime = 0
                        initCountDownTimer()
                    }

                    override fun onPrepared(url: String?, vararg objects: Any?) {}
                    override fun onClickStartIcon(url: String?, vararg objects: Any?) {}
                    override fun onClickStartError(url: String?, vararg objects: Any?) {}
                    override fun onClickStop(url: String?, vararg objects: Any?) {}
                    override fun onClickStopFullscreen(
                        url: String?,
                        vararg objects: Any?
                    ) {
                    }

                    override fun onClickResume(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickResumeFullscreen(
                        url: String?,
                        vararg objects: Any?
                    ) {
                    }

                    override fun onClickSeekbar(url: String?, vararg objects: Any?) {}
                    override fun onClickSeekbarFullscreen(
                        url: String?,
                        vararg objects: Any?
                    ) {
                    }

                    // Sends the seconds counted for this run, then zeroes the count and stops
                    // ticking until playback is prepared or resumed again.
                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        reallyWatchTimePost = reallyWatchTime
                        postData()
                        reallyWatchTime = 0
                        cancelCountDownTimer()

                    }

                    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {}
                    override fun onClickStartThumb(url: String?, vararg objects: Any?) {}
                    override fun onClickBlank(url: String?, vararg objects: Any?) {}
                    override fun onClickBlankFullscreen(
                        url: String?,
                        vararg objects: Any?
                    ) {
                    }

                    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {}
                    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {}
                    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {}
                    override fun onTouchScreenSeekVolume(
                        url: String?,
                        vararg objects: Any?
                    ) {
                    }

                    override fun onTouchScreenSeekPosition(
                        url: String?,
                        vararg objects: Any?
                    ) {
                    }

                    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {}
                    override fun onPlayError(url: String?, vararg objects: Any?) {}

                })
            }
        }

        // Warns only for online content on a mobile-data connection.
        if (NetworkUtils.isMobileData() && isOnLine) {
            ToastUtils.show("正在使用非WIFI网络，请注意流量消耗")
        }
    }

    override fun initImmersionBar() {
        immersionBar
            .statusBarDarkFont(false)
            .statusBarColor(R.color.knowledge_select_bg_color)
            .navigationBarColor(R.color.knowledge_select_bg_color)
            .autoDarkModeEnable(true)
            .init()
    }


    /**
     * Caches the player's length once playing begins, or on any state change while no positive
     * length is cached yet, so it keeps retrying until the player reports one.
     */
    private val stateUiListener = GSYStateUiListener {
        if (it == CURRENT_STATE_PLAYING || duration <= 0) {
            duration = binding.videoView.duration
        }
    }

    /**
     * Posts the seconds counted since the last resume and stops the timer. The count is not zeroed
     * here; onResume does that.
     */
    override fun onPause() {
        super.onPause()
        reallyWatchTimePost = reallyWatchTime
        postData()
        GSYVideoManager.onPause()
        cancelCountDownTimer()

    }

    /**
     * Starting from zero on each resume keeps seconds already posted at the last pause from being
     * sent again.
     */
    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume(true)
        reallyWatchTime = 0
        initCountDownTimer()
    }


    override fun onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        setResultData()
        super.onBackPressed()
    }


    /**
     * Frees the player's resources before the activity is torn down.
     */
    override fun onDestroy() {
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

    /**
     * All three values are in seconds and are sent with result code 100.
     */
    private fun setResultData() {
        setResult(RESULT_CODE, Intent().apply {
            putExtra(TOTAL_TIME_KEY, getTotalTime())
            putExtra(WATCH_TIME_KEY, getWatchTime())
            putExtra(REALLY_WATCH_TIME_KEY, reallyWatchTime)
        })
    }

    /**
     * Prefers the cached length and otherwise asks the player directly, e.g. 125400 ms gives 125.
     * It gives 0 when neither value is positive.
     */
    private fun getTotalTime(): Long {
        val videoDuration = binding.videoView.duration
        return when {
            duration > 0 -> duration / 1000
            videoDuration > 0 -> videoDuration / 1000
            else -> 0
        }
    }

    /**
     * Current position in seconds. When the player reports no positive position, the total length
     * is used instead, so the video counts as watched to the end.
     */
    private fun getWatchTime(): Long {
        val currentPositionWhenPlaying = binding.videoView.currentPositionWhenPlaying
        return when {
            currentPositionWhenPlaying > 0 -> currentPositionWhenPlaying / 1000
            else -> getTotalTime()
        }
    }


    /**
     * Any earlier timer is cancelled first so only one ticks at a time. Timer tasks run on a
     * background thread, so the increment is posted to the UI thread, where the count is also read
     * and reset. The first tick comes after 100 ms, then one every 1000 ms.
     */
    private fun initCountDownTimer() {
        cancelCountDownTimer()
        countDownTimer = Timer()
        val mTimerTask: TimerTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // The Long.MAX_VALUE check stops the counter from overflowing.
                    if (binding.videoView.currentState == CURRENT_STATE_PLAYING
                        && reallyWatchTime < Long.MAX_VALUE
                    ) {
                        reallyWatchTime++
                    }
                }
            }
        }
        countDownTimer?.schedule(mTimerTask, 100, 1000)
    }

    /**
     * A cancelled Timer cannot be scheduled again, which is why initCountDownTimer always creates
     * a new one.
     */
    private fun cancelCountDownTimer() {
        countDownTimer?.cancel()
    }


    private fun postData() {
        // Sends a record only when both ids are set and at least one second was counted.
        if (liveId != "" && videoId != "" && reallyWatchTime > 0) {
            // Counted seconds may not exceed the position, e.g. 70 counted at position 65 becomes
            // 65. The field itself is changed, so a later setResultData also reports 65.
            if (reallyWatchTime > getWatchTime()) {
                reallyWatchTime = getWatchTime()
            }
            // The request map lives on the view model and is refilled on every call; token comes
            // from the base activity.
            allLiveVM.savePlayBackVideoWatchRecordReqMap.apply {
                put("liveId", liveId)
                put("videoId", videoId)
                put("token", token)
                put("watchTime", getWatchTime())
                put("realityWatchTime", reallyWatchTime)
            }
            allLiveVM.savePlayBackVideoWatchRecord(allLiveVM.savePlayBackVideoWatchRecordReqMap)
        }

    }

}
