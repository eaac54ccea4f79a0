package com.prinevo.tablet.question.bean

/**
 * A knowledge point of the tree: id is its deepest id, count the wrong, favourite or answered
 * questions under it, idMap its ids by level (firstId..fiveId).
 */
data class RankByTypeBean(
    val id: String,
    val title: String,
    val count: Int,
    val haveNextLevel: Boolean,
    val trueCount: Int = 0,
    val idMap: Map<String, String> = emptyMap()
)
