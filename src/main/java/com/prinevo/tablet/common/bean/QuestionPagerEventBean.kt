package com.prinevo.tablet.common.bean

/**
 * Posted when the exercise pager shows the question questionId.
 */
class QuestionPagerEventBean(val questionId: String)
