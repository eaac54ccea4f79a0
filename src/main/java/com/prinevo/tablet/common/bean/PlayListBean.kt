/*
 * Holds one playlist entry in mutable fields: class, course, chapter and section ids with names,
 * an image URL, a download flag and position, and a list of source URL and description pairs.
 */
package com.prinevo.tablet.common.bean

/**
 * Every parameter has a default, so PlayListBean() gives empty strings, false, 0 and a new empty
 * list; copy() still shares that list object.
 */
data class PlayListBean(var  canDownLoad:Boolean = false,
                        var classId:String = "",
                        var className:String = "",
                        var courseId:String = "",
                        var courseName:String = "",
                        var chapterId:String = "",
                        var chapterName:String = "",
                        var sectionId:String = "",
                        var  sectionName:String = "",
                        var imgUrl:String = "",
                        var sourceInfoBeans:MutableList<SourceInfoBean> = ArrayList(),
                        var  downLoadPos:Int = 0) {


    /**
     * As a data class, each pair compares by value, so outer beans holding equal pairs are equal.
     */
    data class SourceInfoBean(var sourceUrl:String = "",var sourceDes:String = "")


}
