package com.prinevo.tablet.common.model

/**
 * Reply of api/course_type_test_time/getCountdown: data is null when the user set no exam date
 * (count then tells whether the exam calendar has entries). countdown is the text shown;
 * isFlexible 1 means the exam date is fixed.
 */
data class GetCountdownModel(
    var data: Data? = null
) : BaseModel() {
    data class Data(
        var countdown: String = "",
        @JvmField var isFlexible: Int = 0
    ) {
        fun isFlexible(): Int = isFlexible
    }
}
