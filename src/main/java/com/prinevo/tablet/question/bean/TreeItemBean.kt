package com.prinevo.tablet.question.bean

/**
 * One row of a tree shown as a flat list: level 1 is the top, child holds the loaded next level and
 * isOpen whether those children are shown below it. A plain class, so rows compare by identity.
 */
class TreeItemBean<T>(
    val data: T,
    var isOpen: Boolean = false,
    var level: Int = 1,
    var child: MutableList<TreeItemBean<T>> = mutableListOf()
)
