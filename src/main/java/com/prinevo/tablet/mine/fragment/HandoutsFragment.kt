/*
 * Browses handouts in one list, four levels deep: classes, a class's courses, a course's
 * classifications, then a classification's files. Each level is a loader closure that open pushes
 * onto the levels stack and runs. Refresh reruns the top level, and a leading back row pops it.
 * load fetches a model in the view model's coroutine and maps it to Rows, which show puts into a
 * fresh adapter. The class and course picked on the way are kept in fields because the final
 * download request carries them.
 */
package com.prinevo.tablet.mine.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.bean.DownHandoutBean
import com.prinevo.tablet.common.fragment.XFragment
import com.prinevo.tablet.common.model.BaseModel
import com.prinevo.tablet.common.utils.ARouterConst
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.ConstUtil
import com.prinevo.tablet.common.utils.PathUtil
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.prinevo.tablet.mine.databinding.FragmentHandoutsBinding
import com.hjq.gson.factory.GsonFactory
import com.zjy.xbase.utils.ThreadUtils
import org.greenrobot.eventbus.EventBus

/**
 * 讲义: the bought classes with handouts, then a class's courses, a course's handout classifications
 * and their files; a file is downloaded through the app's handout download task.
 */
@Route(path = ARouterConst.HANDOUTS_FRAGMENT_URL)
@Suppress("DEPRECATION")
class HandoutsFragment : XFragment<FragmentHandoutsBinding>() {
    /** One row: its two lines and what a tap does. */
    private class Row(val title: String, val des: String, val onClick: () -> Unit)

    private val vm by lazy { getViewModel(this, BaseVM::class.java) }
    /**
     * Stack of level loaders; the last one is the level on screen. After initFinished it is never
     * empty, because the back row only appears when it holds more than one entry. Refresh and the
     * back row rely on that when they call last().
     */
    private val levels = mutableListOf<() -> Unit>()
    /**
     * Set when a row is tapped, before the next level opens. courses() reads classId, and the
     * download event reads all three.
     */
    private var className = ""
    private var classId = ""
    private var courseName = ""

    override fun initData() {
        binding.rvHandouts.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun initObserver() {
    }

    override fun setListener() {
        binding.slParent.onRefresh { levels.last()() }
    }

    override fun initFinished() {
        open { classes() }
    }

    /**
     * Pushing before running means that when the level's rows arrive, levels.size already counts
     * this level.
     */
    private fun open(level: () -> Unit) {
        levels.add(level)
        level()
    }

    /**
     * The request runs in the coroutine and the model goes to vm.process. rows is then mapped and
     * shown on the UI thread, only while the fragment is attached. A thrown request shows the
     * error state instead.
     */
    private fun <M : BaseModel> load(request: suspend () -> M, rows: (M) -> List<Row>) {
        binding.slParent.showLoading(refresh = false)
        vm.fire({
            val model = request()
            vm.process(model)
            ThreadUtils.runOnUiThread { if (isAdded) show(rows(model)) }
        }, { ThreadUtils.runOnUiThread { if (isAdded) binding.slParent.showError() } })
    }

    private fun show(rows: List<Row>) {
        // Example: at the courses level, levels holds two loaders, so the list starts with 返回上一级.
        // Tapping it removes the courses loader and reruns classes(), which fetches the classes
        // again rather than restoring the old list.
        val all = (if (levels.size > 1) listOf(Row("返回上一级", "", { levels.removeAt(levels.lastIndex); levels.last()() })) else listOf()) + rows
        binding.rvHandouts.adapter = object : RcvSingleAdapter<Row>(requireContext(), android.R.layout.simple_list_item_2, all) {
            override fun onBindView(holder: RcvHolder, itemData: Row, position: Int) {
                holder.setTvText(android.R.id.text1, itemData.title)
                holder.setTvText(android.R.id.text2, itemData.des)
            }
        }.apply { setOnItemClickListener { _, row, _ -> row.onClick() } }
        // The empty state is used only at the top level. Deeper levels show content even with no
        // rows, so the back row stays reachable.
        if (rows.isEmpty() && levels.size == 1) binding.slParent.showEmpty() else binding.slParent.showContent()
    }

    private fun classes() = load({ BaseVM.client.listClassByHandouts(token) }) { m ->
        m.data.map { c -> Row(c.className, "", { className = c.className; classId = c.classId; open { courses() } }) }
    }

    private fun courses() = load({ BaseVM.client.handoutsCourselist(token, classId, AppUtil.initDataBean.companyId) }) { m ->
        m.data.map { c -> Row(c.courseName, "", { courseName = c.courseName; open { classifications(c.courseId) } }) }
    }

    private fun classifications(courseId: String) = load({ BaseVM.client.listCourseByHandouts(courseId, token) }) { m ->
        m.data.map { c -> Row(c.classificationName, "", { open { handouts(c.id) } }) }
    }

    /**
     * classificationId is captured in the loader, so refresh and returning from a deeper level
     * reload the same classification.
     */
    private fun handouts(classificationId: String) = load({ BaseVM.client.handoutsList(token, classificationId, AppUtil.initDataBean.companyId) }) { m ->
        m.data.map { h ->
            Row(h.handoutsName, "${h.fileSize / 1024} KB  点击下载", {
                // Nothing is downloaded here. The JSON of a DownHandoutBean is posted on the
                // default EventBus for the download task, with files placed in a folder named by
                // classId under PathUtil.getAbsolutePath(2, true).
                EventBus.getDefault().post(BaseEventBean(ConstUtil.CREATE_DOWNLOAD_HANDOUT_TASK_EVENT, GsonFactory.getSingletonGson().toJson(
                    DownHandoutBean(h.downLoadUrl, h.handoutsName, true, classId, className, courseName, "", java.io.File(PathUtil.getAbsolutePath(2, true), classId).path))))
            })
        }
    }
}
