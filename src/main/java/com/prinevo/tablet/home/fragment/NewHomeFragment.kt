/*
 * Builds a home screen of a banner and four lists (news, live streams, hot courses, free
 * listening), all filled from data cached in NewHomeVM. getData asks the view model for every
 * section in one call. Its success callback clears and refills each adapter with a list trimmed to
 * a device- and style-dependent size, then recomputes the empty-state views in updateUI. Tapping a
 * live item runs an identification request, maybe a sign-up web page, then opens the live room
 * through resultLauncher. When the live room returns, resultLauncher posts a watch record from a
 * request map filled just before launch, and EventBus events let other screens read or replace the
 * listening list.
 */
package com.prinevo.tablet.home.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.easefun.polyv.livecloudclass.SimpleJumpActivity
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.PLVUIUtil
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.prinevo.tablet.common.activity.SelectMajorActivity
import com.prinevo.tablet.common.activity.ShowFragmentActivity
import com.prinevo.tablet.common.activity.VideoPlayerActivity
import com.prinevo.tablet.common.activity.WebViewActivity
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.bean.BaseVideoBean
import com.prinevo.tablet.common.bean.CourseClassListReqBean
import com.prinevo.tablet.common.bean.NoFreeListReqBean
import com.prinevo.tablet.common.fragment.XLazyLoadFragment
import com.prinevo.tablet.common.model.CourseClassListModel
import com.prinevo.tablet.common.model.HomeBannerModel
import com.prinevo.tablet.common.model.IdentificationModel
import com.prinevo.tablet.common.model.NewsListModel
import com.prinevo.tablet.common.model.RecentlyLiveStreamingModel
import com.prinevo.tablet.common.net.Api
import com.prinevo.tablet.common.utils.ARouterConst
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.common.utils.GetLiveUserInfoUtil
import com.prinevo.tablet.common.utils.GlideUtils
import com.prinevo.tablet.home.R
import com.prinevo.tablet.home.activity.AllExaminationCalendarActivity
import com.prinevo.tablet.home.activity.AllHotCourseActivity
import com.prinevo.tablet.home.activity.AllInformationActivity
import com.prinevo.tablet.home.activity.AllListeningActivity
import com.prinevo.tablet.home.activity.ComplaintActivity
import com.prinevo.tablet.home.adapter.InformationAdapter
import com.prinevo.tablet.home.adapter.ListeningAdapter
import com.prinevo.tablet.home.adapter.LiveAdapter
import com.prinevo.tablet.home.adapter.NewHotCourseAdapter
import com.prinevo.tablet.home.databinding.FragmentNewHomeBinding
import com.prinevo.tablet.home.utils.HomeUtil
import com.prinevo.tablet.home.viewmodel.NewHomeVM
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.zjy.xbase.utils.ActivityUtils
import com.zjy.xbase.utils.ClickUtils
import com.zjy.xbase.utils.ColorUtils
import com.zjy.xbase.utils.ConvertUtils
import com.zjy.xbase.utils.DeviceUtils
import com.zjy.xbase.utils.SPUtils
import com.zjy.xbase.utils.ScreenUtils
import com.zjy.xbase.utils.StringUtils
import com.zjy.xbase.utils.TimeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with ARouter under NEW_HOME_FRAGMENT_URL so it can be built by path; setup is split
 * across the lazy* hooks that XLazyLoadFragment defines.
 */
@Route(path = ARouterConst.NEW_HOME_FRAGMENT_URL)
class NewHomeFragment : XLazyLoadFragment<FragmentNewHomeBinding>() {

    /**
     * Obtained with the hosting activity passed as owner, so the cached models, the watch-record
     * request map and the last-seen specialty are read through this one instance.
     */
    private val homeVM by lazy { getViewModel(requireActivity(), NewHomeVM::class.java) }

