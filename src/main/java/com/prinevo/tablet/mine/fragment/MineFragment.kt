/*
 * Runs the tablet app's profile ("mine") screen. It fills the header and study time from two
 * LiveData values in MineVM and shows or hides the contract entry based on a server list. Each
 * menu tap goes to a separate activity in portrait, or to a destination inside the child
 * NavHostFragment in landscape. The XLazyLoadFragment hooks split the work: lazyInitData paints
 * the values the ViewModel already holds, lazyInitObserver repaints on every emission,
 * lazySetListener wires the taps, and lazyInitFinished fetches the data. mineVM.funTitle holds the
 * landscape title so lazyInitData can put it back into tvFunTitle, and an EventBus event triggers
 * a refetch.
 */
package com.prinevo.tablet.mine.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.prinevo.tablet.common.utils.ARouterConst
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.gson.factory.GsonFactory
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.lxj.xpopup.util.XPopupUtils
import com.prinevo.tablet.common.activity.ProtocolActivity
import com.prinevo.tablet.common.activity.ShowFragmentActivity
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.fragment.XLazyLoadFragment
import com.prinevo.tablet.common.net.Api
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.mine.R
import com.prinevo.tablet.mine.databinding.FragmentMineBinding
import com.prinevo.tablet.mine.viewmodel.MineVM
import com.zjy.xbase.utils.ActivityUtils
import com.zjy.xbase.utils.AppUtils
import com.zjy.xbase.utils.ConvertUtils
import com.zjy.xbase.utils.ImageUtils
import com.zjy.xbase.utils.SPUtils
import com.zjy.xbase.utils.ScreenUtils
import com.zjy.xbase.utils.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("DEPRECATION")
@Route(path = ARouterConst.MINE_FRAGMENT_URL)
class MineFragment : XLazyLoadFragment<FragmentMineBinding>(){
    /**
     * The private TYPE_ keys are click keys used only inside this class. processClick maps them to
     * ShowFragmentActivity types, and navigationFragment maps them to nav destinations. TYPE_YSZC
     * and TYPE_YHXY are also passed to ProtocolActivity and sent as the TYPE_KEY argument.
     */
    companion object{
        /**
         * Public event type. Posting a BaseEventBean with this type makes onEvent refetch the user
         * data and the layout flags.
         */
        const val UPDATE_USER_INFO_EVENT = "UPDATE_USER_INFO_EVENT"
        private const val TYPE_YHXY = "TYPE_YHXY"
        private const val TYPE_YSZC = "TYPE_YSZC"
        private const val TYPE_MY_LIKE_VIDEO = "TYPE_MY_LIKE_VIDEO"
        private const val TYPE_SETTING = "TYPE_SETTING"
        private const val TYPE_LOCAL_VIDEO = "TYPE_LOCAL_VIDEO"
        private const val TYPE_ABOUT_US = "TYPE_ABOUT_US"
        private const val TYPE_LEARN_CENTER = "TYPE_LEARN_CENTER"
        private const val TYPE_MY_COURSE = "TYPE_MY_COURSE"
        /**
         * The value differs from the constant's name. The constant is private and only compared in
         * this class's when blocks, so what matters is that it is distinct from the other keys.
         */
        private const val TYPE_DOWNLOAD_LIST = "TYPE_CACHE_LIST"
        private const val TYPE_HANDOUTS= "TYPE_HANDOUTS"
        private const val TYPE_CONTRACT= "TYPE_CONTRACT"
    }

    /**
     * Paints from whatever the ViewModel already holds, so a recreated view shows the earlier data
     * and landscape title before any new fetch completes.
     */
    override fun lazyInitData() {
        // The like entry is hidden here even though lazySetListener still wires a click for it.
        binding.mine?.mbMyLike?.visibility = View.GONE
        binding.mine?.tvVersion?.text = "当前版本号："+AppUtils.getAppVersionName()
        updateUI()
        binding.tvFunTitle?.text = mineVM.funTitle
    }

