package com.prinevo.tablet.common.model

/**
 * Reply of api/bankDaily/getHomePage: the check-in calendar (dayList, stringDate as "yyyy-M-d"),
 * the user's consecutive days and how many users checked in, with some of their avatars.
 */
data class HomePageModel(
    var data: Data = Data()
) : BaseModel() {
    data class Data(
        var dayList: List<Day> = listOf(),
        var continuousCount: Int = 0,
        var userCount: Int = 0,
        var headImgList: List<String> = listOf()
    ) {
        data class Day(
            var issignIn: Boolean = false,
            var stringDate: String = ""
        )
    }
}
