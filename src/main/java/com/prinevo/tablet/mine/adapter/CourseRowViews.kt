/*
 * Finds the views shared by several course row layouts by id, so each adapter binding those rows
 * looks them up the same way.
 */
package com.prinevo.tablet.mine.adapter

import android.widget.ImageView
import android.widget.TextView
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.mine.R

// The views of a course row (item_course, item_cache_course, item_local_video, item_contract).

internal fun findCourseNameForCover(holder: RcvHolder): TextView = holder.findView(R.id.tvCourseNameForCover)

/**
 * The cover image is a separate view from the name-for-cover text.
 */
internal fun findCourseCover(holder: RcvHolder): ImageView = holder.findView(R.id.ivCourseCover)

internal fun findCourseName(holder: RcvHolder): TextView = holder.findView(R.id.tvCourseName)

internal fun findDes(holder: RcvHolder): TextView = holder.findView(R.id.tvDes)

internal fun findProgress(holder: RcvHolder): TextView = holder.findView(R.id.tvProgress)
