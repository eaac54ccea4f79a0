/*
 * Shows course chapters as a list whose rows expand to show their sections, and starts playback
 * when a section is chosen. Chapter data comes from CourseVM: when its chapter list loads, the
 * adapter is refilled, and if the VM holds a chapter id and section id, that chapter's sections
 * are fetched and playback jumps to the matching section. Starting playback writes a new
 * curPlayBean to the VM and flags playBeanChanged. When playPositionChanged fires, the playing
 * flags move from lastPlayBean to curPlayBean. While the fragment is resumed, a timer redraws the
 * current section row every two seconds.
 */
package com.prinevo.tablet.mine.fragment

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.prinevo.tablet.common.fragment.XFragment
import com.prinevo.tablet.common.model.CourseSectionListModel
import com.prinevo.tablet.mine.R
import com.prinevo.tablet.mine.adapter.ChapterSectionAdapter
import com.prinevo.tablet.mine.adapter.CourseChapterAdapter
import com.prinevo.tablet.mine.bean.PlayBean
import com.prinevo.tablet.mine.databinding.FragmentCourseListBinding
import com.prinevo.tablet.mine.viewmodel.CourseVM
import com.zjy.xbase.utils.StringUtils
import com.zjy.xbase.utils.ThreadUtils
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import java.util.Timer
import java.util.TimerTask

