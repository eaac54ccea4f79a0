/*
 * Lists the locally cached course downloads for the last logged-in phone and the company, and
 * keeps each row's progress in step with the M3U8 downloader. getCacheList reads the records from
 * the DAO, turns them into DownLoadInfoBean rows and replaces the adapter contents;
 * pull-to-refresh on slParent runs it again. Tapping a row starts a download of its url. The
 * delete button removes the DAO record, cancels the task, clears the section folder and drops the
 * row. M3U8Task events delivered on the main thread copy progress and state into the matching bean
 * and its visible holder, and state 3 removes that row.
 */
package com.prinevo.tablet.mine.fragment

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.fragment.XFragment
import com.prinevo.tablet.common.utils.ARouterConst
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.DaoUtil
import com.prinevo.tablet.common.utils.PathUtil
import com.prinevo.tablet.mine.R
import com.prinevo.tablet.mine.adapter.DownLoadListAdapter
import com.prinevo.tablet.mine.bean.DownLoadInfoBean
import com.prinevo.tablet.mine.databinding.FragmentDownloadListBinding
import com.zjy.xbase.utils.ConvertUtils
import com.zjy.xbase.utils.SPUtils
import java.io.File
import jaygoo.library.m3u8downloader.M3U8Downloader
import jaygoo.library.m3u8downloader.bean.CourseInfo
import jaygoo.library.m3u8downloader.bean.M3U8Task
import jaygoo.library.m3u8downloader.utils.MUtils
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = ARouterConst.DOWNLOAD_LIST_FRAGMENT_URL)
class DownLoadListFragment : XFragment<FragmentDownloadListBinding>() {
    /**
     * Assigned in setAdapter; the event handler checks isInitialized because events can arrive
     * before this has run.
     */
    private lateinit var iAdapter: DownLoadListAdapter

    private val coverUrlSp: SPUtils by lazy { SPUtils.getInstance() }

    /**
     * Lazy, so the phone is read once on first use and kept for this fragment instance; a later
     * change in the preference is not seen here.
     */
    private val lastLoginPhone: String by lazy { sp.getString("LAST_LOGIN_PHONE_KEY") }

    private val companyId by lazy { AppUtil.initDataBean.companyId }

