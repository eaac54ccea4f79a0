package com.prinevo.tablet.common.interfaces

/**
 * CourseVideoView tells its host about the buttons of its completion panel.
 */
interface CourseVideoViewPlayStateChangedListener {
    fun onReplay()
    fun onPlayNext()
    fun onAutoCompletion()
}
