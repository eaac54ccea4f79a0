/*
 * Sets up the app's libraries at startup and then serves as the app-wide download hub. Other code
 * posts a BaseEventBean on EventBus with a type string and JSON data. onEvent parses that data
 * into a request bean and passes it to one of four process methods, which check Room records
 * through DaoUtil, show a toast and queue an M3U8Downloader or OkDownload task. The download
 * listeners report progress, completion and errors by posting events back on EventBus. The handout
 * listeners look up their request bean by URL in two maps, so each bean is stored in its map
 * before its task is enqueued.
 */
package com.prinevo.tablet

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.multidex.MultiDex

import com.alibaba.android.arouter.launcher.ARouter
import com.drake.statelayout.StateConfig
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.hjq.toast.ToastUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener3
import com.prinevo.tablet.common.activity.PreActivity
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.bean.DownHandoutBean
import com.prinevo.tablet.common.bean.DownLoadCompleteBean
import com.prinevo.tablet.common.bean.DownLoadErrorBean
import com.prinevo.tablet.common.bean.DownLoadFileBean
import com.prinevo.tablet.common.bean.DownLoadHandoutsCompleteBean
import com.prinevo.tablet.common.bean.DownLoadHandoutsErrorBean
import com.prinevo.tablet.common.bean.DownLoadHandoutsProgressBean
import com.prinevo.tablet.common.bean.DownLoadProgressBean
import com.prinevo.tablet.common.bean.DownNewHandoutBean
import com.prinevo.tablet.common.bean.PlayListBean
import com.prinevo.tablet.common.net.Api
import com.prinevo.tablet.common.room.CacheCourseRecord
import com.prinevo.tablet.common.room.HandoutsRecord
import com.prinevo.tablet.common.room.NewHandoutsRecord
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.CrashUtil
import com.prinevo.tablet.common.utils.DaoUtil
import com.prinevo.tablet.common.utils.PathUtil
import com.prinevo.tablet.common.utils.UploadLocalWatchRecordUtil
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.tablet.banxuetang.R
import com.tencent.bugly.crashreport.CrashReport
import com.zjy.xbase.utils.AppUtils
import com.zjy.xbase.utils.DeviceUtils
import com.zjy.xbase.utils.EncryptUtils
import com.zjy.xbase.utils.FileUtils
import com.zjy.xbase.utils.LogUtils
import com.zjy.xbase.utils.SPUtils

import java.io.File
import java.util.Locale

