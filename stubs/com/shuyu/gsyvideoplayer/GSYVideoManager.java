// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer), which no registry here serves:
// the app-wide player device (see GSYVideoBaseManager: it decodes nothing) and the static calls the app makes.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public class GSYVideoManager extends GSYVideoBaseManager {
    /** Id of the full-screen player view that startWindowFullscreen adds to the window's decor view. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    private static GSYVideoManager sInstance;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) sInstance = new GSYVideoManager();
        return sInstance;
    }

    /** A second device, e.g. to prepare another source while the current one plays. */
    public static synchronized GSYVideoManager tmpInstance(GSYMediaPlayerListener listener) {
        GSYVideoManager manager = new GSYVideoManager();
        manager.setListener(listener);
        return manager;
    }

    /** Makes the given device the app-wide one. */
    public static synchronized void changeManager(GSYVideoManager manager) {
        sInstance = manager;
    }

    public static void onPause() {
        GSYMediaPlayerListener listener = instance().listener();
        if (listener != null) listener.onVideoPause();
    }

    public static void onResume(boolean seek) {
        GSYMediaPlayerListener listener = instance().listener();
        if (listener != null) listener.onVideoResume(seek);
    }

    public static void releaseAllVideos() {
        GSYMediaPlayerListener listener = instance().listener();
        if (listener != null) listener.onCompletion();
        instance().releaseMediaPlayer();
    }

    /** Leaves window full screen if the activity shows it; returns whether it did. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = scanForActivity(context);
        if (activity == null) return false;
        View full = activity.getWindow().getDecorView().findViewById(FULLSCREEN_ID);
        if (full == null) return false;
        GSYMediaPlayerListener last = instance().lastListener();
        if (last != null) {
            last.onBackFullscreen();
        } else if (full.getParent() instanceof View && ((View) full.getParent()).getParent() instanceof ViewGroup) {
            View frame = (View) full.getParent();
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
        return true;
    }

    private static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
