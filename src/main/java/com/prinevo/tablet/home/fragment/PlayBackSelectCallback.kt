/*
 * Handles a chosen playback video: it resets the fragment's watch-record map with the video's
 * liveId and id, then starts SingleVideoPlayActivity through playBackResultLauncher, which adds
 * token and watch times when the player returns.
 */
package com.prinevo.tablet.home.fragment

import com.prinevo.tablet.common.activity.SingleVideoPlayActivity
import com.prinevo.tablet.common.model.LivePlayBackListModel
import com.prinevo.tablet.home.adapter.AllLiveAdapter

internal class PlayBackSelectCallback(private val fragment: AllLiveFragment, private val adapter: AllLiveAdapter) :
    ((LivePlayBackListModel.Data) -> Unit) {
    override fun invoke(playBackData: LivePlayBackListModel.Data) {
        // Clearing first drops token and times left from an earlier video.
        fragment.allLiveVM.savePlayBackVideoWatchRecordReqMap.clear()
        fragment.allLiveVM.savePlayBackVideoWatchRecordReqMap["liveId"] =
            playBackData.liveId
        fragment.allLiveVM.savePlayBackVideoWatchRecordReqMap["videoId"] =
            playBackData.id
        fragment.playBackResultLauncher.launch(
            SingleVideoPlayActivity.createIntent(
                adapter.context,
                playBackData.videoUrl,
                playBackData.watchTime,
                true,
                playBackData.liveId,
                playBackData.id
            )
        )
    }
}
