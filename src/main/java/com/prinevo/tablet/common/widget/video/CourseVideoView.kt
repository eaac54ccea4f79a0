/*
 * Plays a course's video on top of StandardGSYVideoPlayer and adds source switching, playback
 * speed, download queueing, a watermark and a contact number, plus a completion panel with a
 * countdown that advances to the next item. setUp(bean, pos) must run first, because the popups,
 * the download button and switching all read the bean it stores. A source switch is staged:
 * resolveStartChange prepares a temporary manager, gsyMediaPlayerListener starts it and waits for
 * its seek to finish, onSeekComplete swaps it in, and resolveChangedResult settles the label and
 * the URL fields. Entering and leaving fullscreen create and drop a second instance, so
 * startWindowFullscreen and resolveNormalVideoShow copy the source index, the label, the speed and
 * the panel state between the two.
 */
package com.prinevo.tablet.common.widget.video

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import com.prinevo.tablet.common.R
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.bean.PlayListBean
import com.prinevo.tablet.common.interfaces.CourseVideoViewPlayStateChangedListener
import com.prinevo.tablet.common.net.Api
import com.prinevo.tablet.common.popup.CourseVideoOptionPopup
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.CommonUtil
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.zjy.xbase.utils.SPUtils
import com.zjy.xbase.utils.StringUtils
import com.zjy.xbase.utils.ThreadUtils
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * The fullscreen copy is another instance of this class with its own fields, so any state added
 * here must also be handed over in the two fullscreen methods.
 */
class CourseVideoView : StandardGSYVideoPlayer {
    /**
     * Empty until setUp or a switch assigns a sourceDes; while it is empty, setUp keeps the
     * playPos it was given.
     */
    private var typeTextValue = ""
    private lateinit var mTvSwitchVideoSource: TextView
    private lateinit var mTvChangeSpeed: TextView
    private lateinit var mIvDownLoadView: ImageView

    private lateinit var mIvLeftLogo: ImageView
    private lateinit var mIvRightLogo: ImageView

    private lateinit var mLlCompletionParent: LinearLayout
    /**
     * The countdown timer is started and cancelled on whichever player curCourseVideoView resolves
     * to, not always on this instance.
     */
    private var mPlayNextTimer: Timer? = null
    private lateinit var mTvReplay: TextView
    private lateinit var mTvMobile: TextView
    private lateinit var mTvPlayNext: TextView

    /**
     * setUp replaces this bean; the quality popup, the download button and resolveStartChange
     * index into its sourceInfoBeans.
     */
    private var mCurPlayBean = PlayListBean()
    val typeText get() = typeTextValue

    /**
     * mSourcePosition indexes sourceInfoBeans for the source in use; mPreSourcePosition keeps the
     * last index to fall back to when a switch fails.
     */
    var mSourcePosition = 0
    var mPreSourcePosition = 0

