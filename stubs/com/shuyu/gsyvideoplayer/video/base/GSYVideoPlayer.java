// Stand-in for GSYVideoPlayer's GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.base), which no registry here serves:
// window full screen for the stand-in player (a device that decodes nothing). startWindowFullscreen puts a new
// player of the same class (its (Context, Boolean) constructor) over the whole window, in the decor view, hands it the
// device and the state; leaving (GSYVideoManager.backFromWindowFull, or its back/full-screen button) removes it and
// takes the state back.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {
    private int mOrientationBeforeFull = Integer.MIN_VALUE;
    private boolean mStatusBarHiddenForFull;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        if (mFullscreenButton != null) mFullscreenButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) GSYVideoManager.backFromWindowFull(getContext());
            else startWindowFullscreen(getContext(), false, true);
        });
    }

    /** The player the user sees: the full-screen one while it exists, else this. */
    public GSYVideoPlayer getCurrentPlayer() {
        GSYVideoPlayer full = getFullWindowPlayer();
        return full != null ? full : this;
    }

    private GSYVideoPlayer getFullWindowPlayer() {
        Activity activity = scanForActivity(getContext());
        if (activity == null) return null;
        View full = activity.getWindow().getDecorView().findViewById(GSYVideoManager.FULLSCREEN_ID);
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null;
    }

    /**
     * @param actionBar whether an action bar is shown (it is left as it is)
     * @param statusBar whether to hide the status bar while full screen
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = scanForActivity(context);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        GSYVideoPlayer old = getFullWindowPlayer();
        if (old != null) decor.removeView((View) old.getParent());

        int[] location = new int[2];
        getLocationOnScreen(location);
        mListItemRect = location;
        mListItemSize = new int[]{getWidth(), getHeight()};

        GSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
        full.setId(GSYVideoManager.FULLSCREEN_ID);
        FrameLayout frame = new FrameLayout(activity);
        frame.setBackgroundColor(Color.BLACK);
        frame.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        decor.addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The actionBar argument is ignored in this stub, so any action bar stays shown, unlike
        // GSYVideoPlayer, whose startWindowFullscreen hides the support action bar when actionBar
        // is true.
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mStatusBarHiddenForFull = true;
        }
        if (mLockLand && mNeedOrientationUtils) {
            mOrientationBeforeFull = activity.getRequestedOrientation();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        full.mUrl = mUrl;
        full.mOriginUrl = mOriginUrl;
        full.mTitle = mTitle;
        full.mCache = mCache;
        full.mCachePath = mCachePath;
        full.mMapHeadData = mMapHeadData;
        full.mLooping = mLooping;
        full.mSpeed = mSpeed;
        full.mSeekOnStart = mSeekOnStart;
        full.mCurrentPosition = mCurrentPosition;
        full.mHadPlay = mHadPlay;
        full.mLockLand = mLockLand;
        full.mRotateViewAuto = mRotateViewAuto;
        full.mShowFullAnimation = mShowFullAnimation;
        full.mAutoFullWithSize = mAutoFullWithSize;
        full.mNeedOrientationUtils = mNeedOrientationUtils;
        full.mNeedLockFull = mNeedLockFull;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.mGSYStateUiListener = mGSYStateUiListener;

        cancelProgressTimer();
        cancelDismissControlViewTimer();
        GSYVideoManager manager = getGSYVideoManager();
        manager.setLastListener(this);
        manager.setListener(full);
        full.setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        return full;
    }

    /** Called on the normal player when the full-screen one is left. */
    @Override
    public void onBackFullscreen() {
        Activity activity = scanForActivity(getContext());
        if (activity == null) return;
        GSYVideoPlayer full = getFullWindowPlayer();
        if (full == null) return;
        if (mStatusBarHiddenForFull) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mStatusBarHiddenForFull = false;
        }
        if (mOrientationBeforeFull != Integer.MIN_VALUE) {
            activity.setRequestedOrientation(mOrientationBeforeFull);
            mOrientationBeforeFull = Integer.MIN_VALUE;
        }
        resolveNormalVideoShow((View) full.getParent(), (ViewGroup) activity.getWindow().getDecorView(), full);
    }

    /** Removes the full-screen frame oldF from vp and takes back the device and the state of gsyVideoPlayer. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && oldF.getParent() == vp) vp.removeView(oldF);
        gsyVideoPlayer.cancelProgressTimer();
        gsyVideoPlayer.cancelDismissControlViewTimer();
        mCurrentPosition = gsyVideoPlayer.mCurrentPosition;
        mSeekOnStart = gsyVideoPlayer.mSeekOnStart;
        mHadPlay = gsyVideoPlayer.mHadPlay;
        mSpeed = gsyVideoPlayer.mSpeed;
        GSYVideoManager manager = getGSYVideoManager();
        manager.setListener(this);
        manager.setLastListener(null);
        setStateAndUi(gsyVideoPlayer.mCurrentState);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
    }

    private static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
