/*
 * Drives the playback screen for one recorded lesson, starting at second 60, and checks where the
 * watched time ends up. It must come back to the caller in the result intent and reach the
 * server's playback records. play() logs in through the API client, stores the token under
 * TOKEN_KEY, opens the launcher screen and then the player. Each test calls play() first, since
 * the token it keeps is also used for the later list query.
 */
package com.prinevo.tablet

import android.app.Activity
import com.prinevo.tablet.common.activity.SingleVideoPlayActivity
import com.prinevo.tablet.common.bean.LoginReqBean
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.zjy.xbase.utils.SPUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A live lesson's playback: watched time goes back to the list screen and to the server. */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    @get:Rule
    val settles = Host.settles()
    private lateinit var token: String

    /** the playback lv21 of live l2, from second 60 */
    private fun play(): Activity {
        Host.start()
        // The token is kept in a field as well as in preferences, because the first test asks the
        // server's playback list with it after the player has closed.
        token = runBlocking { BaseVM.client.login(LoginReqBean("13800000000", "123456", "", "bxt", "LOGIN_TYPE_PWD")) }.data.token
        SPUtils.getInstance().put("TOKEN_KEY", token)
        Host.launch(Host.launcherIntent())
        return Host.launch(SingleVideoPlayActivity.createIntent(RuntimeEnvironment.getApplication(),
            Host.serverUrl() + "files/video/lv21/index.m3u8", 60, true, "l2", "lv21"))
    }

    @Test
    fun playbackReportsWatchedTime() {
        val player = play()
        // The condition never holds, so the wait runs the full 3.5 s while playback advances from
        // its start at second 60.
        Host.runUntil({ false }, 3500)
        player.onBackPressed()
        Host.close(player)
        val result = shadowOf(player).resultIntent
        assertEquals(SingleVideoPlayActivity.RESULT_CODE, shadowOf(player).resultCode)
        // The bounds follow from the start and the wait. The position is at least 60 + 2 = 62, and
        // at least 2 seconds were really watched.
        assertTrue(result.getLongExtra(SingleVideoPlayActivity.WATCH_TIME_KEY, 0) >= 62)
        assertTrue(result.getLongExtra(SingleVideoPlayActivity.REALLY_WATCH_TIME_KEY, 0) >= 2)
        // the watch record reaches the server: the playback list reads it back
        assertTrue(Host.runUntil({
            runBlocking { BaseVM.client.livePlayBackList(token, "l2") }.data.first { it.id == "lv21" }.watchTime >= 62
        }, 5000))
    }

    @Test
    fun aPlaybackPlayedToTheEndReportsItsSecondsOnce() {
        val player = play()
        Host.runUntil({ false }, 2500)
        // Jumps to half a second before the end, so playback finishes and reports while the screen
        // is still open.
        GSYVideoManager.instance().run { seekTo(duration - 500) }
        // Counts the lv21 entries in the server's playbackRecords dump by matching the JSON
        // videoId field.
        val records = { Regex("\"videoId\":\"lv21\"").findAll(Host.server().records("playbackRecords")).count() }
        assertTrue(Host.runUntil({ records() == 1 }, 5000))
        Host.close(player) // leaving the screen reports nothing more
        Host.runUntil({ false }, 1000)
        assertEquals(1, records())
    }
}
