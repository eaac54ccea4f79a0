package com.prinevo.tablet.home.fragment

import com.prinevo.tablet.common.activity.WebViewActivity
import com.prinevo.tablet.common.model.IdentificationModel
import com.prinevo.tablet.common.model.LiveStreamingListModel

/**
 * Opens the live room of a tapped row; when the live asks for signing first, the room data waits
 * in allLiveVM and the sign page opens through signResultLauncher.
 */
internal class IdentificationCallback(private val fragment: AllLiveFragment, private val data: LiveStreamingListModel.Data) :
    ((IdentificationModel) -> Unit) {
    override fun invoke(model: IdentificationModel) {
        if (model.data.signUrl.isEmpty()) {
            fragment.jumpToLiveActivity(data, model.data.polyvAccessInfo, model.data.channelId)
        } else {
            fragment.allLiveVM.jumpToLiveActivityData = data
            fragment.allLiveVM.jumpToLiveActivityAccessModel = model.data.polyvAccessInfo
            fragment.allLiveVM.jumpToLiveActivityChannelId = model.data.channelId
            fragment.signResultLauncher.launch(WebViewActivity.createIntent(fragment.requireContext(), model.data.signUrl))
        }
    }
}
