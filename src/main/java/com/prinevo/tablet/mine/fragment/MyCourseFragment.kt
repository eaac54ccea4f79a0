/*
 * Shows the user's purchased courses in a paged vertical list, with pull-to-refresh, load-more, a
 * footer click that fetches the next page, and a floating continue-watching bar for the last
 * watched chapter. Resume, company changes, retry and pull-to-refresh all call resetData and then
 * getData. getData asks MyCourseVM for one page and the watch record, and its callbacks update the
 * VM's beans, the adapter and the status layout on the UI thread. isLoading stops overlapping
 * requests, and myCourseVM.page advances after each successful response. Scrolling hides the bar,
 * and it returns one second after scrolling stops.
 */
package com.prinevo.tablet.mine.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.prinevo.tablet.common.utils.ARouterConst
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.mine.activity.ClassCourseActivity
import com.prinevo.tablet.mine.activity.CourseActivity
import com.prinevo.tablet.mine.adapter.MyCourseListAdapter
import com.prinevo.tablet.mine.databinding.FragmentMyCourseBinding
import com.prinevo.tablet.mine.viewmodel.MyCourseVM
import com.zjy.xbase.utils.ActivityUtils
import com.zjy.xbase.utils.ConvertUtils
import com.zjy.xbase.utils.SPUtils
import com.zjy.xbase.utils.ScreenUtils
import com.zjy.xbase.utils.StringUtils
import com.zjy.xbase.utils.ThreadUtils
import java.util.Timer
import java.util.TimerTask

@Route(path = ARouterConst.MY_COURSE_FRAGMENT_URL)
class MyCourseFragment : CourseRowsFragment<FragmentMyCourseBinding>() {
    /**
     * Assigned in setAdapter during initData, which is why onDestroy checks isInitialized before
     * reading it.
     */
    private lateinit var courseListAdapter: MyCourseListAdapter

    // ViewModel
    private val myCourseVM by lazy { getViewModel(this, MyCourseVM::class.java) }

    // 课程封面 SP
    private val coverUrlSp by lazy { SPUtils.getInstance("coverUrl") }

    // 拦截重复请求
    private var isLoading = false

    // 继续观看按钮是否隐藏
    private var layoutIsHidden = false

    // 定时器
    private var timer: Timer? = null

    // 返回来标识
    private var resumeTag = -1

    override fun initFinished() {

    }

