package com.prinevo.tablet.common.utils

import android.content.Context
import android.media.MediaPlayer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.prinevo.tablet.common.bean.QuestionBankModel
import com.prinevo.tablet.common.widget.video.SimpleCoverVideoView
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

/**
 * Views of a question page: audio, images, analysis text, the analysis video, and the look of the
 * options (QuestionBankModel.Answer.state, which the option rows show).
 */
object ExerciseCommonUtil {
    const val OPTION_STATE_NORMAL = 0
    const val OPTION_STATE_SELECTED = 1
    const val OPTION_STATE_RIGHT = 2
    const val OPTION_STATE_WRONG = 3

    /** A play/pause button for the question's audio; nothing when url is empty. */
    fun addAudioViewWhenUrlIsNotEmpty(parent: ViewGroup, context: Context, url: String) {
        parent.removeAllViews()
        if (url.isEmpty()) {
            parent.visibility = View.GONE
            return
        }
        parent.visibility = View.VISIBLE
        var player: MediaPlayer? = null
        val button = MaterialButton(context)
        button.text = "播放音频"
        button.setOnClickListener {
            val p = player
            when {
                p == null -> {
                    player = MediaPlayer().apply {
                        setDataSource(url)
                        setOnPreparedListener { start() }
                        setOnCompletionListener { button.text = "播放音频" }
                        prepareAsync()
                    }
                    button.text = "暂停"
                }
                p.isPlaying -> {
                    p.pause()
                    button.text = "播放音频"
                }
                else -> {
                    p.start()
                    button.text = "暂停"
                }
            }
        }
        button.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                player?.release()
                player = null
                button.text = "播放音频"
            }
        })
        parent.addView(button)
    }

    /** Shows the image fitted to the parent width, or hides the view when url is empty. */
    fun processIv(iv: ImageView, url: String) {
        if (url.isEmpty()) {
            iv.visibility = View.GONE
        } else {
            iv.visibility = View.VISIBLE
            GlideUtils.processExerciseImage(iv.context, url, iv)
        }
    }

    fun processTvAnalysis(tv: TextView, analysis: String) {
        tv.text = Html.fromHtml(analysis, Html.FROM_HTML_MODE_LEGACY)
    }

    /** "label：content", hidden when content is empty. */
    fun processQaTv(tv: TextView, label: String, content: String) {
        tv.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        tv.text = Html.fromHtml("$label：$content", Html.FROM_HTML_MODE_LEGACY)
    }

    /** Reports every edit of the answer box to onChanged; a recycled box drops its previous watcher. */
    fun processQaEt(et: EditText, position: Int, onChanged: (String) -> Unit) {
        (et.getTag(et.id) as? TextWatcher)?.let { et.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                onChanged(s?.toString() ?: "")
            }
        }
        et.setTag(et.id, watcher)
        et.addTextChangedListener(watcher)
    }

    /** The analysis video; nothing when the question has none. */
    fun addVideoViewWhenUrlIsNotEmpty(
        parent: ViewGroup,
        context: Context,
        videoInfo: QuestionBankModel.VideoInfo,
        onStateChanged: (Boolean) -> Unit,
        progressListener: (Long, Long) -> Unit,
        playingCallBack: (QuestionBankModel.VideoInfo) -> Unit,
        onEnterFullScreen: (SimpleCoverVideoView) -> Unit,
        onQuitFullScreen: (SimpleCoverVideoView) -> Unit
    ) {
        parent.removeAllViews()
        if (videoInfo.hwUrl.isEmpty()) {
            parent.visibility = View.GONE
            return
        }
        parent.visibility = View.VISIBLE
        val videoView = SimpleCoverVideoView(context)
        videoView.setUp(videoInfo.hwUrl, false, "")
        // While playing, the position is reported every second.
        val progressTicker = object : Runnable {
            override fun run() {
                progressListener(videoView.currentPositionWhenPlaying, videoView.duration)
                videoView.postDelayed(this, 1000)
            }
        }
        videoView.setGSYStateUiListener { state ->
            val playing = state == GSYVideoView.CURRENT_STATE_PLAYING
            onStateChanged(playing)
            videoView.removeCallbacks(progressTicker)
            if (playing) {
                videoView.post(progressTicker)
            }
        }
        videoView.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                playingCallBack(videoInfo)
            }

            override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                onEnterFullScreen(objects.getOrNull(1) as? SimpleCoverVideoView ?: videoView)
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                onQuitFullScreen(videoView)
            }
        })
        parent.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** After a tap: selected options show as selected, the others as normal. */
    fun processOptionUI(bean: QuestionBankModel.DoExerciseBeanModel, options: List<QuestionBankModel.Answer>) {
        options.forEach {
            it.state.set(if (it.isSelected) OPTION_STATE_SELECTED else OPTION_STATE_NORMAL)
        }
    }

    /**
     * With the analysis shown, the correct options show as right and the other selected ones as
     * wrong; without it, the selection only.
     */
    fun processOptionUI(options: List<QuestionBankModel.Answer>, correct: String, showAnalysis: Boolean) {
        val correctKeys = CommonUtil.answerKeys(correct)
        options.forEach {
            it.state.set(
                when {
                    !showAnalysis -> if (it.isSelected) OPTION_STATE_SELECTED else OPTION_STATE_NORMAL
                    it.key in correctKeys -> OPTION_STATE_RIGHT
                    it.isSelected -> OPTION_STATE_WRONG
                    else -> OPTION_STATE_NORMAL
                }
            )
        }
    }

    /** Brings every question's answer (newMyAnswer) in line with its selected options. */
    fun updateAllDoState(beans: List<QuestionBankModel.DoExerciseBeanModel>) {
        beans.forEach { it.newMyAnswer.set(CommonUtil.getMyAnswer(it.answer)) }
    }
}
