package com.prinevo.tablet.common.model

/**
 * Reply of api/course/courseSectionList: the sections (videos) of a chapter. Times are in
 * seconds; isDownload 1 allows caching. isPlaying is kept by the app for the section now playing.
 */
data class CourseSectionListModel(
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    data class Data(
        var id: String = "",
        var sectionName: String = "",
        var hwUrl: String = "",
        var hwassetId: String = "",
        var hwSize: String = "",
        var watchTime: Long = 0L,
        var watchTimeAll: Long = 0L,
        var isDownload: Int = 0,
        var qualityList: List<Quality> = listOf(),
        @JvmField var isPlaying: Boolean = false
    ) {
        fun setPlaying(playing: Boolean) {
            isPlaying = playing
        }

        /**
         * One source of the video: quality is "SD", "HD" or "FULL_HD".
         */
        data class Quality(
            var qurl: String = "",
            var quality: String = ""
        )
    }
}
