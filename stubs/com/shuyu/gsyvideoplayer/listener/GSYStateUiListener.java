// Stand-in for GSYVideoPlayer's GSYStateUiListener (com.shuyu.gsyvideoplayer), which no registry here serves:
// told each state the player view enters (GSYVideoView.CURRENT_STATE_*).
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int currentState);
}
