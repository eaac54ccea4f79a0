/*
 * Subclasses call handleCourseClick from their row taps. A row with isRead 0 opens at once at the
 * chapter and section of its watch record: the class course screen when classId is set, else the
 * plain course screen. Any other isRead shows a confirm popup instead. Confirming stores the class
 * course intent in jumpToClassCourseIntent, then opens the contract web page through
 * resultLauncher. When that page returns true under RESULT_DATA_KEY, the stored intent is started.
 */
package com.prinevo.tablet.mine.fragment

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.prinevo.tablet.common.activity.WebViewActivity
import com.prinevo.tablet.common.fragment.XFragment
import com.prinevo.tablet.common.model.CourseListModel
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.mine.activity.ClassCourseActivity
import com.prinevo.tablet.mine.activity.CourseActivity
import com.zjy.xbase.utils.ActivityUtils
import com.zjy.xbase.utils.StringUtils

/**
 * A fragment that lists bought course rows (my courses, the learning centre's lists): a tapped row opens its
 * course, or first asks for the class contract to be signed.
 */
abstract class CourseRowsFragment<VB : ViewBinding> : XFragment<VB>() {
    // 跳转到培训课程的 Intent
    private var jumpToClassCourseIntent = Intent()

    /**
     * Registered as a property initializer, so it exists while the fragment is being constructed,
     * before it is created.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only an explicit true counts; a null result intent or a missing or false extra
            // leaves the user on this list.
            if (it.data?.getBooleanExtra("RESULT_DATA_KEY", false) == true) {
                // Starts the intent stored by the last confirmed popup, so it opens the row whose
                // contract was just signed.
                ActivityUtils.startActivity(jumpToClassCourseIntent)
            }
        }

    /**
     * 处理课程点击事件
     */
    protected fun handleCourseClick(itemData: CourseListModel.Data) {
        // Only 0 skips the prompt; every other value, 1 or anything else, goes through the signing
        // popup.
        if (itemData.isRead == 0) {
            // 是否跳转培训课程
            val intent = when {
                // An empty classId falls to the plain course screen keyed by courseId; a set one
                // passes the watch record's courseId and courseClassifyId instead.
                !StringUtils.isEmpty(itemData.classId) -> {
                    // 跳转到培训课程
                    ClassCourseActivity.createIntent(
                        requireContext(), itemData.courseName, itemData.classId,
                        itemData.watchRecord.courseId, itemData.watchRecord.chapterId,
                        itemData.watchRecord.sectionId, itemData.watchRecord.courseClassifyId
                    )
                }

                else -> {
                    // 跳转到普通课程
                    CourseActivity.createIntent(
                        requireContext(),
                        itemData.courseName,
                        itemData.courseId,
                        itemData.watchRecord.chapterId,
                        itemData.watchRecord.sectionId
                    )
                }
            }
            // 跳转
            ActivityUtils.startActivity(intent)
        } else {
            // 弹出提示
            dialogUtil.showPopup(
                CommonUtil.processXPopupBuilder(dialogUtil.builder).asConfirm(
                    "",
                    "请及时签订您购买的班级协议以确保正常享受后续服务",
                    "取消",
                    "去签约",
                    {
                        // 签约成功后跳转到培训课程
                        jumpToClassCourseIntent = ClassCourseActivity.createIntent(
                            requireContext(), itemData.courseName, itemData.classId,
                            itemData.watchRecord.courseId, itemData.watchRecord.chapterId,
                            itemData.watchRecord.sectionId, itemData.watchRecord.courseClassifyId
                        )
                        // The field is set before launching because the result callback reads it;
                        // set afterwards, the callback would start the previous row's course.
                        resultLauncher.launch(
                            WebViewActivity.createIntent(
                                requireContext(),
                                "https://portal.example/contract/contractnew.html?id=${itemData.id}&companyId=${AppUtil.initDataBean.companyId}&token=$token",
                                true
                            )
                        )
                    }, {

                    }, false, com.prinevo.tablet.common.R.layout.popup_center_confirm_confirm_btn_have_color
                )
            )
        }
    }
}
