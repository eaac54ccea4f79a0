package com.prinevo.tablet.common.bean

/**
 * Posted when the exercise screen closes: the page the user stopped on and the rank ids
 * (firstId..fiveId) of the list it came from.
 */
class DoExercisePageEventBean(val page: Int, val queryIdMap: Map<String, String>)
