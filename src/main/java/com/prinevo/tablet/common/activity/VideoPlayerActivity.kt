/*
 * Plays one entry of a video list in videoView and lists all entries for switching. The list is
 * parsed from JSON, either the DATA_KEY extra or the first SEND_VIDEO_DATA_SUCCESS_EVENT after
 * asking for it, and the start position comes from INDEX_KEY. play() keeps index, the highlight
 * and the player in step; for TYPE_KNOWLEDGE it also shows likes and reports a browse. On destroy
 * a TYPE_LISTENING list, with its changed counts, is posted back.
 */
package com.prinevo.tablet.common.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.R
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.bean.BaseVideoBean
import com.prinevo.tablet.common.databinding.ActivityVideoPlayerBinding
import com.prinevo.tablet.common.ext.initBackTitleBar
import com.prinevo.tablet.common.ext.request
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.zjy.xbase.utils.ColorUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Plays a video of a list and lists the others to switch to. The list comes with the intent, or for
 * TYPE_LISTENING from the home page over REQUEST_LISTENING_DATA_EVENT / SEND_VIDEO_DATA_SUCCESS_EVENT,
 * which gets the list back (REQUEST_UPDATE_LISTENING_DATA_EVENT) when the player closes. A knowledge
 * video (TYPE_KNOWLEDGE) counts as browsed when played and can be liked.
 */
class VideoPlayerActivity : XActivity<ActivityVideoPlayerBinding>() {
    private val vm by lazy { getViewModel(this, BaseVM::class.java) }
    private val type by lazy { intent.getStringExtra(TYPE_KEY).orEmpty() }
    /**
     * videos holds the parsed list; index is the position now playing, read by the highlight and
     * the like button.
     */
    private val videos = mutableListOf<BaseVideoBean>()
    private var index = 0

    private val videoAdapter by lazy {
        object : RcvSingleAdapter<BaseVideoBean>(this, R.layout.item_video_player, listOf()) {
            override fun onBindView(holder: RcvHolder, itemData: BaseVideoBean, position: Int) {
                holder.findView<TextView>(R.id.tvName).apply {
                    text = itemData.title
                    setTextColor(ColorUtils.getColor(if (position == index) R.color.colorPrimary else R.color.text_color))
                }
            }
        }
    }

    override fun initData() {
        // A passed title wins; otherwise the type picks the title.
        initBackTitleBar(intent.getStringExtra(TITLE_KEY) ?: if (type == "TYPE_KNOWLEDGE") "知识视频" else "免费试听")
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = videoAdapter
    }

    override fun initObserver() {
    }

    override fun setListener() {
        videoAdapter.setOnItemClickListener { _, _, position -> play(position) }
        binding.tvLikeCount.setOnClickListener {
            // Nothing to like before a video plays. On status 0 the flag flips between 0 and 1 and
            // the count follows: isLike 0 with likeCount 5 becomes 1 and 6; a second tap goes back
            // to 0 and 5.
            val video = videos.getOrNull(index) ?: return@setOnClickListener
            vm.request({ BaseVM.client.easyLike(token, video.id).also { vm.process(it) } }, {
                if (it.status == "0") {
                    video.isLike = 1 - video.isLike
                    video.likeCount += if (video.isLike == 1) 1 else -1
                    showLikes(video)
                }
            })
        }
    }

    override fun initFinished() {
        val data = intent.getStringExtra(DATA_KEY)
        // Without a list in the intent the player asks by event and waits for onEvent.
        if (data == null) {
            EventBus.getDefault().post(BaseEventBean("REQUEST_LISTENING_DATA_EVENT"))
        } else {
            setVideos(data)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: BaseEventBean) {
        // Only the first list is taken; a later send while videos is filled is ignored.
        if (bean.type == "SEND_VIDEO_DATA_SUCCESS_EVENT" && videos.isEmpty()) {
            setVideos(bean.data.toString())
        }
    }

    private fun setVideos(json: String) {
        // The JSON is a list of BaseVideoBean objects, appended to videos.
        videos.addAll(GsonFactory.getSingletonGson().fromJson<List<BaseVideoBean>>(json, object : TypeToken<List<BaseVideoBean>>() {}.type))
        videoAdapter.addDatas(videos)
        // The start position is clamped into the list: INDEX_KEY 7 with 5 videos plays 4, and -1
        // plays 0. An empty list plays nothing.
        if (videos.isNotEmpty()) play(intent.getIntExtra(INDEX_KEY, 0).coerceIn(0, videos.size - 1))
    }

    private fun play(position: Int) {
        index = position
        val video = videos[position]
        // A full redraw moves the highlight to the new index.
        videoAdapter.notifyDataSetChanged()
        binding.tvTitle.text = video.title
        binding.videoView.setUp(video.videoUrl, false, video.title)
        binding.videoView.startPlayLogic()
        if (type == "TYPE_KNOWLEDGE") {
            showLikes(video)
            // The local browse count grows only when the server answers status 0.
            vm.request({ BaseVM.client.updateBrowseNumber(token, video.id).also { vm.process(it) } }, {
                if (it.status == "0") video.browseNumber++
            })
        }
    }

    private fun showLikes(video: BaseVideoBean) {
        binding.tvLikeCount.text = "${if (video.isLike == 1) "已赞" else "点赞"} ${video.likeCount}"
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses while the screen is not in front.
        binding.videoView.onVideoPause()
    }

    override fun onDestroy() {
        // Players are released before the list, with any like and browse changes made here, is
        // posted back to the home page.
        GSYVideoManager.releaseAllVideos()
        if (type == "TYPE_LISTENING" && videos.isNotEmpty()) {
            EventBus.getDefault().post(BaseEventBean("REQUEST_UPDATE_LISTENING_DATA_EVENT", GsonFactory.getSingletonGson().toJson(videos)))
        }
        super.onDestroy()
    }

    companion object {
        private const val TYPE_KEY = "TYPE_KEY"
        private const val INDEX_KEY = "INDEX_KEY"
        private const val PAGE_KEY = "PAGE_KEY"
        private const val DATA_KEY = "DATA_KEY"
        private const val TITLE_KEY = "TITLE_KEY"

        /** [data]: the list as JSON; null for TYPE_LISTENING, whose list the home page sends. */
        fun createIntent(context: Context, type: String, index: Int, page: Int, data: String?, title: String?): Intent =
            Intent(context, VideoPlayerActivity::class.java).putExtra(TYPE_KEY, type).putExtra(INDEX_KEY, index)
                .putExtra(PAGE_KEY, page).putExtra(DATA_KEY, data).putExtra(TITLE_KEY, title)
    }
}
