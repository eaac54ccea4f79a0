/*
 * Shows a list of exam countdowns, filtered by a chosen major (type 1) and optional sub-major
 * (type 2), and lets the user pick an exam date for an entry. The view model is the shared state:
 * its countdownListBeans feeds the adapter, and its changeMajorBean holds the current filter.
 * Picking a major in the popup writes changeMajorBean, redraws the labels and sets
 * majorChangedEvent, whose observer puts slParent into its loading state. getData is called only
 * from the slParent refresh block and after a successful save, and each response switches slParent
 * to empty, content or error.
 */
package com.prinevo.tablet.home.activity

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.prinevo.tablet.common.activity.XActivity
import com.prinevo.tablet.common.helper.ObservableArrayListHelper
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.common.utils.GlideUtils
import com.prinevo.tablet.home.adapter.ExaminationCalendarAdapter
import com.prinevo.tablet.home.bean.MajorBean
import com.prinevo.tablet.home.databinding.ActivityAllExaminationCalendarBinding
import com.prinevo.tablet.home.popup.SelectMajorPopup
import com.prinevo.tablet.home.viewmodel.AllExaminationCalendarVM
import com.zjy.xbase.utils.ConvertUtils
import com.zjy.xbase.utils.DeviceUtils
import com.zjy.xbase.utils.ScreenUtils
import com.zjy.xbase.utils.StringUtils

class AllExaminationCalendarActivity : XActivity<ActivityAllExaminationCalendarBinding>() {

    companion object {
        private const val BG_PAD_PORTRAIT_IMG_PATH =/*背景图片--竖屏*/
            "https://images.example/2023/4/18/8985124050189872147/bg_examination_calendar_for_pad_portrait.png"
        private const val BG_PAD_LANDSCAPE_IMG_PATH =/*背景图片--横屏*/
            "https://images.example/2023/4/18/6581957252395730751/bg_examination_calendar_for_pad_landscape.png"
        private const val BG_PHONE_IMG_PATH =/*背景图片--手机*/
            "https://images.example/2023/4/18/7791961171086482008/bg_examination_calendar_for_phone.png"
    }

    /**
     * Holds the countdown list, the selected major, the cached major lists and the LiveData
     * observed in initObserver.
     */
    internal val allExaminationCalendarVM by lazy { getViewModel(this, AllExaminationCalendarVM::class.java) }
    /**
     * The adapter is built on the view model's own list, so clearing or filling countdownListBeans
     * changes what the adapter shows.
     */
    private val examinationCalendarAdapter by lazy {
        ExaminationCalendarAdapter(allExaminationCalendarVM.countdownListBeans).apply {
            animationEnable = false
        }
    }

