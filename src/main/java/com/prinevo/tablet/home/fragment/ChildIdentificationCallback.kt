package com.prinevo.tablet.home.fragment

import com.hjq.toast.ToastUtils
import com.prinevo.tablet.common.model.IdentificationModel
import com.prinevo.tablet.common.model.LiveStreamingListModel

/**
 * Loads the handouts of the live's course into the fragment's category list and shows them in the
 * handout popup.
 */
internal class ChildIdentificationCallback(private val fragment: AllLiveFragment, private val data: LiveStreamingListModel.Data) :
    ((IdentificationModel) -> Unit) {
    override fun invoke(model: IdentificationModel) {
        fragment.getNewHandoutsListHelper.getNewHandoutsList(model.data.courseId, fragment.categoryDataList) {
            if (fragment.categoryDataList.isEmpty()) {
                ToastUtils.show("暂无讲义")
            } else {
                fragment.handoutsListBasePopup.show()
            }
        }
    }
}