    /**
     * Lazy because requireContext() needs an attached fragment; lazyInitData touches it first and
     * registers the app with the same wxAppId.
     */
    private val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(
            requireContext(),
            AppUtil.initDataBean.wxAppId, false
        )
    }

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private lateinit var signResultLauncher: ActivityResultLauncher<Intent>

    private lateinit var informationAdapter: InformationAdapter
    private lateinit var liveAdapter: LiveAdapter
    private lateinit var hotCourseAdapter: NewHotCourseAdapter
    private lateinit var listeningAdapter: ListeningAdapter

    /**
     * Both launchers are registered in init because the Activity Result API requires registration
     * before the fragment is created; registering later, for example inside a click, throws.
     */
    init {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // A null result intent, as when the screen closes without setting a result, skips
                // saving the watch record entirely.
                it.data?.apply {
                    // If the extra is missing, timePre falls back to 0, and watchTime is then
                    // measured against that zero start.
                    val timePre = getLongExtra(
                        "timeRequest",
                        0
                    )
                    // jumpToLiveActivity cleared this map and filled token, liveStreamingId and
                    // channelId right before launching, so here only watchTime is added before the
                    // same map is sent.
                    homeVM.getSaveSeeRecordReqData()
                        .put(
                            "watchTime",
                            TimeUtils.getTimeSpan(TimeUtils.getNowMills(), timePre, 1000)
                        )
                    homeVM.saveSeeRecord(homeVM.getSaveSeeRecordReqData())
                }
            }
        signResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                it.data?.apply {
                    // The sign-up page reports success through this boolean; only true continues
                    // into the live room, reusing the item, access info and channel that
                    // identification stored in the view model.
                    if (getBooleanExtra("RESULT_DATA_KEY", false)) {
                        jumpToLiveActivity(
                            homeVM.getJumpToLiveActivityData(),
                            homeVM.getJumpToLiveActivityAccessModel(),
                            homeVM.getJumpToLiveActivityChannelId()
                        )
                    }
                }
            }
    }

    override fun lazyInitData() {
        api.registerApp(AppUtil.initDataBean.wxAppId)

        // 布局完成后将根布局宽高重设为 MATCH_PARENT
        binding.llParent.apply {
            // Runs after the current layout pass so the reset to MATCH_PARENT replaces whatever
            // size the layout first gave the root.
            post {
                layoutParams = layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }

        // Each of these small labels gets a touch area 25 dp larger than what it draws, without
        // changing the layout.
        ClickUtils.expandClickArea(binding.tvComplaint, ConvertUtils.dp2px(25f))
        ClickUtils.expandClickArea(binding.tvAllInformation, ConvertUtils.dp2px(25f))
        ClickUtils.expandClickArea(binding.tvAllLive, ConvertUtils.dp2px(25f))
        ClickUtils.expandClickArea(binding.tvAllHotCourse, ConvertUtils.dp2px(25f))
        ClickUtils.expandClickArea(binding.tvAllListening, ConvertUtils.dp2px(25f))
        ClickUtils.expandClickArea(binding.llExamsCountdownParent, ConvertUtils.dp2px(25f))
        ClickUtils.expandClickArea(
            binding.llToAllExaminationCalendarParent,
            ConvertUtils.dp2px(25f)
        )

        // setAdapter must come before any getData call, since getData's success callback writes
        // into the lateinit adapters created there; updateUI then sets empty states from the
        // cached data.
        setAdapter()
        updateUI()
    }

    override fun lazyInitObserver() {
        homeVM.unReadMsgModel.observe(this) {
            // The unread badge shows only for a positive count; zero or a negative count hides it.
            binding.tvUnReadMsg.isVisible = it.count > 0
        }

        // Only for the company id "zrjy" are both countdown views forced hidden, whatever the
        // model holds.
        homeVM.countdownModel.observe(this) { model ->
            if (AppUtil.initDataBean.companyId == "zrjy") {
                binding.llExamsCountdownParent.isVisible = false
                binding.llToAllExaminationCalendarParent.isVisible = false
                return@observe
            }
            // The EXAM_CALENDAR flag is written by the listSystemInstallModel observer below;
            // while it is false or unset, countdown updates leave the views untouched.
            if (sp.getBoolean("EXAM_CALENDAR")) {
                // Without a current countdown entry, only the link to the full calendar can show,
                // and only when count is positive.
                if (model.data == null) {
                    binding.llExamsCountdownParent.isVisible = false
                    binding.llToAllExaminationCalendarParent.isVisible = model.count > 0
                } else {
                    binding.llToAllExaminationCalendarParent.isVisible = false
                    binding.llExamsCountdownParent.isVisible = true
                    binding.tvExamsCountdown.text = model.data!!.countdown
                    // The label depends on isFlexible(): 1 gets one wording, any other value the
                    // alternative wording.
                    binding.tvExamsCountdownDes.text =
                        if (model.data!!.isFlexible() == 1) "距考试" else "预计距考试"
                }
            }
        }

        // The whole model is stored as JSON under listSystemInstallModel before the entries are
        // applied; a null data list skips both the storing and the visibility changes.
        homeVM.listSystemInstallModel.observe(this) { model ->
            model.data?.let {
                SPUtils.getInstance().put(
                    "listSystemInstallModel",
                    GsonFactory.getSingletonGson().toJson(model)
                )
                it.forEach { data ->
                    if (data.name == "考试日历") {
                        if (data.isShow() == 1) {
                            binding.llExamsCountdownParent.isVisible = true
                            sp.put("EXAM_CALENDAR", true)
                            homeVM.getCountdown(token)
                        } else {
                            binding.llExamsCountdownParent.isVisible = false
                            sp.put("EXAM_CALENDAR", false)
                        }
                    }
                    if (data.name == "热销课程") {
                        // A section shows only if its switch is non-zero and the view model
                        // already holds items. For example, isShow() of 1 with an empty course
                        // list still hides llHotCourse.
                        if (data.isShow() != 0 && homeVM.getCourseClassListModel().data.isNotEmpty()) {
                            binding.llHotCourse.isVisible = true
                        } else {
                            binding.llHotCourse.isVisible = false
                        }
                    }
                    if (data.name == "免费试听") {
                        // Same rule as hot courses, checked against the listening list that
                        // getData clears and refills in the view model.
                        if (data.isShow() != 0 && homeVM.getNoFreeListDatas().isNotEmpty()) {
                            binding.llListening.isVisible = true
                        } else {
                            binding.llListening.isVisible = false
                        }
                    }
                }
            }
        }
    }

    override fun lazySetListener() {
        binding.clChangeSpecialty.setOnClickListener {
            ActivityUtils.startActivity(SelectMajorActivity::class.java)
        }

        // Both the state layout's refresh callback and pull-to-refresh reload every section
        // through getData.
        binding.slParent.onRefresh {
            getData()
        }
        binding.refresh.setOnRefreshListener {
            // The pull indicator is dismissed at once, before the request returns; loading and
            // error states are shown by slParent instead.
            binding.refresh.finishRefresh()
            getData()
        }

        binding.tvAllInformation.setOnClickListener {
            ActivityUtils.startActivity(AllInformationActivity::class.java)
        }
        binding.tvAllLive.setOnClickListener {
            ActivityUtils.startActivity(
                ShowFragmentActivity.createIntent(
                    requireContext(),
                    "TYPE_ALL_LIVE_FRAGMENT"
                )
            )
        }
        binding.tvAllHotCourse.setOnClickListener {
            ActivityUtils.startActivity(
                AllHotCourseActivity.createIntent(
                    requireContext(),
                    homeVM.getCurHomeStyle()
                )
            )
        }
        binding.tvAllListening.setOnClickListener {
            ActivityUtils.startActivity(AllListeningActivity::class.java)
        }
        binding.tvComplaint.setOnClickListener {
            Intent(requireContext(), ComplaintActivity::class.java).apply {
                // SINGLE_TOP keeps a second complaint screen from stacking if one is already on
                // top.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                ActivityUtils.startActivity(this)
            }
        }

        binding.llExamsCountdownParent.setOnClickListener {
            ActivityUtils.startActivity(AllExaminationCalendarActivity::class.java)
        }
        binding.llToAllExaminationCalendarParent.setOnClickListener {
            ActivityUtils.startActivity(AllExaminationCalendarActivity::class.java)
        }
    }

    /**
     * These company-id checks set initial section visibility. The listSystemInstallModel observer
     * may later override llHotCourse and llListening.
     */
    override fun lazyInitFinished() {
        val companyId = AppUtil.initDataBean.companyId
        binding.llHotCourse.isVisible = companyId != "yajy"
        binding.llListening.isVisible = companyId != "zrjy" && companyId != "jgw" &&
                companyId != "zzgk" && companyId != "skjy" && companyId != "zsgk"

        if (companyId != "zrjy" && companyId != "jgw" && companyId != "zzgk"
            && companyId != "skjy" && companyId != "zsgk"
        ) {
            // The separator is a nullable binding property because the view exists only in some
            // layout variants; the safe call does nothing where it is absent.
            binding.hotCourseSeparateView?.isVisible = true
        } else {
            binding.hotCourseSeparateView?.isVisible = false
        }
    }

    /**
     * Adapters are first built from whatever the view model already caches, so a recreated
     * fragment shows the previous results until getData replaces them.
     */
    private fun setAdapter() {
        setBannerAdapter(homeVM.getHomeBannerModel())

        // 首页资讯
        informationAdapter = InformationAdapter(
            requireContext(),
            R.layout.item_information,
            processInformationData(homeVM.getNewsListModel().data)
        )
        informationAdapter.enableItemShowingAnim(false)
        informationAdapter.setOnItemClickListener { _, item, _ ->
            showLoadingDialog()
            // The loading dialog stays up until the newsSingle callback runs for the tapped item's
            // id.
            homeVM.newsSingle(item.id) {
                hideLoadingDialog()
            }
        }
        binding.rvInformation.apply {
            // Two columns in landscape, one in portrait.
            layoutManager = GridLayoutManager(
                requireContext(),
                if (ScreenUtils.isLandscape()) 2 else 1, RecyclerView.VERTICAL, false
            )
            // This guard keeps spacing from stacking when setAdapter runs again on the same
            // RecyclerView; decorations persist across calls, unlike the layout manager and
            // adapter set below.
            if (itemDecorationCount == 0) {
                val spanCount = if (ScreenUtils.isLandscape()) 2 else 1
                addItemDecoration(
                    GridSpacingItemDecoration(spanCount,
                        ConvertUtils.dp2px(if (DeviceUtils.isTablet()) 20f else 10f), false)
                )
            }
            adapter = informationAdapter
            // With no animator, the delete-then-add refill in getData redraws in place without
            // change animations.
            itemAnimator = null
        }

        // 直播
        liveAdapter =
            LiveAdapter(requireContext(),
                homeVM.getRecentlyLiveStreamingModel().data)
        liveAdapter.enableItemShowingAnim(false)
        liveAdapter.setOnItemClickListener { _, item, _ ->
            showLoadingDialog()
            // After identification, an empty signUrl means no sign-up step is needed, so the room
            // opens directly. Otherwise the sign-up page opens through signResultLauncher, which
            // resumes the jump on success.
            homeVM.identification(
                token, item.id, item.liveStreamingStartTimeId
            ) {
                hideLoadingDialog()
                if (homeVM.signUrl.isEmpty()) jumpToLiveActivity(
                    homeVM.getJumpToLiveActivityData(),
                    homeVM.getJumpToLiveActivityAccessModel(),
                    homeVM.getJumpToLiveActivityChannelId()
                ) else signResultLauncher.launch(WebViewActivity.createIntent(requireContext(), homeVM.signUrl))
            }
        }
        binding.rvLive.apply {
            layoutManager = object : LinearLayoutManager(
                this@NewHomeFragment.requireContext(), RecyclerView.HORIZONTAL, false
            ) {}
            // 滑动停止后自动对齐到最近的 item
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // mmRvScrollX sums every dx into the total horizontal offset from the start;
                // lastTime records when the last snap began.
                var mmRvScrollX = 0
                var lastTime = 0L

                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    mmRvScrollX += dx
                }

                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The 500 ms gap stops the smooth scroll started here from snapping again when
                    // it settles back to idle.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && (System.currentTimeMillis() - lastTime) > 500) {
                        // Item width is taken as 290 dp, in pixels. At density 1, an offset of 700
                        // gives i = 2 with remainder 120 > 100, so it snaps to position 3. An
                        // offset of 650 leaves a remainder of 70, so it stays at 2.
                        val itemWidth =
                            PLVUIUtil.dip2px(requireContext(), 290.0)
                        var i = mmRvScrollX / itemWidth

                        if ((mmRvScrollX % itemWidth > PLVUIUtil.dip2px(
                                requireContext(),
                                100.0
                            ))
                        ) {
                            //item滑动超过100dp就自动向前滚动一个item，否则滚回原位置
                            i += 1
                        }
                        binding.rvLive.smoothScrollToPosition(i)
                        lastTime = System.currentTimeMillis()
                    }
                }
            })
            adapter = liveAdapter
            itemAnimator = null
        }

        // 热门课程
        hotCourseAdapter = NewHotCourseAdapter(
            requireContext(),
            processHotCourseData(homeVM.getCourseClassListModel().data), homeVM.getCurHomeStyle()
        ).apply {
            enableItemShowingAnim(false)
            // Only a tap on the item's llParent child navigates, passing className as the title
            // and id as the class id to the class-course route.
            setOnChildClickListener(R.id.llParent) { _, _, item, _ ->
                ARouter.getInstance()
                    .build("/mine/activity/ClassCourseActivity")
                    .withString("TITLE_KEY", item.className)
                    .withString("CLASS_ID_KEY", item.id)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation()
            }
        }
        binding.rvHotCourse.apply {
            setHasFixedSize(true)
            // Column count, and the trimming in processHotCourseData, both follow
            // getCurHomeStyle().
            val spanCount =
                HomeUtil.getHotCourseItemCount(homeVM.getCurHomeStyle())
            layoutManager = GridLayoutManager(requireContext(), spanCount,
                RecyclerView.VERTICAL, false)
            if (itemDecorationCount == 0) {
                // Style 1 gets spacing only on tablets; styles 2 and 3 always get 20 dp on tablets
                // or 10 dp on phones; any other style gets no decoration.
                when (homeVM.getCurHomeStyle()) {
                    1 -> {
                        if (DeviceUtils.isTablet()) {
                            addItemDecoration(
                                GridSpacingItemDecoration(spanCount,
                                    ConvertUtils.dp2px(20f), false)
                            )
                        }
                    }
                    2, 3 -> {
                        addItemDecoration(
                            GridSpacingItemDecoration(spanCount,
                                ConvertUtils.dp2px(if (DeviceUtils.isTablet()) 20f else 10f), false)
                        )
                    }
                }
            }
            // Blocking descendant focus keeps focusable children inside the items from grabbing
            // focus.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            adapter = hotCourseAdapter
            itemAnimator = null
            // Keeps up to 10 off-screen item views ready, which covers the largest trimmed list of
            // 8.
            setItemViewCacheSize(10)
        }

        // 免费试听
        listeningAdapter =
            ListeningAdapter(
                requireContext(),
                processListeningData(homeVM.getNoFreeListDatas())
            ).apply {
                enableItemShowingAnim(false)
                // The position passed is an index into the trimmed list. The
                // REQUEST_LISTENING_DATA_EVENT reply also sends processListeningData of the same
                // view-model list, so the index matches what it sends.
                setOnItemClickListener { _, _, i ->
                    ActivityUtils.startActivity(
                        VideoPlayerActivity.createIntent(
                            requireContext(),
                            "TYPE_LISTENING",
                            i,
                            1,
                            null,
                            null
                        )
                    )
                }
                setOnChildClickListener(R.id.tvShare) { _, _, bean, _ ->
                    GlideUtils.getInfo(
                        requireContext(),
                        if (StringUtils.isEmpty(bean.firstImage)) "https://images.example/default/暂无封面.png" else bean.firstImage!!
                    ) { _, _, _ ->
                    }
                }
            }
        binding.rvListening.apply {
            val spanCount =
                HomeUtil.getListeningItemCount(homeVM.getCurHomeStyle())
            layoutManager = GridLayoutManager(
                requireContext(),
                spanCount, RecyclerView.VERTICAL, false
            )
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridSpacingItemDecoration(spanCount,
                        ConvertUtils.dp2px(if (DeviceUtils.isTablet()) 20f else 10f), false)
                )
            }
            adapter = listeningAdapter
            itemAnimator = null
        }
    }

    /**
     * Specialty names come from sp, as saved on the specialty-selection screen, so the course and
     * listening requests follow the current selection.
     */
    private fun getData() {
        val bigSpecialtyName = sp.getString("BIG_SPECIALTY_NAME_KEY")
        val smallSpecialtyName = sp.getString("SMALL_SPECIALTY_NAME_KEY")
        val companyId = AppUtil.initDataBean.companyId
        // The cached listening list is emptied before the request, so visibility checks made
        // before the reply see no listening items.
        homeVM.getNoFreeListDatas().clear()
        homeVM.getData(
            companyId, token,
            //热销课程
            CourseClassListReqBean(companyId, bigSpecialtyName, smallSpecialtyName, 0, 8, token),
            // 免费试听
            NoFreeListReqBean(companyId, bigSpecialtyName, smallSpecialtyName, 1),
            { homeBannerModel, newsListModel, recentlyLiveStreamingModel, courseClassListModel, noFreeListDatas ->
                if (isAdded) {
                    binding.slParent.showContent()
                    setBannerAdapter(homeBannerModel)

                    // Each adapter is emptied and refilled rather than rebuilt, keeping its
                    // listeners and RecyclerView wiring; every list passes through its trimming
                    // function, except live data.
                    informationAdapter.deleteDatas(informationAdapter.datas)
                    informationAdapter.addDatas(processInformationData(newsListModel.data))

                    liveAdapter.deleteDatas(liveAdapter.datas)
                    liveAdapter.addDatas(recentlyLiveStreamingModel.data)

                    hotCourseAdapter.deleteDatas(hotCourseAdapter.datas)
                    hotCourseAdapter.addDatas(processHotCourseData(courseClassListModel.data))

                    listeningAdapter.deleteDatas(listeningAdapter.datas)
                    listeningAdapter.addDatas(processListeningData(noFreeListDatas))

                    // Runs only after all adapters are refilled, and before updateUI recomputes
                    // the empty-state views.
                    homeVM.isShowLayout(companyId, 4)

                    updateUI()
                }
            },
            {
                if (isAdded) {
                    // On failure, slParent shows its error state, and the adapters keep their
                    // previous data.
                    binding.slParent.showError()
                }
            }
        )
    }

    /**
     * An empty banner list hides the view entirely and leaves any previous adapter in place.
     */
    private fun setBannerAdapter(model: HomeBannerModel) {
        if (model.data.isNotEmpty()) {
            binding.banner.visibility = View.VISIBLE
            binding.banner.layoutParams = binding.banner.layoutParams.apply {
                // Banner height is a fraction of screen width: 0.3 for a portrait tablet, 0.4 for
                // a portrait phone, 0.2 in landscape. For example, a 1200 px portrait tablet gives
                // 360 px.
                height = (ScreenUtils.getScreenWidth() * (if (ScreenUtils.isPortrait()) (if (DeviceUtils.isTablet()) 0.3 else 0.4) else 0.2)).toInt()
            }
            binding.banner.setAdapter(
                object : BannerImageAdapter<HomeBannerModel.Data>(model.data) {
                    override fun onBindView(
                        holder: BannerImageHolder,
                        data: HomeBannerModel.Data,
                        position: Int,
                        size: Int
                    ) {
                        Glide.with(holder.itemView).load(data.imageUrl).into(holder.imageView)
                    }
                }
            ).setOnBannerListener { _, position ->
                if (model.data.size > position && !StringUtils.isEmpty(model.data[position].outLinks)) {
                    ActivityUtils.startActivity(
                        WebViewActivity.createIntent(
                            requireContext(),
                            model.data[position].outLinks
                        )
                    )
                }
            }.setIndicator(CircleIndicator(requireContext()))
                .setIndicatorSelectedColor(ColorUtils.getColor(com.prinevo.tablet.common.R.color.colorPrimary))

            // The gallery effect needs at least two images, and is used only on tablets. A 1800 px
            // landscape screen gives 1800 / 5 = 360 px, converted to dp for the margin.
            if (DeviceUtils.isTablet() && model.data.size >= 2) {
                val pageMargin =
                    ConvertUtils.px2dp(ScreenUtils.getScreenWidth() / if (ScreenUtils.isPortrait()) 9 else 5)
                binding.banner.setBannerGalleryEffect(pageMargin, 20)
            } else {
                // Resetting to zero clears an effect left from an earlier call, when the banner
                // later has fewer images or the device check fails.
                binding.banner.setBannerGalleryEffect(0, 0)
            }
        } else {
            binding.banner.visibility = View.GONE
        }
    }

    /**
     * subList returns a view over the incoming list rather than a copy. A portrait tablet, or any
     * phone, keeps at most 2 items; a landscape tablet keeps at most 4.
     */
    private fun processInformationData(data: List<NewsListModel.Data>): List<NewsListModel.Data> {
        // 平板竖屏2个、横屏4个，手机2个
        return if (DeviceUtils.isTablet()) {
            if (data.size > if (ScreenUtils.isPortrait()) 2 else 4) {
                data.subList(0, if (ScreenUtils.isPortrait()) 2 else 4)
            } else {
                data
            }
        } else {
            if (data.size > 2) {
                data.subList(0, 2)
            } else {
                data
            }
        }
    }

    /**
     * Style 1 keeps 6 on tablets and 3 on phones; other styles keep 8 and 4. For example, 10
     * courses on a style-2 phone shows the first 4.
     */
    private fun processHotCourseData(data: List<CourseClassListModel.Data>): List<CourseClassListModel.Data> {
        return if (homeVM.getCurHomeStyle() == 1) {
            if (DeviceUtils.isTablet()) {
                if (data.size > 6) {
                    data.subList(0, 6)
                } else {
                    data
                }
            } else {
                if (data.size > 3) {
                    data.subList(0, 3)
                } else {
                    data
                }
            }
        } else {
            if (DeviceUtils.isTablet()) {
                if (data.size > 8) {
                    data.subList(0, 8)
                } else {
                    data
                }
            } else {
                if (data.size > 4) {
                    data.subList(0, 4)
                } else {
                    data
                }
            }
        }
    }

    /**
     * Lists at or below the cap pass through unchanged, including an empty list.
     */
    private fun processListeningData(data: List<BaseVideoBean>): List<BaseVideoBean> {
        // 平板8个，手机4个
        return if (DeviceUtils.isTablet()) {
            if (data.size > 8) {
                data.subList(0, 8)
            } else {
                data
            }
        } else {
            if (data.size > 4) {
                data.subList(0, 4)
            } else {
                data
            }
        }
    }

    /**
     * Empty states are read from the view model's full lists, not the trimmed adapter data.
     * llHotCourse and llListening are not touched here; lazyInitFinished and the
     * listSystemInstallModel observer set them.
     */
    private fun updateUI() {
        binding.tvNoInformation.isVisible =
            homeVM.getNewsListModel().data.isEmpty()
        binding.llInformation.isVisible = homeVM.getNewsListModel().data.isNotEmpty()
        binding.tvNoLive.isVisible =
            homeVM.getRecentlyLiveStreamingModel().data.isEmpty()
        binding.llLive.isVisible = homeVM.getRecentlyLiveStreamingModel().data.isNotEmpty()
        binding.tvNoHotCourse.isVisible =
            homeVM.getCourseClassListModel().data.isEmpty()
        binding.tvNoListening.isVisible = homeVM.getNoFreeListDatas().isEmpty()
    }

    /**
     * Delivered on the main thread, so the adapter and view-model changes here happen on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: BaseEventBean) {
        when (bean.type) {
            "REQUEST_LISTENING_DATA_EVENT" -> {
                // Replies with the trimmed listening list as JSON, which is the same list the
                // listening adapter holds.
                EventBus.getDefault().post(
                    BaseEventBean(
                        "SEND_VIDEO_DATA_SUCCESS_EVENT",
                        GsonFactory.getSingletonGson()
                            .toJson(processListeningData(homeVM.getNoFreeListDatas()))
                    )
                )
            }
            "REQUEST_UPDATE_LISTENING_DATA_EVENT" -> {
                // The incoming list replaces the cached one entirely, parsed from
                // bean.data.toString() as a List<BaseVideoBean>; the adapter is then refilled with
                // the trimmed result.
                homeVM.getNoFreeListDatas().clear()
                homeVM.getNoFreeListDatas().addAll(
                    GsonFactory.getSingletonGson().fromJson(
                        bean.data.toString(),
                        object : TypeToken<List<BaseVideoBean>>() {}.type
                    )
                )
                listeningAdapter.apply {
                    deleteDatas(datas)
                    addDatas(processListeningData(homeVM.getNoFreeListDatas()))
                }
            }
        }
    }

    /**
     * Only the statuses "live" and "playback" get past the first check. "unStart" and "end" show a
     * toast, and any other value returns silently.
     */
    private fun jumpToLiveActivity(
        liveStreamingListModel: RecentlyLiveStreamingModel.Data,
        accessModel: IdentificationModel.PolyvAccessInfo,
        channelId: String
    ) {
        // 仅直播中或回放状态可进入直播间
        when (liveStreamingListModel.watchStatus) {
            "unStart" -> {
                ToastUtils.show("暂未开播")
                return
            }
            "end" -> {
                ToastUtils.show("直播结束")
                return
            }
            "live", "playback" -> {

            }
            else -> {
                return
            }
        }

        // Everything after the status check runs in the user-info callback, so the watch start
        // time, the request map and the launch all wait for viewer id, name and avatar.
        GetLiveUserInfoUtil.getUserInfo(userId) { viewerId, viewerName, viewerAvatar ->
            homeVM.setWatchTime(
                TimeUtils.getNowMills()
            )
            homeVM.getSaveSeeRecordReqData().clear()
            homeVM.getSaveSeeRecordReqData().put("token", token)
            homeVM.getSaveSeeRecordReqData()
                .put("liveStreamingId", liveStreamingListModel.id)
            homeVM.getSaveSeeRecordReqData().put("channelId", channelId)

            // Launching through resultLauncher makes the live room's result trigger the
            // watch-record save set up in init.
            resultLauncher.launch(
                SimpleJumpActivity.createIntent(
                    requireContext(),
                    "TYPE_LIVE",
                    accessModel.appID, accessModel.appSecret, accessModel.userId, channelId,
                    "", viewerId, viewerName, viewerAvatar,
                    CommonUtil.showViewerCount(),
                    Api.BASE_URL_API + "api/torlevoLiveStreaming/saveSeeRecord",
                    token,
                    liveStreamingListModel.id
                )
            )
        }
    }

    /**
     * The specialty label refreshes on every resume. A reload happens only when
     * SMALL_SPECIALTY_KEY differs from the last value stored in the view model, or when no value
     * was stored yet.
     */
    override fun onResume() {
        super.onResume()
        val smallSpecialty = sp.getString("SMALL_SPECIALTY_KEY")
        val smallSpecialtyName = sp.getString("SMALL_SPECIALTY_NAME_KEY")
        binding.tvCurrentSpecialty.text = smallSpecialtyName
        // On first resume the stored value is empty, so data loads. Returning with the same
        // specialty skips the reload; picking a new one in SelectMajorActivity triggers it.
        if (!smallSpecialty.equals(homeVM.getLastSmallSpecialty()) || StringUtils.isEmpty(
                homeVM.getLastSmallSpecialty()
            )
        ) {
            homeVM.setLastSmallSpecialty(smallSpecialty)
            homeVM.setLastSmallSpecialtyName(smallSpecialtyName)
            getData()
        }
    }
}