    /**
     * Sets up the back button and picks one of three backgrounds: tablet in portrait, tablet in
     * landscape, or phone.
     */
    override fun initData() {
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }
        })
        GlideUtils.loadImage(
            this,
            if (DeviceUtils.isTablet()) {
                if (ScreenUtils.isPortrait())
                    BG_PAD_PORTRAIT_IMG_PATH
                else
                    BG_PAD_LANDSCAPE_IMG_PATH
            } else {
                BG_PHONE_IMG_PATH
            },
            binding.ivBg
        )
    }

    override fun initObserver() {
        // The success block decides between empty and content by reading countdownListBeans, so
        // the list must already be filled when this fires; hideLoadingDialog closes the dialog
        // opened by a refresh or an item click.
        allExaminationCalendarVM.getCountdownListResp.observe(this) {
            it.process(
                successBlock = {
                    hideLoadingDialog()
                    if (allExaminationCalendarVM.countdownListBeans.isEmpty()) {
                        binding.slParent.showEmpty()
                    } else {
                        binding.slParent.showContent()
                    }
                },
                failureBlock = {
                    hideLoadingDialog()
                    binding.slParent.showError()
                }
            )
        }
        // Only a true value acts; false is ignored.
        allExaminationCalendarVM.majorChangedEvent.observe(this) {
            if (it){
                binding.slParent.showLoading()
            }
        }
        // After a saved selection, the list is reloaded so each countdown reflects the user's
        // chosen exam date; a failed save only closes the loading dialog opened by the click.
        allExaminationCalendarVM.saveOrUpdateTestTimeUser.observe(this) { b ->
            if (b.isSuccess){
                //设置倒计时
                resetData()
                getData()
            } else {
                hideLoadingDialog()
            }
        }
    }

    override fun setListener() {
        // Clearing before fetching keeps results from an earlier filter from mixing with the new
        // ones.
        binding.slParent.onRefresh {
            showLoadingDialog()
            resetData()
            getData()
        }
        binding.llBigSpecialty.setOnClickListener {
            // The major list is fetched only while its cache is empty; once filled, the cached
            // data is mapped straight to popup entries.
            if (allExaminationCalendarVM.courseTypeListModel.data.isEmpty()) {
                loadBigSpecialty(true)
            } else {
                showPopup(
                    allExaminationCalendarVM.courseTypeListModel.data.map {
                        MajorBean(
                            it.courseTypeName,
                            it.id
                        )
                    },
                    1
                )
            }
        }
        binding.llSmallSpecialty.setOnClickListener {
            // The sub-major list is looked up under the current major id, which is empty when "全部"
            // is selected.
            loadSmallSpecialty(true, allExaminationCalendarVM.changeMajorBean.courseTypeId)
        }
        // The loading dialog opened here is closed by the saveOrUpdateTestTimeUser observer: right
        // away on failure, or by the countdown response after the reload on success.
        examinationCalendarAdapter.setOnItemClickListener { adapter, view, position ->
            with(allExaminationCalendarVM.countdownListBeans[position]) {
                showLoadingDialog()
                saveOrUpdateTestTimeUser(id, courseTypeId, courseTypeSubId)
            }
        }
    }

    /**
     * setAdapter must run before the list is shown. A list that already has items is displayed as
     * it is, and only an empty one puts slParent into the loading state.
     */
    override fun initFinished() {
        //刷新界面
        setAdapter()
        //大小专业数据
        updateSpecialtyUI()
        //更新界面
        if (allExaminationCalendarVM.countdownListBeans.isEmpty()) {
            binding.slParent.showLoading()
        }
    }

    /**
     * Uses a transparent status bar with light icons and a white navigation bar with dark icons,
     * and pushes the title bar below the status bar.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .navigationBarColor("#FFFFFF")
            .navigationBarDarkIcon(true)
            .transparentStatusBar()
            .titleBarMarginTop(binding.titleBar)
            .init()
    }

    private fun setAdapter() {
        // Item animations are off, so redraws from list changes are not animated.
        binding.rv.itemAnimator = null
        // The helper is created for its side effect on the list, adapter and lifecycle; the
        // instance is not kept.
        ObservableArrayListHelper(
            allExaminationCalendarVM.countdownListBeans,
            examinationCalendarAdapter,
            lifecycle
        )
        // A one-column grid makes a vertical list.
        binding.rv.layoutManager = GridLayoutManager(this@AllExaminationCalendarActivity, 1, RecyclerView.VERTICAL, false)
        binding.rv.adapter = examinationCalendarAdapter
        // This guard keeps decorations from stacking up if setAdapter runs again.
        if (binding.rv.itemDecorationCount == 0) {
            binding.rv.addItemDecoration(GridSpacingItemDecoration(1, ConvertUtils.dp2px(2.5f), true))
        }
    }

    private fun resetData(){
        allExaminationCalendarVM.countdownListBeans.clear()
    }

    private fun getData(){
        // An empty id is left out of the request, so the "全部" major (stored as "") asks for
        // countdowns with no major filter.
        val bigId = allExaminationCalendarVM.changeMajorBean.courseTypeId
        val smallId = allExaminationCalendarVM.changeMajorBean.courseTypeSubclassId
        allExaminationCalendarVM.getCountdownList(
            mutableMapOf<String, Any>().apply {
                put("token", token)
                if (!StringUtils.isEmpty(bigId)) {
                    put("courseTypeId", bigId)
                }
                if (!StringUtils.isEmpty(smallId)) {
                    put("courseTypeSubId", smallId)
                }
            }
        )
    }

    /**
     * All four keys are always sent, even when the item's ids are empty.
     */
    private fun saveOrUpdateTestTimeUser(testTimeId: String, courseTypeId:String, courseTypeSubId: String){
        allExaminationCalendarVM.saveOrUpdateTestTimeUser(
            mutableMapOf<String, Any>().apply {
                put("token", token)
                put("testTimeId", testTimeId)
                put("courseTypeId", courseTypeId)
                put("courseTypeSubId", courseTypeSubId)
            }
        )
    }

    private fun loadBigSpecialty(shouldShowPopup: Boolean) {
        // The isDestroyed check stops a popup from being shown on a finished activity when the
        // response comes late.
        allExaminationCalendarVM.courseTypeList(AppUtil.initDataBean.companyId) { courseTypeList ->
            if (!isDestroyed && shouldShowPopup) {
                val majorBeans = mutableListOf<MajorBean>()
                courseTypeList.data.forEach {
                    majorBeans.add(MajorBean(it.courseTypeName, it.id))
                }
                showPopup(majorBeans, 1)
            }
        }
    }

    private fun loadSmallSpecialty(shouldShowPopup: Boolean, id: String) {
        // Sub-major lists are cached per major id; a missing entry or an empty one triggers a
        // fetch.
        val courseTypeSubClassList = allExaminationCalendarVM.courseTypeSubclassMap[id]
        if (null == courseTypeSubClassList || courseTypeSubClassList.data.isEmpty()) {
            allExaminationCalendarVM.courseTypeSubclassList(
                AppUtil.initDataBean.companyId,
                id
            ) { courseTypeSubClassList ->
                if (!isDestroyed) {
                    // The toast is shown whenever the fetched list is empty, even if
                    // shouldShowPopup is false.
                    if (courseTypeSubClassList.data.isEmpty()) {
                        ToastUtils.show("当前专业下暂无小专业")
                    } else {
                        if (shouldShowPopup) {
                            val majorBeans = mutableListOf<MajorBean>()
                            // Only the first element's sublist is used as popup entries.
                            courseTypeSubClassList.data[0].sublist.forEach {
                                majorBeans.add(MajorBean(it.courseTypeSubclassName, it.id))
                            }
                            showPopup(majorBeans, 2)
                        }
                    }
                }
            }
        } else {
            if (shouldShowPopup) {
                val majorBeans = mutableListOf<MajorBean>()
                courseTypeSubClassList.data[0].sublist.forEach {
                    majorBeans.add(MajorBean(it.courseTypeSubclassName, it.id))
                }
                showPopup(majorBeans, 2)
            }
        }
    }

    /**
     * type is 1 for a major and 2 for a sub-major, and the popup passes it back with the chosen
     * name and id.
     */
    private fun showPopup(data: List<MajorBean>, type: Int) {
        CommonUtil.processXPopupBuilder(XPopup.Builder(this@AllExaminationCalendarActivity))
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .isDestroyOnDismiss(true)
            .atView(binding.llSpecialtyParent)
            .popupPosition(PopupPosition.Bottom) //手动指定弹窗的位置
            .asCustom(
                SelectMajorPopup(
                    this@AllExaminationCalendarActivity,
                    data,
                    ScreenUtils.getScreenWidth(),
                    type
                ) { name, id, type_ ->
                    if (type_ == 1) {
                        // Choosing "全部" stores an empty id, which getData then leaves out. Any
                        // major change also clears the sub-major, so a sub-major from another
                        // major is never sent.
                        allExaminationCalendarVM.changeMajorBean.courseTypeId =
                            if (name == "全部") "" else id
                        allExaminationCalendarVM.changeMajorBean.courseTypeName = name
                        allExaminationCalendarVM.changeMajorBean.courseTypeSubclassId = ""
                        allExaminationCalendarVM.changeMajorBean.courseTypeSubclassName = ""
                    } else {
                        allExaminationCalendarVM.changeMajorBean.courseTypeSubclassId = id
                        allExaminationCalendarVM.changeMajorBean.courseTypeSubclassName = name
                    }
                    //更新界面
                    updateSpecialtyUI()
                    // The observer of this event shows the loading state on slParent.
                    allExaminationCalendarVM.majorChangedEvent.value = true
                }
            )
            .show()
    }

    /**
     * With no sub-major, the label shows the "选择二级专业" placeholder, and the sub-major control is
     * hidden while "全部" is the major.
     */
    private fun updateSpecialtyUI() {
        with(allExaminationCalendarVM.changeMajorBean) {
            binding.tvBigSpecialty.text = courseTypeName
            binding.tvSmallSpecialty.text = if (StringUtils.isEmpty(courseTypeSubclassName)) "选择二级专业" else courseTypeSubclassName
            binding.tvSmallSpecialty.isVisible = courseTypeName != "全部"
        }
    }
}
