// Stand-in for SimpleJumpActivity of this app's customised Polyv live-class SDK (com.easefun.polyv.livecloudclass),
// which no registry here serves. The SDK is a host the app hands a live room to; this stand-in streams nothing: it
// shows which room and viewer it was given, and when it closes it returns the extra "timeRequest", the time the
// room was entered (ms), as the SDK does for the app's watch-time record.
// Manifest: <activity android:name="com.easefun.polyv.livecloudclass.SimpleJumpActivity" />
package com.easefun.polyv.livecloudclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class SimpleJumpActivity extends Activity {
    private static final String KEY_TYPE = "type";
    private static final String KEY_APP_ID = "appId";
    private static final String KEY_APP_SECRET = "appSecret";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_CHANNEL_ID = "channelId";
    private static final String KEY_VID = "vid";
    private static final String KEY_VIEWER_ID = "viewerId";
    private static final String KEY_VIEWER_NAME = "viewerName";
    private static final String KEY_VIEWER_AVATAR = "viewerAvatar";
    private static final String KEY_SHOW_VIEWER_COUNT = "showViewerCount";
    private static final String KEY_SAVE_SEE_RECORD_URL = "saveSeeRecordUrl";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_LIVE_STREAMING_ID = "liveStreamingId";
    /** Result extra: when the room was entered, ms since the epoch. */
    private static final String RESULT_TIME_REQUEST = "timeRequest";

    private long mEnteredAt;

    public static Intent createIntent(Context context, String type, String appId, String appSecret, String userId,
                                      String channelId, String vid, String viewerId, String viewerName,
                                      String viewerAvatar, boolean showViewerCount, String saveSeeRecordUrl,
                                      String token, String liveStreamingId) {
        return new Intent(context, SimpleJumpActivity.class)
                .putExtra(KEY_TYPE, type)
                .putExtra(KEY_APP_ID, appId)
                .putExtra(KEY_APP_SECRET, appSecret)
                .putExtra(KEY_USER_ID, userId)
                .putExtra(KEY_CHANNEL_ID, channelId)
                .putExtra(KEY_VID, vid)
                .putExtra(KEY_VIEWER_ID, viewerId)
                .putExtra(KEY_VIEWER_NAME, viewerName)
                .putExtra(KEY_VIEWER_AVATAR, viewerAvatar)
                .putExtra(KEY_SHOW_VIEWER_COUNT, showViewerCount)
                .putExtra(KEY_SAVE_SEE_RECORD_URL, saveSeeRecordUrl)
                .putExtra(KEY_TOKEN, token)
                .putExtra(KEY_LIVE_STREAMING_ID, liveStreamingId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEnteredAt = savedInstanceState != null
                ? savedInstanceState.getLong(RESULT_TIME_REQUEST) : System.currentTimeMillis();
        setResult(RESULT_OK, new Intent().putExtra(RESULT_TIME_REQUEST, mEnteredAt));

        Intent intent = getIntent();
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(18);
        text.setText("Live room (stand-in, nothing is streamed)\n\n"
                + "type: " + intent.getStringExtra(KEY_TYPE) + "\n"
                + "channel: " + intent.getStringExtra(KEY_CHANNEL_ID) + "\n"
                + "live: " + intent.getStringExtra(KEY_LIVE_STREAMING_ID) + "\n"
                + "viewer: " + intent.getStringExtra(KEY_VIEWER_NAME)
                + " (" + intent.getStringExtra(KEY_VIEWER_ID) + ")\n"
                + "show viewer count: " + intent.getBooleanExtra(KEY_SHOW_VIEWER_COUNT, false));
        setContentView(text);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(RESULT_TIME_REQUEST, mEnteredAt);
    }
}
