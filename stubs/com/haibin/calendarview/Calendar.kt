// Stand-in for CalendarView (com.haibin.calendarview), which no registry here serves: only the members this
// app calls. Calendar is one day; month is 1-based.
package com.haibin.calendarview

import java.io.Serializable

class Calendar : Serializable {
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0

    internal fun isSameDay(year: Int, month: Int, day: Int) =
        this.year == year && this.month == month && this.day == day

    override fun equals(other: Any?): Boolean =
        other is Calendar && other.isSameDay(year, month, day)

    override fun hashCode(): Int = (year * 100 + month) * 100 + day

    /** yyyyMMdd, e.g. 20240305; the app keys its scheme-date maps by it. */
    override fun toString(): String = String.format("%04d%02d%02d", year, month, day)
}