    /**
     * Each observer calls updateUI, which repaints both the study time and the user header, not
     * just the part that changed.
     */
    override fun lazyInitObserver() {
        mineVM.studyRecordModel.observe(this) {
            updateUI()
        }
        mineVM.userSingleModel.observe(this) {
            updateUI()}
        mineVM.listSystemInstallModel.observe(this){
            it.data?.let { list ->
                SPUtils.getInstance().put("listSystemInstallModel", GsonFactory.getSingletonGson().toJson(it))
                // Every item before the first "我的合同" entry with isShow 1 sets the contract entry
                // to GONE; that match sets it VISIBLE and return@observe ends the callback. For
                // example, [A, 我的合同(isShow=1)] goes GONE, then VISIBLE, then stops. A match with
                // isShow 0 only hides the entry, and the loop keeps going.
                list.forEach { data ->
                    if (data.name == "我的合同" && 1 == data.isShow) {
                        binding.mine?.mbContract?.visibility = View.VISIBLE
                        return@observe
                    } else {
                        binding.mine?.mbContract?.visibility = View.GONE
                    }
                }
            }
        }
    }
    private fun getRealScreenSize() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            val widthDp = bounds.width() / resources.displayMetrics.density
            val heightDp = bounds.height() / resources.displayMetrics.density
            logSmallestScreenWidth(widthDp.toInt(), heightDp.toInt())
        } else {
            val displayMetrics = resources.displayMetrics
            val widthDp = displayMetrics.widthPixels / displayMetrics.density
            val heightDp = displayMetrics.heightPixels / displayMetrics.density
            logSmallestScreenWidth(widthDp.toInt(), heightDp.toInt())
        }
    }
    private fun logSmallestScreenWidth(widthDp: Int, heightDp: Int) {
        ToastUtils.showLong("当前最小宽："+resources.configuration.smallestScreenWidthDp+" dp 获取屏幕方向："+getScreenOrientation()+"宽高："+widthDp+"，"+heightDp)
    }
    private fun getScreenOrientation(): String {
        return when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> "竖屏（Portrait）"
            Configuration.ORIENTATION_LANDSCAPE -> "横屏（Landscape）"
            else -> "未识别"
        }
    }
    override fun  lazySetListener(){
            // Pull-to-refresh passes success and failure callbacks that close the refresh header
            // with true or false. The layout flags are requested alongside without waiting for
            // that result.
            binding.mine?.refresh?.setOnRefreshListener{
                mineVM.getData(token, AppUtil.initDataBean.companyId, { it.finishRefresh(true) }, { it.finishRefresh(false) })
                mineVM.isShowLayout(AppUtil.initDataBean.companyId,4)
            }
            // The avatar, nickname and settings row all open the same settings destination.
            binding.mine?.ivHeadImg?.setOnClickListener{ processClick(TYPE_SETTING) }
            binding.mine?.tvNickName?.setOnClickListener{ processClick(TYPE_SETTING) }
            binding.mine?.mbSetting?.setOnClickListener{ processClick(TYPE_SETTING) }
            binding.mine?.mbDownLoadList?.setOnClickListener{ processClick(TYPE_DOWNLOAD_LIST) }
            binding.mine?.mbLocalVideo?.setOnClickListener{ processClick(TYPE_LOCAL_VIDEO) }
            binding.mine?.clLearnCenter?.setOnClickListener{ processClick(TYPE_LEARN_CENTER) }
            binding.mine?.mbCourse?.setOnClickListener{ processClick(TYPE_MY_COURSE) }
            binding.mine?.mbHandouts?.setOnClickListener{ processClick(TYPE_HANDOUTS) }
            // Clock-in and exam go straight to their ARouter paths whatever the orientation.
            // FLAG_ACTIVITY_SINGLE_TOP reuses the activity when it is already on top instead of
            // stacking a copy.
            binding.mine?.mbClockIn?.setOnClickListener { ARouter.getInstance().build("/question/activity/DailyClockActivity").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation() }
            binding.mine?.mbExam?.setOnClickListener { ARouter.getInstance().build("/question/activity/PracticeActivity").withString("TYPE_KEY", "TYPE_PREVIOUS_EXAM_PAPERS").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation() }
            binding.mine?.mbMyLike?.setOnClickListener{ processClick(TYPE_MY_LIKE_VIDEO) }
            // The privacy and user-agreement rows skip processClick because in portrait they open
            // ProtocolActivity with their key rather than ShowFragmentActivity.
            binding.mine?.mbYszc?.setOnClickListener{
                if (ScreenUtils.isPortrait()){
                    ActivityUtils.startActivity(ProtocolActivity.createIntent(requireContext(), TYPE_YSZC))
                }else{
                    navigationFragment(TYPE_YSZC)
                }
            }
            binding.mine?.mbYhxy?.setOnClickListener{
                if (ScreenUtils.isPortrait()){
                    ActivityUtils.startActivity(ProtocolActivity.createIntent(requireContext(), TYPE_YHXY))
                }else{
                    navigationFragment(TYPE_YHXY)
                }
            }
            binding.mine?.mbAboutUs?.setOnClickListener{ processClick(TYPE_ABOUT_US) }
            binding.mine?.mbContract?.setOnClickListener{ processClick(TYPE_CONTRACT) }
            // Update checking is not done here. The tap only posts CHECK_UPDATE_EVENT for
            // whichever subscriber handles it.
            binding.mine?.mbCheckUpdate?.setOnClickListener{ EventBus.getDefault().post(BaseEventBean("CHECK_UPDATE_EVENT")) }
            binding.mine?.mbFeedBack?.setOnClickListener {
                ARouter.getInstance().build("/home/activity/MyFeedBackActivity").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation()
            }
        // Debug builds only: long press the version to switch the API host
        binding.mine?.tvVersion?.setOnLongClickListener {
            if (AppUtils.isAppDebug()) {
                val hostList = arrayOf(
                    Api.BASE_URL_API.replace("^https?://".toRegex(), "").replace("/", ""),
                    "192.168.2.130:8888",
                    "192.168.2.130:2222",
                    "其他"
                )
                CommonUtil.processXPopupBuilder(
                    XPopup.Builder(requireContext())
                        .isDestroyOnDismiss(true)
                )
                    .asBottomList("选择路由", hostList) { i: Int, s: String? ->
                        val baseUrl = "http://" + (if (i == hostList.size - 1) hostList[0] else s) + "/"
                        showInputDialog("替换路由",baseUrl, "请输入要替换的路由") { text ->
                            val baseUrl = if (StringUtils.isEmpty(text)) Api.BASE_URL_API else text
                            if (baseUrl.lowercase().contains("http")) {
                                AppUtil.debugModeBean.debugMode = true
                                AppUtil.debugModeBean.replaceBaseUrl = baseUrl.lowercase()
                                sp.put("REPLACE_API_BASE_URL_KEY", text)
                                ToastUtils.show("操作完成(仅本次运行生效)")
                            }else{
                                ToastUtils.show("错误的路由格式")
                            }
                        }
                    }
                    .show()
            }
            // Returns true to consume the long press, even when the build is not debug.
            true
        }
    }
    override fun  lazyInitFinished(){
        // Fetches only when either value is still empty. getData then loads both together, even if
        // one is already present.
        if ((mineVM.userSingleModel.value == null) || (mineVM.studyRecordModel.value == null)) {
            mineVM.getData(token, AppUtil.initDataBean.companyId)
        }
        // The layout flags are requested on every call, whether or not the data above was fetched.
        mineVM.isShowLayout(AppUtil.initDataBean.companyId,4)
    }

    /**
     * Created on first access, which can come from any of the lazy hooks or from the debug
     * dialog's surroundings.
     */
    private val mineVM: MineVM by lazy {
        getViewModel(this, MineVM::class.java)
    }

    private fun updateUI(){
        // Each model is handled on its own, and a null value simply skips that part of the screen.
        mineVM.studyRecordModel.value?.let {
            binding.mine?.tvLearningTime?.text = it.data.studyTime.toString() }
        mineVM.userSingleModel.value?.let {
                // Writes the real name and avatar URL to sp before painting, on every update.
                sp.put("USER_REAL_NAME_KEY",it.data.realname)
                sp.put("USER_AVATAR_KEY",it.data.headimg)
                binding.mine?.tvNickName?.text = it.data.nickname
            // An empty headimg loads the default mipmap instead. The image is center-cropped,
            // circle-cropped and sized to 100dp square; at density 2 that is 200px, with a 4px
            // white border added below.
            Glide.with(requireContext()).asBitmap()
                .load(if (StringUtils.isEmpty(it.data.headimg)) com.prinevo.tablet.common.R.mipmap.ic_default_headimg else it.data.headimg)
                .centerCrop()
                .circleCrop()
                .override(ConvertUtils.dp2px(100F),ConvertUtils.dp2px(100F))
                .into(object : CustomTarget<Bitmap>() {
                    // CustomTarget is not bound to a view, so the bordered bitmap has to be set on
                    // ivHeadImg by hand.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        binding.mine?.ivHeadImg?.setImageBitmap(ImageUtils.addCircleBorder(resource, ConvertUtils.dp2px(2F), Color.WHITE,true))
                    }
                    // Left empty, so the ImageView keeps the last bitmap it was given when Glide
                    // clears the request.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }
    /**
     * Portrait opens a full-screen ShowFragmentActivity. Landscape swaps the destination inside
     * this fragment's own container.
     */
    private fun processClick(type: String){
        if (ScreenUtils.isPortrait()) {
            ActivityUtils.startActivity(ShowFragmentActivity.createIntent(requireContext(), getShowFragmentActivityType(type)))
        }else{
            navigationFragment(type)
        }
    }

    /**
     * Unknown keys map to TYPE_EMPTY_FRAGMENT. The two protocol keys have no entry here because
     * they never reach processClick.
     */
    private fun getShowFragmentActivityType(type: String): String{
        return when (type) {
            TYPE_HANDOUTS -> "TYPE_HANDOUTS_FRAGMENT"
            TYPE_SETTING -> "TYPE_SETTING_FRAGMENT"
            TYPE_MY_LIKE_VIDEO -> "TYPE_MY_LIKE_VIDEO_FRAGMENT"
            TYPE_ABOUT_US -> "TYPE_ABOUT_US_FRAGMENT"
            TYPE_DOWNLOAD_LIST -> "TYPE_DOWNLOAD_LIST_FRAGMENT"
            TYPE_MY_COURSE -> "TYPE_MY_COURSE_FRAGMENT"
            TYPE_LEARN_CENTER -> "TYPE_LEARN_CENTER_FRAGMENT"
            TYPE_LOCAL_VIDEO -> "TYPE_LOCAL_VIDEO_FRAGMENT"
            TYPE_CONTRACT -> "TYPE_CONTRACT_FRAGMENT"
            else -> "TYPE_EMPTY_FRAGMENT"
        }
    }

    /**
     * If fragmentContainer holds no NavHostFragment, nothing happens and the title is left as it
     * was.
     */
    private fun navigationFragment(type: String){
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment?
        navHostFragment?.let {
            val controller = it.findNavController()
            // Clearing funTitle first means an unmatched type blanks the title instead of keeping
            // the previous one.
            mineVM.funTitle = ""
            when (type){
                TYPE_HANDOUTS -> {
                    mineVM.funTitle = "讲义"
                    controller.navigate(R.id.handoutsFragment)
                }
                TYPE_SETTING -> {
                    mineVM.funTitle = "帐号设置"
                    controller.navigate(R.id.settingFragment)
                }
                TYPE_YSZC -> {
                    mineVM.funTitle = "隐私政策"
                    // Both protocol types share protocolFragment and are told apart by the
                    // TYPE_KEY argument.
                    controller.navigate(R.id.protocolFragment, bundleOf("TYPE_KEY" to TYPE_YSZC))
                }
                TYPE_YHXY -> {
                    mineVM.funTitle = "用户协议"
                    controller.navigate(R.id.protocolFragment, bundleOf("TYPE_KEY" to TYPE_YHXY))
                }
                TYPE_MY_LIKE_VIDEO -> {
                    mineVM.funTitle = "我的喜欢"
                    controller.navigate(R.id.myLikeVideoFragment)
                }
                TYPE_ABOUT_US -> {
                    mineVM.funTitle = "关于我们"
                    controller.navigate(R.id.aboutUsFragment)
                }
                TYPE_DOWNLOAD_LIST -> {
                    mineVM.funTitle = "下载列表"
                    controller.navigate(R.id.downLoadListFragment)
                }
                TYPE_MY_COURSE -> {
                    mineVM.funTitle = "我的课程"
                    controller.navigate(R.id.myCourseFragment)
                }
                TYPE_LEARN_CENTER -> {
                    mineVM.funTitle = "学习中心"
                    // Learn center is the only destination given the FROM_MINE flag.
                    controller.navigate(R.id.learnCenterFragment, bundleOf("FROM_MINE" to "YES"))
                }
                TYPE_LOCAL_VIDEO ->{
                    mineVM.funTitle = "我的缓存"
                    controller.navigate(R.id.localVideoFragment)
                }
                TYPE_CONTRACT ->{
                    mineVM.funTitle = "电子合同"
                    controller.navigate(R.id.contractFragment)
                }
                else -> {

                }
            }
            // The title is written after navigating. It is also kept in mineVM.funTitle so
            // lazyInitData can restore it.
            binding.tvFunTitle?.text = mineVM.funTitle
        }
    }

    /**
     * Delivered on the main thread, so the view can be touched. Other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: BaseEventBean) {
        when (bean.type) {
             UPDATE_USER_INFO_EVENT -> {
                 // Empty callbacks are passed because there is no refresh header to close here.
                 mineVM.getData(token, AppUtil.initDataBean.companyId, {}, {})
                mineVM.isShowLayout(AppUtil.initDataBean.companyId,4)
            }
        }
    }



    /**
     * Input dialog whose max width is 80% of the screen width in portrait and 50% in landscape; on
     * a 1200px-wide screen that is 960px or 600px. The content is prefilled with inputContent, and
     * the cancel callback does nothing.
     */
    private fun showInputDialog(
        title: String?,
        inputContent: String?,
        hint: String?,
        confirmListener: OnInputConfirmListener
    ) {
        CommonUtil.processXPopupBuilder(XPopup.Builder(requireContext()))
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .maxWidth(if (ScreenUtils.isPortrait()) (XPopupUtils.getScreenWidth(requireContext()) * 0.8).toInt() else (XPopupUtils.getScreenWidth(requireContext()) * 0.5).toInt())
            .asInputConfirm(
                title,
                "",
                inputContent,
                hint,
                confirmListener,
                {
                },
                com.prinevo.tablet.common.R.layout.popup_center_input
            )
            .show()
    }
}