    private val speedList = mutableListOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2.0f)
    private var mCurSpeed = 1.0f


    /**
     * Non-null only while a source switch is running; resolveChangedResult or releaseTmpManager
     * sets it back to null.
     */
    var mTmpManager: GSYVideoManager? = null
    /**
     * While true, tapping the quality button does nothing, so two switches cannot overlap.
     */
    private var isChanging = false

    /**
     * Set when the user taps the video or drags the seek bar and cleared in changeUiToNormal;
     * while set, the playing and buffering UI states leave the bottom bar and start button as they
     * are.
     */
    protected var byStartedClick = false

    private var mOnStateChangedListener: CourseVideoViewPlayStateChangedListener? = null


    /**
     * Seconds left before auto-advance; initPlayNextTimer resets it to 3 on every start.
     */
    private var mPlayNextCount = 3
    private val gson: Gson = GsonFactory.getSingletonGson()

    private val courseVideoOptionClickListener: CourseVideoOptionPopup.OnClickListener =
        object : CourseVideoOptionPopup.OnClickListener {
            override fun changeSpeedListener(speed: Float) {
                changeSpeed(speed)
            }

            override fun changeQualityListener(pos: Int) {
                resolveStartChange(pos)
            }
        }

    /**
     * Built once per view and cannot be closed by touch or back, so it stays up until
     * resolveChangedResult dismisses it.
     */
    private val loadingDialog: BasePopupView =
        CommonUtil.processXPopupBuilder(XPopup.Builder(context))
            .dismissOnTouchOutside(false)
            .hasStatusBar(false).hasNavigationBar(false)
            .dismissOnBackPressed(false)
            .asLoading()

    /**
     * Attached only to the temporary manager of a switch: prepared leads to a start and a seek,
     * seek complete leads to the swap, and an error leads to rollback.
     */
    private val gsyMediaPlayerListener: GSYMediaPlayerListener = object : GSYMediaPlayerListener {
        override fun onPrepared() {
            // Starts the new source at the view's current playback position, so the picture
            // continues from where the old source is.
            if (mTmpManager != null) {
                mTmpManager!!.start()
                mTmpManager!!.seekTo(currentPositionWhenPlaying)
            }
        }

        override fun onAutoCompletion() {}
        override fun onBackFullscreen() {}
        override fun onVideoSizeChanged() {}
        override fun onError(what: Int, extra: Int) {
            // Restoring the index first makes resolveChangedResult relabel the button and reset
            // mUrl to the old source.
            mSourcePosition = mPreSourcePosition
            if (mTmpManager != null) {
                mTmpManager!!.releaseMediaPlayer()
            }
            // View.post runs the cleanup on the UI thread, where the label and the dialog are
            // touched.
            post { resolveChangedResult() }
        }

        override fun onBufferingUpdate(percent: Int) {}
        override fun onSeekComplete() {
            if (mTmpManager != null) {
                // 临时播放器已就绪，替换掉原来的播放器
                // The swap order matters. The temp manager becomes the global instance first, then
                // takes over the old manager's listeners and the surface, and only then is the old
                // player released. Releasing earlier would stop playback and drop the listeners
                // before the new player is attached.
                val gsyVideoManager: GSYVideoBaseManager = GSYVideoManager.instance()
                GSYVideoManager.changeManager(mTmpManager)
                mTmpManager!!.setLastListener(gsyVideoManager.lastListener())
                mTmpManager!!.setListener(gsyVideoManager.listener())
                gsyVideoManager.setDisplay(null)
                mTmpManager!!.setDisplay(mSurface)
                changeUiToPlayingClear()
                // This also sets mTmpManager to null, so a later releaseTmpManager (for example
                // from onAutoCompletion) cannot release the manager that is now playing.
                resolveChangedResult()
                gsyVideoManager.releaseMediaPlayer()
            }
        }

        override fun onCompletion() {}
        override fun onInfo(what: Int, extra: Int) {}
        override fun onVideoPause() {}
        override fun onVideoResume() {}
        override fun onVideoResume(seek: Boolean) {}
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context?) : super(context)


    /**
     * initView must run before the other three calls because they use the lateinit views it
     * assigns; earlier access throws UninitializedPropertyAccessException.
     */
    override fun init(context: Context) {
        super.init(context)
        initView()
        setListener()
        loadLogo()
        loadCompanyMobile()
    }

    private fun initView() {
        mTvSwitchVideoSource = findViewById(R.id.tvSwitchVideoSource)
        mTvChangeSpeed = findViewById(R.id.tvChangeSpeed)
        mIvDownLoadView = findViewById(R.id.ivDownLoadVideo)
        mIvLeftLogo = findViewById(R.id.ivLeftLogo)
        mIvRightLogo = findViewById(R.id.ivRightLogo)
        mTvMobile = findViewById(R.id.ivMobile)
        mLlCompletionParent = findViewById(R.id.llCompletionParent)
        mTvReplay = findViewById(R.id.tvReplay)
        mTvPlayNext = findViewById(R.id.tvPlayNext)
        changeVisibleIfCurrentIsFullscreen()
    }

    private fun setListener() {
        mTvSwitchVideoSource.setOnClickListener {
            // The quality popup opens only when mHadPlay is true and no switch is in progress.
            if (mHadPlay && !isChanging) {
                showPopup(
                    it, CourseVideoOptionPopup(
                        context, "TYPE_CHANGE_QUALITY",
                        mCurPlayBean.sourceInfoBeans, speedList, typeText, courseVideoOptionClickListener
                    )
                )
            }
        }
        mIvDownLoadView.setOnClickListener {
            if (mCurPlayBean != null && mCurPlayBean.canDownLoad) {
                // The stored flag defaults to true, so downloads are blocked only when false has
                // been saved explicitly.
                if (!SPUtils.getInstance().getBoolean("FLOW_STATUS_KEY", true)) {
                    ToastUtils.show("流量不足，您暂时无法缓存")
                    return@setOnClickListener
                }
                // The index is range-checked against sourceInfoBeans; an out-of-range index posts
                // no event and shows no toast.
                val curPlayPos = mSourcePosition
                if (curPlayPos >= 0) {
                    if (mCurPlayBean.sourceInfoBeans.size > curPlayPos) {
                        // apply writes downLoadPos into mCurPlayBean itself before Gson serializes
                        // it, so the field stays set on the bean; subscribers receive the JSON
                        // string.
                        EventBus.getDefault()
                            .post(BaseEventBean("CREATE_DOWNLOAD_M3U8_TASK_EVENT", gson.toJson(mCurPlayBean.apply { downLoadPos = curPlayPos })))
                        ToastUtils.show("已加入缓存队列")
                    }
                }
            } else {
                ToastUtils.show("当前视频暂不支持缓存")
            }
        }
        mTvChangeSpeed.setOnClickListener {
            // The current speed is passed as its Float string, for example "1.25".
            showPopup(
                it, CourseVideoOptionPopup(
                    context, "TYPE_CHANGE_SPEED", mCurPlayBean.sourceInfoBeans,
                    speedList, mCurSpeed.toString(), courseVideoOptionClickListener
                )
            )
        }

        mTvReplay.setOnClickListener {
            mOnStateChangedListener?.onReplay()
        }
        mTvPlayNext.setOnClickListener {
            playNext()
        }
    }

    /**
     * The popup sits above the tapped view. While it is shown, the control auto-hide timer is
     * stopped and the bottom bar is kept visible, and dismissing it restarts the timer; status and
     * navigation bars are requested only outside fullscreen.
     */
    private fun showPopup(view: View, courseVideoOptionPopup: CourseVideoOptionPopup) {
        CommonUtil.processXPopupBuilder(XPopup.Builder(context))
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeShow(popupView: BasePopupView) {
                    super.beforeShow(popupView)
                    cancelDismissControlViewTimer()
                    setViewShowState(mBottomContainer, VISIBLE)
                }

                override fun beforeDismiss(popupView: BasePopupView) {
                    super.beforeDismiss(popupView)
                    startDismissControlViewTimer()
                }
            })
            .dismissOnTouchOutside(true).dismissOnBackPressed(true).atView(view)
            .popupPosition(PopupPosition.Top).isDestroyOnDismiss(true).hasShadowBg(false)
            .enableDrag(false).hasNavigationBar(!mIfCurrentIsFullscreen)
            .hasStatusBar(!mIfCurrentIsFullscreen).asCustom(courseVideoOptionPopup).show()
    }

    /**
     * A source chosen earlier by name is preferred in the new bean. For example, with typeText
     * "HD", sources ["SD","HD"] and playPos 0, playback uses index 1. If no name matches, playPos
     * is kept and the label shows its source. playPos must be a valid index.
     */
    fun setUp(bean: PlayListBean, playPos: Int): Boolean {
        var newPlayPos = playPos
        this.mCurPlayBean = bean
        if (!TextUtils.isEmpty(typeText)) {
            val sourceInfoBeans = mCurPlayBean.sourceInfoBeans
            for (i in 0 until sourceInfoBeans.size) {
                if (typeText == sourceInfoBeans[i].sourceDes) {
                    typeTextValue = sourceInfoBeans[i].sourceDes
                    newPlayPos = i
                    break
                }
            }
        }
        // Runs in both cases: after a name match it rewrites the same value, and otherwise it
        // takes the name at playPos.
        typeTextValue = mCurPlayBean.sourceInfoBeans[newPlayPos].sourceDes
        mTvSwitchVideoSource.text = typeText
        mSourcePosition = newPlayPos
        // Making both indices equal means a failed first switch falls back to this source.
        mPreSourcePosition = mSourcePosition
        // Calls the base setUp with the chosen URL, no cache and an empty title, and returns its
        // result.
        return setUp(mCurPlayBean.sourceInfoBeans[mSourcePosition].sourceUrl, false, "")
    }

    fun setOnStateChangedListener(onStateChangedListener: CourseVideoViewPlayStateChangedListener?) {
        mOnStateChangedListener = onStateChangedListener
    }

    /**
     * Both logos start hidden, and only the right one is shown, only when a watermark URL is
     * stored; Glide sends a Referer header of Api.BASE_URL and is bound to the application context
     * rather than this view's screen.
     */
    private fun loadLogo() {
        mIvLeftLogo.visibility = GONE
        mIvRightLogo.visibility = GONE
        val logo = SPUtils.getInstance().getString("COMPANY_WATER_MARK_KEY")
        if (!StringUtils.isEmpty(logo)) {
            when (AppUtil.getInitDataBean().companyId) {
                "hajy", "ygxt" -> {
                    mIvRightLogo.visibility = VISIBLE
                    val glideUrl = GlideUrl(
                        logo, LazyHeaders.Builder()
                            .addHeader("Referer", Api.BASE_URL).build()
                    )
                    Glide.with(context.applicationContext).load(glideUrl)
                        .into(mIvRightLogo)
                }

                else -> {
                    mIvRightLogo.visibility = VISIBLE
                    val glideUrl = GlideUrl(
                        logo, LazyHeaders.Builder()
                            .addHeader("Referer", Api.BASE_URL).build()
                    )
                    Glide.with(context.applicationContext).load(glideUrl)
                        .into(mIvRightLogo)
                }
            }
        }
    }

    /**
     * The contact text is shown only when a non-empty value is stored, and is hidden otherwise.
     */
    private fun loadCompanyMobile() {
        val mobile = SPUtils.getInstance().getString("COMPANY_MOBILE_KEY")
        if (!StringUtils.isEmpty(mobile)) {
            mTvMobile.visibility = VISIBLE
            mTvMobile.text = mobile
        } else {
            mTvMobile.visibility = GONE
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.video_layout_course
    }

    override fun startWindowFullscreen(
        context: Context,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        // The base class returns a new instance that starts with default fields, so everything
        // below is copied onto it.
        val gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar)

        val gsyVideoPlayer = gsyBaseVideoPlayer as CourseVideoView
        gsyVideoPlayer.typeTextValue = typeText
        gsyVideoPlayer.mTvSwitchVideoSource.text = typeText
        gsyVideoPlayer.mCurSpeed = mCurSpeed
        // The Float is concatenated as-is, so 1f gives the label "1.0x" and 1.25f gives "1.25x".
        gsyVideoPlayer.mTvChangeSpeed.text = "" + mCurSpeed + "x"
        gsyVideoPlayer.mCurPlayBean = mCurPlayBean
        gsyVideoPlayer.mSourcePosition = mSourcePosition
        gsyVideoPlayer.mPreSourcePosition = mPreSourcePosition
        gsyVideoPlayer.mListItemRect = mListItemRect
        gsyVideoPlayer.mListItemSize = mListItemSize
        gsyVideoPlayer.setGSYStateUiListener(getGSYStateUiListener())
        gsyVideoPlayer.setOnStateChangedListener(mOnStateChangedListener)
        gsyVideoPlayer.mLlCompletionParent.visibility = mLlCompletionParent.visibility
        // This view's own countdown; curCourseVideoView is already the fullscreen player here.
        mPlayNextTimer?.cancel()
        return gsyVideoPlayer
    }

    override fun resolveNormalVideoShow(
        oldF: View,
        vp: ViewGroup,
        gsyVideoPlayer: GSYVideoPlayer
    ) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        // Only the label, the speed, the source index and the panel visibility are copied back;
        // mPreSourcePosition and mCurPlayBean stay as this view had them.
        val fullscreenPlayer: CourseVideoView = gsyVideoPlayer as CourseVideoView
        typeTextValue = fullscreenPlayer.typeText
        mTvSwitchVideoSource.text = typeText
        mCurSpeed = fullscreenPlayer.mCurSpeed
        mTvChangeSpeed.text = "" + mCurSpeed + "x"
        mSourcePosition = fullscreenPlayer.mSourcePosition
        mLlCompletionParent.visibility = fullscreenPlayer.mLlCompletionParent.visibility
        // Points this view's URL at the source chosen in fullscreen, keeping the current cache
        // settings and title; an index outside sourceInfoBeans skips it.
        if (mCurPlayBean.sourceInfoBeans.size > mSourcePosition) {
            setUp(
                mCurPlayBean.sourceInfoBeans[mSourcePosition].sourceUrl, mCache,
                mCachePath, mTitle
            )
        }

        // When the panel came back visible, the countdown starts again from 3 on the player
        // curCourseVideoView now resolves to.
        if (mLlCompletionParent.visibility == VISIBLE) {
            initPlayNextTimer()
        }
    }


    /**
     * A pending source switch is dropped so it cannot take over after the video ends, and its
     * loading dialog closes. The completion panel is shown on the active player, which may be the
     * fullscreen one.
     */
    override fun onAutoCompletion() {
        super.onAutoCompletion()
        releaseTmpManager()
        if (isChanging) resolveChangedResult()
        val currentPlayer = curCourseVideoView
        if (currentPlayer != null) {
            currentPlayer.mLlCompletionParent.visibility = VISIBLE
            initPlayNextTimer()
        }
    }

    /**
     * Any newly prepared media (a replay or the next item) hides the completion panel on the
     * active player.
     */
    override fun onPrepared() {
        super.onPrepared()
        val currentPlayer = curCourseVideoView
        if (currentPlayer != null) {
            currentPlayer.mLlCompletionParent.visibility = GONE
        }
    }

    /**
     * The countdown is stopped before detaching so it cannot call playNext for a view that has
     * left the window.
     */
    override fun onDetachedFromWindow() {
        cancelPlayNextTimer()
        super.onDetachedFromWindow()
    }

    /**
     * Cancels only the active player's timer; a timer held by another instance keeps running.
     */
    fun cancelPlayNextTimer() {
        val currentPlayer = curCourseVideoView
        currentPlayer.mPlayNextTimer?.cancel()
    }

    /**
     * Ticks start after 100 ms and repeat every 1000 ms on a timer thread and are moved to the UI
     * thread because they touch views. Trace: at 0.1 s the label shows 3s and the count becomes 2,
     * at 1.1 s it shows 2s, at 2.1 s it shows 1s and the count becomes 0, and at 3.1 s playNext
     * runs and the timer is cancelled.
     */
    private fun initPlayNextTimer() {
        cancelPlayNextTimer()
        val player: CourseVideoView = curCourseVideoView ?: return
        player.mPlayNextCount = 3
        player.mPlayNextTimer = Timer()
        player.mPlayNextTimer!!.schedule(object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread {
                    if (player.mPlayNextCount == 0) {
                        playNext()
                        cancelPlayNextTimer()
                    } else {
                        player.mTvPlayNext.isEnabled = true
                        player.mTvPlayNext.text = "播放下一节(${player.mPlayNextCount}s)"
                        --player.mPlayNextCount
                    }

                }
            }
        }, 100, 1000)
    }

    /**
     * Does nothing without a listener. Otherwise it asks the listener to advance and disables the
     * button, so repeated taps do nothing until a countdown tick enables it again.
     */
    private fun playNext() {
        if (mOnStateChangedListener != null) {
            mOnStateChangedListener!!.onPlayNext()
            mTvPlayNext.text = "播放下一节"
            mTvPlayNext.isEnabled = false
        }
    }

    /**
     * Resolves to the base class's currentPlayer when there is one, and to this view otherwise.
     */
    private val curCourseVideoView: CourseVideoView
        get() {
            val currentPlayer: CourseVideoView? = currentPlayer as CourseVideoView?
            return if (currentPlayer != null) {
                currentPlayer
            } else {
                this
            }
        }

    /**
     * Writes the cache and URL fields only while mTmpManager is non-null, which is why
     * resolveChangedResult calls it before clearing mTmpManager.
     */
    private fun resolveChangeUrl(cacheWithPlay: Boolean, cachePath: File?, url: String) {
        if (mTmpManager != null) {
            mCache = cacheWithPlay
            mCachePath = cachePath ?: defaultCachePath
            mOriginUrl = url
            mUrl = url
        }
    }

    /**
     * Uses the external cache directory when it exists and the internal one otherwise, and creates
     * a video_cache subfolder on first use.
     */
    private val defaultCachePath: File
        private get() {
            val context = context.applicationContext
            val cachePath = if (context.externalCacheDir != null) context.externalCacheDir else context.cacheDir
            val file = File(cachePath, "video_cache")
            if (!file.exists()) {
                file.mkdirs()
            }
            return file
        }

    fun changeSpeed(speed: Float) {
        // The state of the active player is checked, so in fullscreen the fullscreen instance
        // decides; outside playing, only a toast is shown.
        if (currentPlayer.currentState != CURRENT_STATE_PLAYING) {
            ToastUtils.show("只有处于播放状态时才可变速")
            return
        }
        mCurSpeed = speed
        currentPlayer.setSpeedPlaying(mCurSpeed, true)
        // For example, 1.5 gives the label "1.5x".
        mTvChangeSpeed.text = "${speed}x"
    }

    fun resolveStartChange(position: Int) {
        // position must index sourceInfoBeans, because it is read before any check. Choosing the
        // current index only shows a toast.
        val curSourceName = mCurPlayBean.sourceInfoBeans[position].sourceDes
        if (mSourcePosition != position) {
            // Only a playing or paused video can switch; in any other state nothing happens and no
            // message is shown.
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                loadingDialog.show()
                val url: String =
                    mCurPlayBean.sourceInfoBeans[position].sourceUrl
                cancelProgressTimer()
                hideAllWidget()
                if (mTitle != null && mTitleTextView != null) {
                    mTitleTextView.text = mTitle
                }
                //记录切换前的播放源位置，切换失败时恢复
                mPreSourcePosition = mSourcePosition
                isChanging = true
                // The label changes to the new source right away and reverts in
                // resolveChangedResult if the switch fails.
                typeTextValue = curSourceName
                mTvSwitchVideoSource.text = typeText
                mSourcePosition = position
                if (mCachePath == null) {
                    mCachePath = defaultCachePath
                }
                // The new player is prepared with the old one's headers, looping, speed and cache
                // settings, so only the URL differs.
                val cache = mCache
                mTmpManager = GSYVideoManager.tmpInstance(gsyMediaPlayerListener)
                mTmpManager!!.initContext(context.applicationContext)
                resolveChangeUrl(cache, mCachePath, url)
                mTmpManager!!.prepare(
                    mUrl,
                    mMapHeadData,
                    mLooping,
                    mSpeed,
                    cache,
                    mCachePath,
                    null
                )
                // A seek is requested right after prepare; onPrepared seeks again to the position
                // current at that moment.
                mTmpManager!!.seekTo(mCurrentPosition.toLong())
                // Shows the buffering state while the old player keeps playing underneath until
                // the swap.
                changeUiToPlayingBufferingShow()
            }
        } else {
            ToastUtils.show("当前已经是${curSourceName}了")
        }

    }

    /**
     * This runs on success, on error, and when the video ends during a switch. It clears isChanging
     * so the quality button works again, and it dismisses the loading dialog shown at the switch
     * start.
     */
    fun resolveChangedResult() {
        // After an error, onError has already set mSourcePosition back to mPreSourcePosition, so a
        // failed switch from index 0 to 1 leaves the label and mUrl on source 0.
        isChanging = false
        val curSourceName = mCurPlayBean.sourceInfoBeans[mSourcePosition].sourceDes
        val url: String = mCurPlayBean.sourceInfoBeans[mSourcePosition].sourceUrl
        typeTextValue = curSourceName
        mTvSwitchVideoSource.text = curSourceName
        // This must come before the next line, because resolveChangeUrl writes nothing once
        // mTmpManager is null.
        resolveChangeUrl(mCache, mCachePath, url)
        mTmpManager = null
        loadingDialog.dismiss()
    }

    /**
     * Releases the staged player of an unfinished switch and forgets it.
     */
    private fun releaseTmpManager() {
        if (mTmpManager != null) {
            mTmpManager!!.releaseMediaPlayer()
            mTmpManager = null
        }
    }

    /**
     * Detaches the player from the destroyed surface before returning true to the base class.
     */
    override fun onSurfaceDestroyed(surface: Surface): Boolean {
        setDisplay(null)
        return true
    }

    override fun onClickUiToggle(e: MotionEvent) {
        // In fullscreen with the screen locked, a tap only shows the lock button and does not
        // toggle the controls.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE)
            return
        }
        changeVisibleIfCurrentIsFullscreen()
        byStartedClick = true
        super.onClickUiToggle(e)
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        byStartedClick = false
    }

    /**
     * While preparing, the bottom bar and start button stay hidden regardless of byStartedClick.
     */
    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        Debuger.printfLog("Sample changeUiToPreparingShow")
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow")
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE)
            setViewShowState(mStartButton, INVISIBLE)
        }
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        Debuger.printfLog("Sample changeUiToPlayingShow")
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE)
            setViewShowState(mStartButton, INVISIBLE)
        }
    }

    /**
     * Once playback starts after preparing, the full controls are hidden and only the thin bottom
     * progress bar is shown.
     */
    override fun startAfterPrepared() {
        super.startAfterPrepared()
        Debuger.printfLog("Sample startAfterPrepared")
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mBottomProgressBar, VISIBLE)
    }

    /**
     * Dragging the seek bar counts as user interaction, so the controls stay on screen through the
     * next playing or buffering state.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        byStartedClick = true
        super.onStartTrackingTouch(seekBar)
    }

    /**
     * The back button is shown only in fullscreen; this runs at init and on every tap.
     */
    private fun changeVisibleIfCurrentIsFullscreen() {
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mBackButton, GONE)
        } else {
            setViewShowState(mBackButton, VISIBLE)
        }
    }
}
