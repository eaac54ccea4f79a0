// Stand-in for GSYVideoPlayer's GSYVideoBaseManager (com.shuyu.gsyvideoplayer), which no registry here serves.
// A player is a device: this stand-in decodes and shows nothing. It keeps the device's state (prepared, playing,
// position, speed, looping) and reports to its listener on the main thread like a player would: prepare() reports
// onPrepared (onError for an empty url), seekTo() reports onSeekComplete, and while playing the position advances
// once a second (times the speed) up to a fixed nominal length, then reports onAutoCompletion.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

public class GSYVideoBaseManager {
    /** Length every video is given, since nothing is decoded to learn the real one. */
    static final long NOMINAL_DURATION_MS = 10 * 60 * 1000L;
    private static final long TICK_MS = 1000L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private WeakReference<GSYMediaPlayerListener> mListener;
    private WeakReference<GSYMediaPlayerListener> mLastListener;
    private Context mContext;
    private Surface mSurface;
    private String mUrl;
    private boolean mLooping;
    private float mSpeed = 1f;
    private boolean mPrepared;
    private boolean mPlaying;
    private long mPosition;
    private long mDuration;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mPlaying) return;
            mPosition += (long) (TICK_MS * mSpeed);
            if (mPosition >= mDuration) {
                if (mLooping) {
                    mPosition = 0;
                } else {
                    mPosition = mDuration;
                    mPlaying = false;
                    GSYMediaPlayerListener listener = listener();
                    if (listener != null) listener.onAutoCompletion();
                    return;
                }
            }
            mHandler.postDelayed(this, TICK_MS);
        }
    };

    public void initContext(Context context) {
        mContext = context.getApplicationContext();
    }

    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache,
                        File cachePath, String overrideExtension) {
        releaseMediaPlayer();
        mUrl = url;
        mLooping = loop;
        mSpeed = speed > 0 ? speed : 1f;
        mHandler.post(() -> {
            GSYMediaPlayerListener listener = listener();
            if (TextUtils.isEmpty(mUrl)) {
                if (listener != null) listener.onError(-1, -1);
                return;
            }
            mPrepared = true;
            mDuration = NOMINAL_DURATION_MS;
            if (listener != null) listener.onPrepared();
        });
    }

    public void start() {
        if (!mPrepared || mPlaying) return;
        mPlaying = true;
        mHandler.postDelayed(mTick, TICK_MS);
    }

    public void pause() {
        mPlaying = false;
        mHandler.removeCallbacks(mTick);
    }

    /** Before the device is prepared the position is only kept, as the starting point. */
    public void seekTo(long time) {
        mPosition = Math.max(0, mPrepared ? Math.min(time, mDuration) : time);
        if (!mPrepared) return;
        mHandler.post(() -> {
            GSYMediaPlayerListener listener = listener();
            if (listener != null) listener.onSeekComplete();
        });
    }

    public void setSpeedPlaying(float speed, boolean soundTouch) {
        if (speed > 0) mSpeed = speed;
    }

    /** Stops the device and forgets the video, without telling the listener. */
    public void releaseMediaPlayer() {
        mHandler.removeCallbacksAndMessages(null);
        mPrepared = false;
        mPlaying = false;
        mPosition = 0;
        mDuration = 0;
        mUrl = null;
    }

    public long getCurrentPosition() {
        return mPrepared ? mPosition : 0;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setDisplay(Surface surface) {
        mSurface = surface;
    }

    public GSYMediaPlayerListener listener() {
        return mListener == null ? null : mListener.get();
    }

    public GSYMediaPlayerListener lastListener() {
        return mLastListener == null ? null : mLastListener.get();
    }

    public void setListener(GSYMediaPlayerListener listener) {
        mListener = listener == null ? null : new WeakReference<>(listener);
    }

    public void setLastListener(GSYMediaPlayerListener lastListener) {
        mLastListener = lastListener == null ? null : new WeakReference<>(lastListener);
    }
}
