package com.prinevo.tablet.mine.bean

import com.prinevo.tablet.common.model.CourseSectionListModel

/**
 * 点击播放的章节 当前播放课节的全部信息 切换下一节会更新
 */
data class PlayBean(
    /**classifyPosition -1 全部 其他精选分类 */
    var classifyPosition: Int = -1,
    /** coursePosition -1 全部  其他精选课程 */
    var coursePosition: Int = 0,
    /** chapterPosition -1 全部  其他精选章节 */
    var chapterPosition: Int = 0,
    /** curPlayPosition 当前章节  切换下一节会更新 */
    var curPlayPosition: Int = 0,
    /** sectionList 精选全部课节数据  切换下一节会更新 */
    var sectionList: MutableList<CourseSectionListModel.Data> = mutableListOf(),
    /**permission 权限  1-免费，2-只拥有视频权限，3-视频和文字权限都拥有，4-视频文字权限都没 **/
    var permission: Int = 0,
)
