/*
 * Shows cached sections read from the local cache-record table, filtered by the last login phone,
 * the company and the flag 1, with no network call. The list reloads in onResume and on refresh. A
 * tap plays the section's local playlist; delete drops the record and the section folder, then
 * reloads.
 */
package com.prinevo.tablet.mine.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.toast.ToastUtils
import com.prinevo.tablet.common.activity.SingleVideoPlayActivity
import com.prinevo.tablet.common.fragment.XFragment
import com.prinevo.tablet.common.room.CacheCourseRecord
import com.prinevo.tablet.common.utils.ARouterConst
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.DaoUtil
import com.prinevo.tablet.common.utils.PathUtil
import com.prinevo.tablet.mine.R
import com.prinevo.tablet.mine.adapter.LocalVideoAdapter
import com.prinevo.tablet.mine.databinding.FragmentLocalVideoBinding
import com.zjy.xbase.utils.ActivityUtils
import com.zjy.xbase.utils.FileUtils
import java.io.File

/**
 * 我的缓存: the sections cached to the end on this device for this account; a tap plays one offline, 删除
 * removes it and its files.
 */
@Route(path = ARouterConst.LOCAL_VIDEO_FRAGMENT_URL)
class LocalVideoFragment : XFragment<FragmentLocalVideoBinding>() {
    override fun initData() {
        binding.rvLocalVideo.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun initObserver() {
    }

    override fun setListener() {
        binding.slParent.onRefresh { getData() }
    }

    override fun initFinished() {
    }

    /**
     * Loading here rather than in initFinished picks up records that changed while another screen
     * was in front.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    private fun getData() {
        // The DAO returns the list directly, so this query runs on the UI thread.
        val records = DaoUtil.cacheCourseRecordDao.getAll(sp.getString("LAST_LOGIN_PHONE_KEY"), AppUtil.initDataBean.companyId, 1)
        binding.rvLocalVideo.adapter = LocalVideoAdapter(requireContext(), records.toMutableList()).apply {
            setOnItemClickListener { _, t, _ ->
                ActivityUtils.startActivity(SingleVideoPlayActivity.createIntent(requireContext(), dirOf(t) + File.separator + "local.m3u8", 0, false, "", ""))
            }
            setOnChildClickListener(R.id.tvDelete) { _, _, t, _ -> delete(t) }
        }
        if (records.isEmpty()) binding.slParent.showEmpty() else binding.slParent.showContent()
    }

    /** The section's folder, where the downloader put its files and the local playlist. */
    private fun dirOf(t: CacheCourseRecord) = PathUtil.getSectionPath(t.classId, t.courseId, t.chapterId, t.sectionId)

    private fun delete(t: CacheCourseRecord) {
        // The table is reread afterwards by getData, instead of the row being removed from the
        // adapter.
        DaoUtil.cacheCourseRecordDao.delete(t.classId, t.courseId, t.chapterId, t.sectionId)
        FileUtils.delete(dirOf(t))
        ToastUtils.show("删除成功")
        getData()
    }
}