import jaygoo.library.m3u8downloader.M3U8Downloader
import jaygoo.library.m3u8downloader.M3U8DownloaderConfig
import jaygoo.library.m3u8downloader.OnM3U8DownloadListener
import jaygoo.library.m3u8downloader.bean.CourseInfo
import jaygoo.library.m3u8downloader.bean.M3U8Task

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class App : Application() {
    /**
     * Request beans keyed by handoutUrl. startDownLoadHandouts writes them and
     * handoutDownloadListener.completed reads them. A later request for the same URL replaces the
     * earlier bean.
     */
    private val mDownHandoutBean = mutableMapOf<String, DownHandoutBean>()
    /**
     * Same role as mDownHandoutBean for DownNewHandoutBean, keyed by handoutsUrl and read in
     * newHandoutDownloadListener.completed.
     */
    private val mDownNewHandoutBean = mutableMapOf<String, DownNewHandoutBean>()

    /**
     * Restarts the app unless the first activity created in this process is a PreActivity that is
     * the root of its task. onCreate registers one fresh instance per process, so isKilled starts
     * out true every time the process starts.
     */
    class ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        // Number of activities created and not yet destroyed in this process.
        private var activityCount = 0
        // Cleared only once, by a qualifying first activity, and never set back to true. So once
        // the launch is accepted, later activities pass even when the count falls back to 1.
        private var isKilled = true

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Example: the system recreates the process straight into a detail screen. The count
            // becomes 1, that activity is not a PreActivity, isKilled stays true and the app
            // relaunches. Every later activity in that process would also trigger a relaunch.
            activityCount++
            if (activityCount == 1) {
                if (activity is PreActivity && activity.isTaskRoot) {
                    isKilled = false
                }
            }
            if (isKilled) {
                LogUtils.i(AppUtils.getAppName() + "APP将被重启[可能被手动收回了权限]")
                // Logs the app name with a restart notice, then relaunches the app through
                // AppUtils.
                AppUtils.relaunchApp(true)
            }
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            // Pairs with the increment in onActivityCreated, so only the first activity of a
            // launch is tested against PreActivity.
            activityCount--
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded when the SDK setup in onCreate runs.
        MultiDex.install(base)
    }

    override fun onCreate() {
        super.onCreate()
        // Must come first: initSDK and the callback registration below both read
        // AppUtil.application.
        AppUtil.application = this
        initSDK()
        // Registered after initSDK, so the relaunch check only covers activities created after the
        // libraries are set up.
        AppUtil.application.registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks())
        initM3U8DownLoad()
        // IS_CRASH is written by the CrashUtil callback in initSDK. Once a crash has been
        // recorded, crash reporting starts at once on later launches instead of waiting for
        // INIT_SDK_EVENT.
        if (SPUtils.getInstance().getBoolean("IS_CRASH", false)) {
            lateInitSDK()
        }
        AppUtil.debugModeBean.debugMode = false
    }

    private fun initSDK() {
        // Registered before any other setup, so events posted from here on reach onEvent, the only
        // @Subscribe method in this class.
        EventBus.getDefault().register(this)
        // The callback passed to CrashUtil stores IS_CRASH as true in the default preferences.
        // onCreate reads that flag on the next start.
        CrashUtil.init { SPUtils.getInstance().put("IS_CRASH", true, true) }
        // 初始化吐司
        ToastUtils.init(AppUtil.application)
        // Default StateConfig layouts for the empty, error and loading states. mbRetry is the view
        // id in those layouts that StateConfig treats as the retry control.
        StateConfig.setEmptyLayout(R.layout.layout_empty)
        StateConfig.setErrorLayout(R.layout.layout_connection_error)
        StateConfig.setLoadingLayout(R.layout.layout_loading)
        StateConfig.setRetryIds(R.id.mbRetry)
        // 下拉刷新、上拉加载的默认头部和底部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        // Only debug builds get console logging and ARouter's log and debug modes. ARouter expects
        // these calls before ARouter.init.
        if (AppUtils.isAppDebug(AppUtils.getAppPackageName())) {
            LogUtils.getConfig().setConsoleSwitch(true)
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(AppUtil.application)
        // GSYVideoPlayer creates its players through Exo2PlayerManager from here on.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        UploadLocalWatchRecordUtil.start()
        BigImageViewer.initialize(GlideImageLoader.with(AppUtil.application))
    }

    /**
     * Property initializers run during construction, before onCreate, so this Gson is ready when
     * the first event arrives even though it is declared below initSDK.
     */
    private val gson: Gson = GsonFactory.getSingletonGson()

    /**
     * Runs on the main thread. bean.data is turned into a string and parsed as JSON into the bean
     * type that matches bean.type. Types not listed below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: BaseEventBean) {
        when (bean.type) {
            INIT_SDK_EVENT -> {
                // Another screen can post INIT_SDK_EVENT to start crash reporting later, when the
                // IS_CRASH flag was not set at startup.
                lateInitSDK()
            }

            "CREATE_DOWNLOAD_NEW_HANDOUT_TASK_EVENT" -> {
                // Each branch parses the data into its own request bean, then hands it to the
                // process method that downloads that kind of item.
                val fromJson = gson.fromJson(bean.data.toString(), DownNewHandoutBean::class.java)
                processDownLoadNewHandout(fromJson)
            }

            "CREATE_DOWNLOAD_FILE_TASK_EVENT" -> {
                val fromJson = gson.fromJson(bean.data.toString(), DownLoadFileBean::class.java)
                processDownLoadFile(fromJson)
            }

            "CREATE_DOWNLOAD_M3U8_TASK_EVENT" -> {
                val fromJson = gson.fromJson(bean.data.toString(), PlayListBean::class.java)
                processDownLoadM3U8(fromJson)
            }

            "CREATE_DOWNLOAD_HANDOUT_TASK_EVENT" -> {
                val fromJson = gson.fromJson(bean.data.toString(), DownHandoutBean::class.java)
                processDownLoadHandout(fromJson)
            }
        }
    }

    private fun lateInitSDK() {
        // 非调试包才初始化Bugly崩溃上报
        if (!AppUtils.isAppDebug(AppUtils.getAppPackageName())) {
            // Reports are tagged with the device id and model. The channel is the app name with
            // constCompanyId in parentheses, for example "Name(42)".
            val strategy =
                CrashReport.UserStrategy(AppUtil.application).setDeviceID(DeviceUtils.getUniqueDeviceId())
                    .setDeviceModel(DeviceUtils.getModel())
                    .setAppChannel(AppUtils.getAppName() + "(" + AppUtil.initDataBean.constCompanyId + ")")
                        as CrashReport.UserStrategy
            CrashReport.initCrashReport(
                AppUtil.application,
                "YOUR_BUGLY_APP_ID",
                AppUtils.isAppDebug(AppUtils.getAppPackageName()),
                strategy
            )
        }
    }

    private fun initM3U8DownLoad() {
        // Global M3U8 settings: 10-second connect and read timeouts, one download thread, and the
        // downloader's debug mode matching the build type.
        M3U8DownloaderConfig.build(AppUtil.application)
            .setConnTimeout(10 * 1000)
            .setReadTimeout(10 * 1000)
            .setThreadCount(1)
            .setDebugMode(AppUtils.isAppDebug(AppUtils.getAppPackageName()))
        // The listener forwards each M3U8Task state change to subscribers by posting the task
        // itself on EventBus.
        M3U8Downloader.getInstance()
            .setOnM3U8DownloadListener(object : OnM3U8DownloadListener() {
                //下载完成
                override fun onDownloadSuccess(task: M3U8Task) {
                    super.onDownloadSuccess(task)
                    EventBus.getDefault().post(task)
                    // Marks the finished section's cache record with status 1. processDownLoadM3U8
                    // reads that as cacheSuccess == 1 to mean the video is already cached.
                    task.courseInfo.run {
                        DaoUtil.cacheCourseRecordDao.updateCacheStatus(
                            classId,
                            courseId,
                            chapterId,
                            sectionId,
                            1
                        )
                    }
                }

                //下载准备
                override fun onDownloadPending(task: M3U8Task) {

                    task.courseInfo?.run {
                        // Each section gets its own directory.
                        val path = PathUtil.getSectionPath(classId, courseId, chapterId, sectionId)
                        FileUtils.createOrExistsDir(path)
                        SPUtils.getInstance("M3U8PreferenceHelper").put("TAG_SAVE_DIR_M3U8", path)
                    }
                    super.onDownloadPending(task)
                }

                //暂停
                override fun onDownloadPause(task: M3U8Task) {
                    super.onDownloadPause(task)
                    EventBus.getDefault().post(task)
                }

                //下载进度
                override fun onDownloadProgress(task: M3U8Task) {
                    super.onDownloadProgress(task)
                    EventBus.getDefault().post(task)
                }

                //下载过程出现错误
                override fun onDownloadError(task: M3U8Task, errorMsg: Throwable) {
                    super.onDownloadError(task, errorMsg)
                    EventBus.getDefault().post(task)
                }

            })
    }

    private fun processDownLoadM3U8(playListBean: PlayListBean?) {
        // A null bean does nothing. downLoadPos picks which source in sourceInfoBeans to download.
        // Example: with 3 sources, any value outside 0..2 returns before any work.
        playListBean?.run {
            if (downLoadPos < 0 || downLoadPos >= sourceInfoBeans.size) return
            // Runs before the cache checks, so this record is saved even when the video turns out
            // to be cached already.
            AppUtil.globalVM.saveDownloadRecord(
                classId,
                courseId,
                chapterId,
                sectionId
            )
            val sourceInfoBean = sourceInfoBeans[downLoadPos]
            // The new row starts with cacheSuccess 0. It is inserted only in the branch below
            // where no row exists for this account and company.
            val record =
                CacheCourseRecord(
                    0,
                    SPUtils.getInstance().getString("LAST_LOGIN_PHONE_KEY"),
                    AppUtil.initDataBean.companyId,
                    sourceInfoBean.sourceUrl,
                    sourceInfoBean.sourceDes,
                    0,
                    0,
                    classId,
                    className,
                    courseId,
                    courseName,
                    chapterId,
                    chapterName,
                    sectionId,
                    sectionName,
                    0,
                    0,
                    imgUrl
                )
            // Looks for an existing row for the logged-in phone, company and
            // class/course/chapter/section.
            val cacheCourseRecordS = DaoUtil.cacheCourseRecordDao.getExists(
                SPUtils.getInstance().getString("LAST_LOGIN_PHONE_KEY"),
                AppUtil.initDataBean.companyId,
                this.classId,
                this.courseId,
                this.chapterId,
                this.sectionId
            )
            if (!cacheCourseRecordS.isEmpty()) {
                // cacheSuccess equal to 1 marks a finished cache. updateCacheStatus in
                // onDownloadSuccess writes that same 1.
                if (cacheCourseRecordS.any { it.cacheSuccess == 1 }) {
                    ToastUtils.show("当前视频已缓存完毕")
                } else {
                    // The section is queued but not finished, so any task for the same source URL
                    // is cancelled and then queued again.
                    M3U8Downloader.getInstance().cancel(sourceInfoBean.sourceUrl)
                    M3U8Downloader.getInstance().download(
                        sourceInfoBean.sourceUrl,
                        CourseInfo(
                            record.classId,
                            record.courseId,
                            record.chapterId,
                            record.sectionId
                        )
                    )
                    ToastUtils.show("当前视频已存在缓存队列中")
                }
            } else {
                // This second lookup ignores phone and company. If any account on the device
                // already finished this section, the new row is stored as finished
                // (cacheSuccess = 1) and nothing is downloaded.
                val cacheCourseRecord = DaoUtil.cacheCourseRecordDao.getExists(
                    this.classId,
                    this.courseId,
                    this.chapterId,
                    this.sectionId
                )
                // Download only if no finished row exists for any account. Otherwise the new row
                // is stored as already finished.
                if (cacheCourseRecord.none { it.cacheSuccess == 1 }) {
                    M3U8Downloader.getInstance().download(
                        sourceInfoBean.sourceUrl,
                        CourseInfo(record.classId, record.courseId, record.chapterId, record.sectionId)
                    )
                    ToastUtils.show("已添加到缓存队列")
                } else {
                    record.cacheSuccess = 1
                    ToastUtils.show("当前视频已缓存完毕")
                }
                // Runs in both branches, so the current account always ends up with a row for this
                // section.
                DaoUtil.cacheCourseRecordDao.insert(
                    listOf(
                        record
                    )
                )
            }
        }
    }

    private fun processDownLoadHandout(downHandoutBean: DownHandoutBean) {
        // The URL is lowercased and checked for a scheme anywhere in the string, not only at its
        // start. A URL without one shows an error toast and nothing is queued.
        if (!downHandoutBean.handoutUrl.lowercase(Locale.getDefault())
                .let { it.contains("http://") || it.contains("https://") }
        ) {
            ToastUtils.show("链接错误，非HTTP/HTTPS链接")
            return
        }
        val phone = SPUtils.getInstance().getString("LAST_LOGIN_PHONE_KEY")
        val companyId = AppUtil.initDataBean.companyId
        // Existing rows for this phone, company, class and handout URL. A status of 1 means the
        // download is complete.
        val records =
            DaoUtil.handoutsRecordDao.get(
                phone, companyId,
                downHandoutBean.classId, downHandoutBean.handoutUrl
            )
        if (records.isNotEmpty()) {
            // Finished: nothing is downloaded. Queued but unfinished: the task is started again.
            // Toasts appear only when showToast is set.
            if (records.any { it.status == 1 }) {
                if (downHandoutBean.showToast) {
                    ToastUtils.show("当前文件已下载完毕")
                }
            } else {
                if (downHandoutBean.showToast) {
                    ToastUtils.show("当前文件已存在下载队列中")
                }
                startDownLoadHandouts(downHandoutBean)
            }
        } else {
            if (downHandoutBean.showToast) {
                ToastUtils.show("已添加到下载队列")
            }
            // 启动下载
            startDownLoadHandouts(downHandoutBean)
            // First request for this handout: the download starts and a row is inserted with
            // status 0. handoutDownloadListener.completed later sets that status to 1.
            DaoUtil.handoutsRecordDao.insert(
                HandoutsRecord(
                    0,
                    phone,
                    companyId,
                    downHandoutBean.handoutName,
                    downHandoutBean.handoutUrl,
                    0,
                    0,
                    downHandoutBean.classId,
                    downHandoutBean.className,
                    downHandoutBean.courseName,
                    downHandoutBean.coverUrl
                )
            )
        }
    }

    // 下载资料的OkDownload任务
    private fun startDownLoadHandouts(downHandoutBean: DownHandoutBean) {
        // completed() reads the bean of its task's URL from this map.
        mDownHandoutBean[downHandoutBean.handoutUrl] = downHandoutBean
        // Only header sent: Referer set to Api.BASE_URL.
        val hashMap = LinkedHashMap<String, List<String>>()

        hashMap["Referer"] = listOf(Api.BASE_URL)
        FileUtils.createOrExistsDir(downHandoutBean.parentPath)
        // The file name is the MD5 string of the URL plus the URL's extension, so a given URL
        // always maps to the same file. setPassIfAlreadyCompleted lets OkDownload skip a file it
        // already finished. Progress callbacks come at most every 30 ms, over one connection.
        val task = DownloadTask.Builder(downHandoutBean.handoutUrl, File(downHandoutBean.parentPath))
            .setFilename(
                EncryptUtils.encryptMD5ToString(downHandoutBean.handoutUrl) + "." +
                        FileUtils.getFileExtension(downHandoutBean.handoutUrl)
            )
            .setMinIntervalMillisCallbackProcess(30)
            .setPassIfAlreadyCompleted(true)
            .setHeaderMapFields(hashMap)
            .setConnectionCount(1)
            .build()

        task.enqueue(handoutDownloadListener)
    }

    /**
     * Of its callbacks, only progress, completed and error do anything. Each posts a handout event
     * on EventBus.
     */
    private val handoutDownloadListener = object : DownloadListener3() {
        override fun retry(task: DownloadTask, cause: ResumeFailedCause) {

        }

        override fun started(task: DownloadTask) {

        }

        override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {

        }

        override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
            EventBus.getDefault().post(DownLoadHandoutsProgressBean(task, currentOffset, totalLength))
        }

        override fun completed(task: DownloadTask) {
            // updateStatus is given only the URL, so the row is matched without the phone, company
            // or class used for the lookup in processDownLoadHandout.
            DaoUtil.handoutsRecordDao.updateStatus(task.url, 1)
            EventBus.getDefault()
                .post(
                    DownLoadHandoutsCompleteBean(
                        task,
                        mDownHandoutBean[task.url]!!.courseTypeName,
                        mDownHandoutBean[task.url]!!.courseTypeSubclassName,
                        "",
                        ""
                    )
                )
        }

        override fun canceled(task: DownloadTask) {
        }

        override fun error(task: DownloadTask, e: Exception) {
            EventBus.getDefault().post(DownLoadHandoutsErrorBean(task, e))
        }

        override fun warn(task: DownloadTask) {
        }
    }

    private fun processDownLoadNewHandout(downHandoutBean: DownNewHandoutBean) {
        // Same scheme check as processDownLoadHandout. Unlike that method, this one starts the
        // download whether or not a record already exists.
        if (!downHandoutBean.handoutsUrl.lowercase(Locale.getDefault())
                .let { it.contains("http://") || it.contains("https://") }
        ) {
            ToastUtils.show("链接错误，非HTTP/HTTPS链接")
            return
        }
        val phone = SPUtils.getInstance().getString("LAST_LOGIN_PHONE_KEY")
        val companyId = AppUtil.initDataBean.companyId
        // Matches on phone, company, class, course, category and URL. A row is inserted only when
        // none match, so repeated requests add no duplicates.
        val countRecords =
            DaoUtil.newHandoutsRecordDao.countRecords(
                phone, companyId,
                downHandoutBean.classId,
                downHandoutBean.courseId,
                downHandoutBean.categoryId,
                downHandoutBean.handoutsUrl
            )
        if (countRecords <= 0) {
            val record = NewHandoutsRecord(
                0,
                phone,
                companyId,
                downHandoutBean.coverUrl,
                downHandoutBean.classId,
                downHandoutBean.className,
                downHandoutBean.courseId,
                downHandoutBean.courseName,
                downHandoutBean.categoryId,
                downHandoutBean.categoryName,
                downHandoutBean.handoutsName,
                downHandoutBean.handoutsUrl
            )
            DaoUtil.newHandoutsRecordDao.insert(record)
        }
        if (downHandoutBean.showToast) {
            ToastUtils.show("已添加到下载队列")
        }
        startDownLoadNewHandouts(downHandoutBean)
    }

    // 下载资料的OkDownload任务
    private fun startDownLoadNewHandouts(downHandoutBean: DownNewHandoutBean) {
        // completed() of newHandoutDownloadListener reads the bean of its task's URL from this map.
        mDownNewHandoutBean[downHandoutBean.handoutsUrl] = downHandoutBean
        val hashMap = LinkedHashMap<String, List<String>>()

        hashMap["Referer"] = listOf(Api.BASE_URL)
        // Same naming rule, Referer header and task settings as startDownLoadHandouts: the MD5 of
        // the URL plus its extension.
        val task = DownloadTask.Builder(downHandoutBean.handoutsUrl, File(downHandoutBean.parentPath))
            .setFilename(
                EncryptUtils.encryptMD5ToString(downHandoutBean.handoutsUrl) + "." +
                        FileUtils.getFileExtension(downHandoutBean.handoutsUrl)
            )
            .setMinIntervalMillisCallbackProcess(30)
            .setPassIfAlreadyCompleted(true)
            .setHeaderMapFields(hashMap)
            .setConnectionCount(1)
            .build()

        task.enqueue(newHandoutDownloadListener)
    }

    /**
     * Posts the same DownLoadHandoutsProgressBean and DownLoadHandoutsErrorBean types as
     * handoutDownloadListener. Its completed changes no record status.
     */
    private val newHandoutDownloadListener = object : DownloadListener3() {
        override fun retry(task: DownloadTask, cause: ResumeFailedCause) {

        }

        override fun started(task: DownloadTask) {
        }

        override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
        }

        override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
            EventBus.getDefault().post(DownLoadHandoutsProgressBean(task, currentOffset, totalLength))
        }

        override fun completed(task: DownloadTask) {
            // Adds the handout URL and handoutsId to the completion event. The old-handout
            // listener passes empty strings in those two places.
            EventBus.getDefault()
                .post(
                    DownLoadHandoutsCompleteBean(
                        task,
                        mDownNewHandoutBean[task.url]!!.courseTypeName,
                        mDownNewHandoutBean[task.url]!!.courseTypeSubclassName,
                        mDownNewHandoutBean[task.url]!!.handoutsUrl,
                        mDownNewHandoutBean[task.url]!!.handoutsId
                    )
                )
        }

        override fun canceled(task: DownloadTask) {
        }

        override fun error(task: DownloadTask, e: Exception) {
            EventBus.getDefault().post(DownLoadHandoutsErrorBean(task, e))
        }

        override fun warn(task: DownloadTask) {
        }
    }

    private fun processDownLoadFile(downLoadFileBean: DownLoadFileBean) {
        // Plain file downloads keep no database record and no bean map. The caller supplies the
        // folder and file name, and no Referer header is sent.
        if (!downLoadFileBean.url.lowercase(Locale.getDefault())
                .let { it.contains("http://") || it.contains("https://") }
        ) {
            ToastUtils.show("链接错误，非HTTP/HTTPS链接")
            return
        }
        FileUtils.createOrExistsDir(downLoadFileBean.parentPath)

        val task = DownloadTask.Builder(downLoadFileBean.url, File(downLoadFileBean.parentPath))
            .setFilename(downLoadFileBean.fileName)
            .setMinIntervalMillisCallbackProcess(30)
            .setPassIfAlreadyCompleted(true)
            .setConnectionCount(1)
            .build()

        task.enqueue(fileDownloadListener)
    }

    /**
     * Posts DownLoadProgressBean, DownLoadCompleteBean and DownLoadErrorBean. These are distinct
     * from the handout event types, so subscribers can tell plain files from handouts.
     */
    private val fileDownloadListener = object : DownloadListener3() {
        override fun retry(task: DownloadTask, cause: ResumeFailedCause) {

        }

        override fun started(task: DownloadTask) {
        }

        override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
        }

        override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
            EventBus.getDefault().post(DownLoadProgressBean(task, currentOffset, totalLength))
        }

        override fun completed(task: DownloadTask) {
            EventBus.getDefault().post(DownLoadCompleteBean(task))
        }

        override fun canceled(task: DownloadTask) {
        }

        override fun error(task: DownloadTask, e: Exception) {
            EventBus.getDefault().post(DownLoadErrorBean(task, e))
        }

        override fun warn(task: DownloadTask) {
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        //应解除接口回调
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * The only event type kept as a constant. The download event types in onEvent are string
         * literals that posters must match exactly.
         */
        const val INIT_SDK_EVENT = "INIT_SDK_EVENT"
    }
}