    override fun initData() {
        binding.llParent.apply {
            // Posted so the view already has layout params from its parent; reassigning them makes
            // it fill the parent.
            post {
                layoutParams = layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
        setAdapter()
    }

    override fun setListener() {
        binding.slParent.onRefresh {
            getCacheList()
        }
    }

    override fun initFinished() {
        getCacheList()
    }

    /**
     * 初始化适配器
     */
    private fun setAdapter() {
        // Starts empty; getCacheList fills it.
        iAdapter = DownLoadListAdapter(requireContext(), arrayListOf()).also {
            it.enableItemShowingAnim(true)
            // The four ids are passed with the url so that later M3U8Task events can be matched
            // back to this row in onM3U8DownloadListener.
            it.setOnItemClickListener { _, t, _ ->
                M3U8Downloader.getInstance().download(
                    t.url,
                    CourseInfo(t.classId, t.courseId, t.chapterId, t.sectionId)
                )
            }
            // The database record is removed first, then the task is cancelled, then the section
            // directory built from the same four ids is emptied, and only then is the row removed
            // from the list.
            it.setOnChildClickListener(
                R.id.tvDelete
            ) { _, _, t, position ->
                DaoUtil.cacheCourseRecordDao.delete(
                    t.classId,
                    t.courseId,
                    t.chapterId,
                    t.sectionId
                )
                M3U8Downloader.getInstance().cancel(t.url)

                val dirPath = PathUtil.getSectionPath(t.classId, t.courseId, t.chapterId, t.sectionId)

                MUtils.clearDir(File(dirPath))

                deleteDataForAdapter(position)
                ToastUtils.show("删除成功")
            }
        }

        binding.rvDownLoadList.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@DownLoadListFragment.iAdapter
            // Stops the spacing from being added a second time if setAdapter runs again on the
            // same RecyclerView.
            if (itemDecorationCount == 0) {
                // 10dp is converted to pixels for the current screen density and used as spacing
                // for a one-column grid.
                val space = ConvertUtils.dp2px(10f)
                addItemDecoration(
                    GridSpacingItemDecoration(
                        1,
                        space,
                        false
                    )
                )
            }
        }
        OverScrollDecoratorHelper.setUpOverScroll(
            binding.rvDownLoadList,
            OverScrollDecoratorHelper.ORIENTATION_VERTICAL
        )
    }

    /**
     * 获取缓存课件模型
     */
    private fun getCacheList() {
        binding.slParent.showLoading(refresh = false)
        // Only records for the cached phone, the company and the third argument 0 are returned.
        val cacheCourseRecord = DaoUtil.cacheCourseRecordDao.getAll(
            lastLoginPhone,
            companyId,
            0
        )
        if (cacheCourseRecord.isEmpty()) {
            binding.slParent.showEmpty()
        } else {
            binding.slParent.showContent()
            val downLoadInfoBeans = arrayListOf<DownLoadInfoBean>()
            cacheCourseRecord.forEach { record ->
                record.run {
                    /**
                     * Progress starts at 0f; real values come only from downloader events.
                     */
                    downLoadInfoBeans.add(
                        DownLoadInfoBean(
                            phone,
                            companyId,
                            url,
                            quality,
                            classId,
                            className,
                            courseId,
                            courseName,
                            chapterId,
                            chapterName,
                            sectionId,
                            sectionName,
                            imgUrl,
                            0f
                        )
                    )
                }
            }
            iAdapter.run {
                // All current rows are removed before the new ones are added, so a refresh
                // replaces the list instead of appending to it.
                deleteDatas(datas)
                addDatas(downLoadInfoBeans)
            }
        }
    }

    override fun initObserver() {
    }

    /**
     * 根据下标删除适配器中数据
     * @param deletePosition Int 需要删除数据的下标
     */
    private fun deleteDataForAdapter(deletePosition: Int) {
        // The range check also absorbs the -1 that onM3U8DownloadListener passes when no row
        // matched.
        if ((deletePosition >= 0) && (deletePosition < iAdapter.dataSize)) {
            iAdapter.deleteData(deletePosition)
            // When the last row is gone, the empty state is shown in place of an empty list.
            if (iAdapter.dataSize == 0) {
                binding.slParent.showEmpty()
            }
        }
    }

    /**
     * 更具M3U8任务状态以及进度修改数据
     * @param task M3U8Task
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Synchronized
    fun onM3U8DownloadListener(task: M3U8Task) {
        // Events may arrive while the fragment is detached or before the adapter exists; in those
        // cases they are ignored.
        if (isAdded && !isDetached && this::iAdapter.isInitialized) {
            // Tasks without course info can't be matched to a row and are dropped.
            val courseInfo = task.courseInfo ?: return
            var finishIndex = -1
            iAdapter.datas.run {
                forEachIndexed { index, downLoadInfoBean ->
                    with(downLoadInfoBean) {
                        // A row matches only if all four ids are equal; if several rows match,
                        // each is updated and finishIndex ends on the last one.
                        if ((courseInfo.classId == classId) && (courseInfo.courseId == courseId) && (courseInfo.chapterId == chapterId) && (courseInfo.sectionId == sectionId)) {
                            iAdapter.datas[index].run {
                                progress = task.progress
                                state = task.state
                                finishIndex = index
                            }
                            (binding.rvDownLoadList.findViewHolderForLayoutPosition(index) as RcvHolder?)?.let {
                                iAdapter.updateUI(it, task.state, task.progress)
                            }
                        }
                    }
                }
            }
            // With no match, finishIndex is still -1 and the delete is skipped by the range check.
            if (task.state == 3) {
                deleteDataForAdapter(finishIndex)
            }
        }
    }
}
