/*
 * Loads a live's playback list through allLiveVM once the playback check has passed. Each video is
 * labelled with its watched position, and the picked entry is handed, together with the adapter,
 * to PlayBackSelectCallback.
 */
package com.prinevo.tablet.home.fragment

import com.lxj.xpopup.XPopup
import com.prinevo.tablet.common.model.IdentificationModel
import com.prinevo.tablet.common.model.LiveStreamingListModel
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.prinevo.tablet.home.adapter.AllLiveAdapter

/**
 * Fetches the playback videos of a live, each with the position already watched, and lets the user
 * pick one; PlayBackSelectCallback plays it.
 */
internal class PlayBackIdentificationCallback(
    private val fragment: AllLiveFragment,
    private val data: LiveStreamingListModel.Data,
    private val adapter: AllLiveAdapter
) : ((IdentificationModel) -> Unit) {
    override fun invoke(model: IdentificationModel) {
        // Runs through the view model's call, so the list arrives only when its status is "0". It
        // is requested with the fragment's token and the live's id.
        fragment.allLiveVM.call({ BaseVM.client.livePlayBackList(fragment.token, data.id) }) { list ->
            val names = list.data.map {
                // watchTime is split by 60 into m:ss: 125 gives "title（已看 2:05）", while 0 or less
                // leaves the bare title.
                if (it.watchTime > 0) "${it.title}（已看 ${it.watchTime / 60}:${String.format("%02d", it.watchTime % 60)}）" else it.title
            }
            // names keeps the order of list.data, so the tapped position indexes the same video.
            CommonUtil.processXPopupBuilder(XPopup.Builder(fragment.requireContext()))
                .asBottomList("选择回放", names.toTypedArray()) { position, _ ->
                    PlayBackSelectCallback(fragment, adapter)(list.data[position])
                }.show()
        }
    }
}