    override fun initData() {
        // 适配宽屏，设置跟视图的大小
        binding.llParent.post {
            // Runs after the first layout pass, so the root view is resized to fill its parent
            // once its real params exist.
            binding.llParent.layoutParams = binding.llParent.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        // 课程名称选中状态
        binding.tvCourseName.isSelected = true
        // 适配器创建
        setAdapter()
    }

    override fun initObserver() {
        // 观察最新观看时间/课程ID
        myCourseVM.watchTimeModel.observe(this) { model ->
            if (!isAdded) {
                // The observer can still fire after the fragment is detached, so it returns here
                // without touching the views.
                return@observe
            }
            ThreadUtils.runOnUiThread {
                binding.tvCourseName.text =
                    "${model.data.courseChapterName} ${CommonUtil.formatSeconds(model.data.watchTime)}"
                // The bar is brought back only when a chapter name exists and the bar is hidden;
                // showOrHideBtn also ignores calls that change nothing.
                if (!StringUtils.isEmpty(model.data.courseChapterName) && layoutIsHidden) {
                    // 弹出继续观看按钮
                    showOrHideBtn(false)
                }
                // 观看记录不完整时不展示继续观看按钮
                if (StringUtils.isEmpty(model.data.courseId) || StringUtils.isEmpty(model.data.chapterId) || StringUtils.isEmpty(
                        model.data.sectionId
                    )
                ) {
                    // Any empty id hides the bar, because the click handler passes courseId,
                    // chapterId and sectionId to the course screens.
                    binding.clContinueToSee.visibility = View.GONE
                } else {
                    binding.clContinueToSee.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun setListener() {
        // 设置课程滑动监听
        binding.rvCourse.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // When scrolling goes idle, a one-second timer is started to show the bar.
                // Dragging or settling cancels any pending timer and hides the bar at once.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    initTimer()
                } else {
                    timer?.cancel()
                    showOrHideBtn(true)
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        // 设置轻触重新请求
        binding.slParent.onRefresh {
            // The status layout's retry does the same reset and first-page fetch as
            // pull-to-refresh.
            resetData()
            getData()
        }
        // 设置下拉刷新、加载更多
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clears the no-more-data flag so loading more works again after the end of the
                // list was reached.
                refreshLayout.resetNoMoreData()
                resetData()
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more skips the reset, so getData requests whatever page myCourseVM.page
                // holds.
                getData()
            }
        })
        // 设置继续查看按钮监听
        binding.llContinueToSee.setOnClickListener {
            // Does nothing until a watch record has loaded. A non-empty classId opens the class
            // course screen with the class and classify ids; otherwise the plain course screen
            // opens.
            myCourseVM.watchTimeModel.value?.data?.let {
                val intent = when {
                    !StringUtils.isEmpty(it.classId) -> {
                        // 跳转到培训课程
                        ClassCourseActivity.createIntent(
                            requireContext(), "我的课程", it.classId, it.courseId,
                            it.chapterId, it.sectionId, it.courseClassifyId
                        )
                    }

                    else -> {
                        // 跳转到普通课程
                        CourseActivity.createIntent(
                            requireContext(),
                            "我的课程",
                            it.courseId,
                            it.chapterId,
                            it.sectionId
                        )
                    }
                }
                ActivityUtils.startActivity(intent)
            }
        }
    }

    /**
     * 重置数据
     */
    private fun resetData() {
        // Clearing the flag lets the getData that follows a reset start even while an earlier
        // request is still outstanding.
        isLoading = false
        // Page 1 makes the next response replace the list and decide the footer.
        myCourseVM.page = 1
        myCourseVM.beans.clear()
        courseListAdapter.clearData()
        binding.refresh.resetNoMoreData()
        binding.refresh.setEnableLoadMore(true)
    }

    /**
     * 课程列表适配器
     */
    private fun setAdapter() {
        // The adapter gets a copy of beans, so getData and resetData update the VM list and the
        // adapter list separately to keep them matching.
        courseListAdapter = MyCourseListAdapter(requireContext(), myCourseVM.beans.toMutableList())
        courseListAdapter.apply {
            // 课程点击事件
            onItemClickListener = { position ->
                getItem(position)?.let {
                    handleCourseClick(it)
                }
            }
            onFooterClick = {
                // 读取适配器当前数据
                getData()
            }
        }

        binding.rvCourse.apply {
            // layoutManager
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = courseListAdapter
            // 优化性能
            setHasFixedSize(true)

            post {
                // Added after layout, and only when no decoration exists, giving one column with a
                // 10dp gap between items.
                if (itemDecorationCount == 0) {
                    addItemDecoration(GridSpacingItemDecoration(1, ConvertUtils.dp2px(10f), false))
                }
            }
        }
    }

    /**
     * 获取数据
     */
    private fun getData() {
        // Drops the call while a request is outstanding; every callback path clears the flag
        // again.
        if (isLoading) {
            return
        }
        isLoading = true
        // 获取已购课程
        myCourseVM.userBuyCourseSelect(token, AppUtil.initDataBean.companyId, {
            if (!isAdded) {
                isLoading = false
                // Returning here also skips the page increment below, so a later fetch asks for
                // the same page.
                return@userBuyCourseSelect
            }
            ThreadUtils.runOnUiThread {
                isLoading = false
                binding.refresh.finishRefresh()
                binding.refresh.finishLoadMore()
                val data = it.data ?: mutableListOf()
                if (myCourseVM.page == 1) {
                    myCourseVM.beans.clear()
                    myCourseVM.beans.addAll(data)
                    courseListAdapter.refreshDatas(data)

                    // The footer shows only when the first page has at least six items: for
                    // example, 6 items show it and 5 do not.
                    if (data.isNotEmpty() && data.size >= 6) {
                        // 使用可见性更新方法，避免重复布局
                        courseListAdapter.updateFooterVisibility(true)
                    } else {
                        courseListAdapter.updateFooterVisibility(false)
                    }
                } else {
                    // Later pages are appended. A page with fewer than six items, or an empty
                    // page, ends loading, so a page of 4 items sets no-more-data.
                    if (data.isNotEmpty()) {
                        myCourseVM.beans.addAll(data)
                        courseListAdapter.addDatas(data)
                        // 数据不够了
                        if (data.size < 6) {
                            binding.refresh.setNoMoreData(true)
                        }
                    } else {
                        binding.refresh.setNoMoreData(true)
                    }
                    // 使用可见性更新方法，避免重复布局
                    courseListAdapter.updateFooterVisibility(false)
                }
                // The empty view depends on the adapter's total count, not on this page alone.
                if (courseListAdapter.getDataSize() == 0) {
                    binding.slParent.showEmpty()
                } else {
                    binding.slParent.showContent()
                }

                // 重新应用装饰和布局
                binding.rvCourse.post {
                    // Spacing and layout are recomputed once the new items are in place.
                    binding.rvCourse.invalidateItemDecorations()
                    binding.rvCourse.requestLayout()
                }
            }
            // Reached only on success; the error callback leaves page unchanged, so load-more
            // retries the same page.
            myCourseVM.page = myCourseVM.page + 1
        }, {
            if (!isAdded) {
                isLoading = false
                return@userBuyCourseSelect
            }
            ThreadUtils.runOnUiThread {
                isLoading = false
                // Marks the refresh or load as failed while keeping whatever items are already
                // shown.
                binding.refresh.finishRefresh(false)
                binding.refresh.finishLoadMore(false)
                if (courseListAdapter.getDataSize() == 0) {
                    binding.slParent.showEmpty()
                } else {
                    binding.slParent.showContent()
                }
            }
        })
        // 获取观看时间/课程ID/章节ID/小节ID 的信息
        myCourseVM.getWatchTime(token)
    }

    /**
     * 设置定时器
     */
    private fun initTimer() {
        // Cancelling first means only the latest idle state schedules a reveal. The task runs on
        // the timer thread, so it switches to the UI thread.
        timer?.cancel()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    ThreadUtils.runOnUiThread {
                        showOrHideBtn(false)
                    }
                }
            }, 1000)
        }
    }

    /**
     * 显示或隐藏按钮
     */
    private fun showOrHideBtn(isHide: Boolean) {
        if (!isAdded) {
            return
        }
        // Returns early when the state is unchanged, so repeated scroll events do not restart the
        // animation.
        if (layoutIsHidden == isHide) {
            return
        }
        layoutIsHidden = isHide
        binding.clContinueToSee.animate().apply {
            alpha(if (isHide) 0f else 1f)
            // Hiding fades the bar to 0 and moves it down by a tenth of the screen height (200px
            // on a 2000px screen); showing returns it to 0.
            translationY(if (isHide) (ScreenUtils.getScreenHeight() * 0.1).toFloat() else 0f)
            duration = 300
            interpolator = AnticipateInterpolator()
        }
    }

    override fun onResume() {
        super.onResume()
        // After 300 ms, a changed companyId is stored first. Every branch then resets and
        // refetches, so each resume reloads the first page.
        binding.llParent.postDelayed({
            if (myCourseVM.lastCompanyId != AppUtil.initDataBean.companyId) {
                myCourseVM.lastCompanyId = AppUtil.initDataBean.companyId
                resetData()
                getData()
            } else {
                if (resumeTag == -1) {
                    resumeTag = 1
                    resetData()
                    getData()
                } else {
                    resetData()
                    getData()
                }
            }
        }, 300)

    }

    override fun onDestroy() {
        timer?.cancel()
        if (::courseListAdapter.isInitialized) {
            courseListAdapter.getData().forEach {
                // Stores each listed item's cover URL under its classId, or under its courseId
                // when classId is empty.
                coverUrlSp.put(if (StringUtils.isEmpty(it.classId)) it.courseId else it.classId, it.courseImgUrl, true)
            }
        }
        super.onDestroy()
    }

}