class CourseListFragment : XFragment<FragmentCourseListBinding>() {
    /**
     * The activity is passed as owner, so this fragment reads and writes the chapter list and play
     * beans held at the activity's scope.
     */
    private val courseVM: CourseVM by lazy { getViewModel(requireActivity(), CourseVM::class.java) }
    /**
     * Held in a field so getSectionAdapterByPosition can find a chapter row's view by its adapter
     * position.
     */
    private val layoutManager by lazy { LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false) }
    private lateinit var courseChapterAdapter: CourseChapterAdapter

    override fun initData() {
        // Posting waits until llParent is attached and has layout params. Assigning them back
        // makes the new match_parent sizes take effect.
        binding.llParent.apply {
            post {
                val layoutParams = layoutParams
                with(layoutParams) {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                this.layoutParams = layoutParams
            }
        }
        // courseChapterAdapter is lateinit and is used by the observers and startPlay, so it must
        // be created before any of them run.
        setAdapter()
    }

    override fun initObserver() {
        with(courseVM) {
            getCourseChapterListModelSuccessEvent.observe(this@CourseListFragment) {
                // A false event or an empty list leaves the rows already shown. Otherwise every
                // old row is removed before the new list is added.
                if (it && courseVM.courseChapterListModel.data.isNotEmpty()) {
                    courseChapterAdapter.deleteDatas(courseChapterAdapter.datas)
                    courseChapterAdapter.addDatas(courseVM.courseChapterListModel.data)

                    // These are the VM's courseChapterId and sectionId, because this code runs
                    // inside with(courseVM).
                    if (!StringUtils.isEmpty(courseChapterId) && !StringUtils.isEmpty(sectionId)) {
                        var chapterPosition = -1
                        // Every index is checked, so the last match wins. If chapters 1 and 3
                        // share the id, chapterPosition ends as 3.
                        courseVM.courseChapterListModel.data.forEachIndexed { index, data ->
                            if (data.id == courseChapterId) {
                                chapterPosition = index
                            }
                        }

                        if (chapterPosition != -1) {
                            // The explicit receiver picks the fragment's method, not CourseVM's
                            // courseSectionList, which is also in scope here.
                            this@CourseListFragment.courseSectionList(
                                courseVM.courseChapterListModel.data[chapterPosition].id,
                                chapterPosition
                            ) { allData ->
                                // 定位到上次播放的书页
                                val sectionPosition = allData.data.indexOfFirst { section -> section.id == courseVM.sectionId }
                                // If no section matches, indexOfFirst gives -1 and startPlay
                                // returns without playing.
                                startPlay(chapterPosition, sectionPosition)
                            }
                        }
                    }
                }
            }

            playPositionChanged.observe(this@CourseListFragment) { result ->
                // 修改接收到数据的播放状态
                if (result) {
                    // The previous row is cleared first. If both beans point at the same section,
                    // that section ends up marked as playing.
                    updatePlayState(lastPlayBean, false)
                    updatePlayState(curPlayBean, true)
                }
            }
        }


    }

    private fun setAdapter() {
        // The adapter's callback passes four values, and only the chapter and section positions
        // are used.
        courseChapterAdapter = CourseChapterAdapter(requireContext(),
            courseVM.courseChapterListModel.data, startPlay = { chapterPos, _, _, sectionPos ->
                startPlay(chapterPos, sectionPos)
            }).apply {
            enableItemShowingAnim(true)
            setOnChildClickListener(R.id.llChapterParent) { _, _, data, chapterPosition ->
                if (data.courseSectionListDatas.isEmpty()) {
                    // 如果这个章节下的数据为空，就去获取这个章节下的书页列表
                    courseSectionList(data.id, chapterPosition)
                } else {
                    // The sections are already loaded, so the click only toggles the chapter open
                    // or closed and redraws its row.
                    courseVM.courseChapterListModel.data[chapterPosition].apply {
                        isOpen = !data.isOpen
                        courseChapterAdapter.notifyItemChanged(chapterPosition)
                    }
                }
            }
        }

        with(binding.rvCourse) {
            layoutManager = this@CourseListFragment.layoutManager
            adapter = courseChapterAdapter
        }

        // 竖直方向的弹性滚动
        OverScrollDecoratorHelper.setUpOverScroll(
            binding.rvCourse,
            OverScrollDecoratorHelper.ORIENTATION_VERTICAL
        )
    }

    /**
     * 获取某一章节下的书页列表
     * @param courseChapterId 章节Id
     * @param chapterPosition 章节位置
     * @param successCallBack 请求返回后的回调
     */
    private fun courseSectionList(
        courseChapterId: String,
        chapterPosition: Int,
        successCallBack: (CourseSectionListModel) -> Unit = {}
    ) {
        showLoadingDialog()
        // The reply may come after the fragment is detached. The isAdded check then drops it, so
        // no UI is touched and no callback runs.
        courseVM.courseSectionList(
            courseChapterId,
            token,
            1
        ) { courseSectionListModel ->
            if (isAdded) {
                // An empty reply shows a toast and leaves the chapter closed. successCallBack
                // still runs below, and then gets an empty list.
                if (courseSectionListModel.data.isEmpty()) {
                    ToastUtils.show("当前章下暂无数据")
                } else {
                    courseVM.courseChapterListModel.data[chapterPosition].apply {
                        setCourseSectionListDatas(courseSectionListModel.data)
                        courseVM.courseChapterListModel.data[chapterPosition].apply {
                            isOpen = true
                            courseChapterAdapter.notifyItemChanged(chapterPosition)
                        }
                    }
                }
                // Runs whether or not sections came back.
                successCallBack.invoke(courseSectionListModel)
            }
        }
    }

    /**
     * 修改接收到数据的播放状态
     * @param playBean 播放实体类
     * @param isPlaying 是否正在播放
     */
    private fun updatePlayState(
        playBean: PlayBean,
        isPlaying: Boolean
    ) {
        // Stale positions are ignored. For example, chapterPosition 5 with only 3 chapters changes
        // nothing.
        if (playBean.chapterPosition != -1 && playBean.curPlayPosition != -1 &&
            playBean.chapterPosition < courseVM.courseChapterListModel.data.size &&
            playBean.curPlayPosition < courseVM.courseChapterListModel.data[playBean.chapterPosition].courseSectionListDatas.size
        ) {
            courseVM.courseChapterListModel.data[playBean.chapterPosition].courseSectionListDatas[playBean.curPlayPosition].setPlaying(
                isPlaying
            )
            // Only chapter rows on screen have a view. For rows off screen, only the data flag
            // changes, and it is drawn when the row is bound again.
            getSectionAdapterByPosition(playBean.chapterPosition)?.apply {
                notifyItemChanged(playBean.curPlayPosition)
            }
        }
    }

    /**
     * Gives null when the chapter row is not laid out or has no rvSection adapter. Callers then
     * skip the redraw.
     */
    private fun getSectionAdapterByPosition(chapterPosition: Int) =
        layoutManager.findViewByPosition(
            chapterPosition
        )?.findViewById<RecyclerView>(R.id.rvSection)?.adapter as ChapterSectionAdapter?

    /**
     * 播放
     */
    private fun startPlay(chapterPos: Int, sectionPos: Int) {
        // Covers the -1 that indexOfFirst returns when no section matches.
        if (chapterPos < 0 || sectionPos < 0) {
            return
        }
        if (chapterPos < courseChapterAdapter.dataSize && sectionPos < courseChapterAdapter.datas[chapterPos].courseSectionListDatas.size) {
            // 屏蔽播放相同的音频文件
            try {
                // Asking for the same chapter, the same section and the same hwUrl does not
                // restart playback. If sectionList is shorter than sectionPos, the index throws,
                // the catch swallows it, and playback goes ahead.
                if (courseVM.curPlayBean.chapterPosition == chapterPos
                    && courseVM.curPlayBean.curPlayPosition == sectionPos
                    // 更严格的验证
                    && courseVM.curPlayBean.sectionList[sectionPos].hwUrl == courseChapterAdapter.datas[chapterPos].courseSectionListDatas[sectionPos].hwUrl
                ) {
                    return
                }
            } catch (e: Exception) {
                // 比较失败时照常播放
            }

            // 播放
            courseVM.apply {
                // sectionList is given the adapter's own list for that chapter.
                curPlayBean = PlayBean(
                    -1,
                    0,
                    chapterPosition = chapterPos,
                    curPlayPosition = sectionPos,
                    sectionList = courseChapterAdapter.datas[chapterPos].courseSectionListDatas
                )
                // Observers of playBeanChanged outside this fragment react to the new bean.
                playBeanChanged.value = true
            }
        }
    }

    override fun initFinished() {
    }

    private lateinit var updateWatchSpeedTimer: Timer
    /**
     * Cancelling first stops timers from stacking when onResume runs again. A new Timer is made
     * because a cancelled one cannot take more tasks.
     */
    private fun initUpdateWatchSpeedTimer() {
        cancelUpdateWatchSpeedTimer()
        updateWatchSpeedTimer = Timer()
        // The first run comes after 500 ms, then one every 2000 ms. The task runs on the timer's
        // thread, so the view work is posted to the UI thread.
        updateWatchSpeedTimer.schedule(object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread {
                    val curPlayBean = courseVM.curPlayBean
                    getSectionAdapterByPosition(curPlayBean.chapterPosition)?.apply {
                        notifyItemChanged(curPlayBean.curPlayPosition)
                    }
                }
            }
        }, 500, 2000)
    }

    private fun cancelUpdateWatchSpeedTimer() {
        // Guards the call if onPause runs before any timer has been created.
        if (::updateWatchSpeedTimer.isInitialized) {
            updateWatchSpeedTimer.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        // The periodic redraw runs only while the fragment is resumed. onPause stops it again.
        initUpdateWatchSpeedTimer()
    }

    override fun onPause() {
        super.onPause()
        cancelUpdateWatchSpeedTimer()
    }

    override fun setListener() {

    }
}
