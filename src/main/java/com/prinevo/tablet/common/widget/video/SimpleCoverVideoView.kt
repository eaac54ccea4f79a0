package com.prinevo.tablet.common.widget.video

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The small player of a question's analysis video: the standard controls, and the full-screen
 * button opens the video full screen and, there, goes back.
 */
class SimpleCoverVideoView : StandardGSYVideoPlayer {
    constructor(context: Context) : super(context)
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun init(context: Context) {
        super.init(context)
        fullscreenButton?.setOnClickListener {
            if (mIfCurrentIsFullscreen) GSYVideoManager.backFromWindowFull(context)
            else startWindowFullscreen(context, false, true)
        }
    }
}
