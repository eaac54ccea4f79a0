/*
 * Flattens the categories into one row list each time the popup shows, and keeps an in-memory map
 * from download URL to the percentage text shown. The instance registers with EventBus when it is
 * constructed and unregisters only when the passed lifecycle is destroyed, not on dismiss.
 * Progress, completion and error events are matched by task URL against that map, and events for
 * any other URL are ignored. A handout row's label comes first from the map, then from whether the
 * cache file exists.
 */
package com.prinevo.tablet.common.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.prinevo.tablet.common.R
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.bean.DownLoadHandoutsCompleteBean
import com.prinevo.tablet.common.bean.DownLoadHandoutsErrorBean
import com.prinevo.tablet.common.bean.DownLoadHandoutsProgressBean
import com.prinevo.tablet.common.bean.DownNewHandoutBean
import com.prinevo.tablet.common.bean.NewHandoutsBean
import com.prinevo.tablet.common.databinding.ItemNewHandoutsLevel1Binding
import com.prinevo.tablet.common.databinding.ItemNewHandoutsLevel4Binding
import com.prinevo.tablet.common.helper.GetNewHandoutsListHelper
import com.prinevo.tablet.common.utils.PathUtil
import com.zjy.xbase.utils.EncryptUtils
import com.zjy.xbase.utils.FileUtils
import com.zjy.xbase.utils.SPUtils
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The handouts of a lesson: each category (level 1) with its handouts (level 4). A tap on a handout
 * hands it to onHandout; with canDownload its download button queues it with the App
 * (CREATE_DOWNLOAD_NEW_HANDOUT_TASK_EVENT) and shows its progress, and a finished download is reported
 * through the helper.
 */
class NewHandoutsListPopup(
    context: Context,
    lifecycle: Lifecycle,
    private val helper: GetNewHandoutsListHelper,
    private val categories: ObservableArrayList<NewHandoutsBean.CategoryBean>,
    private val onHandout: (NewHandoutsBean.HandoutsBean) -> Unit,
    private val canDownload: Boolean
) : CenterPopupView(context) {

    /** Rows: a category or a handout with its category. */
    private val rows = mutableListOf<Pair<NewHandoutsBean.CategoryBean, NewHandoutsBean.HandoutsBean?>>()

    /** Downloads started here, by URL: the progress shown. */
    private val downloading = mutableMapOf<String, String>()

    /**
     * The item view type equals the row level: 1 for a category header and 4 for a handout.
     */
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size

        override fun getItemViewType(position: Int) = if (rows[position].second == null) 1 else 4

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Each level inflates its own layout. Both layouts need a tvName, and the level-4
            // layout also needs a tvDes.
            val root = if (viewType == 1) ItemNewHandoutsLevel1Binding.inflate(inflater, parent, false).root
            else ItemNewHandoutsLevel4Binding.inflate(inflater, parent, false).root
            return object : RecyclerView.ViewHolder(root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (category, handout) = rows[position]
            holder.itemView.findViewById<TextView>(R.id.tvName).text = handout?.handoutsName ?: category.name
            // Category headers stop here, so they get no click listener and no download label.
            if (handout == null) return
            holder.itemView.setOnClickListener { onHandout(handout) }
            holder.itemView.findViewById<TextView>(R.id.tvDes).apply {
                visibility = if (canDownload) View.VISIBLE else View.GONE
                // The label prefers an active download's percentage such as "25%", then "已下载" when
                // the cache file exists, else "下载". This checks the disk each time a handout row
                // binds.
                text = downloading[handout.downLoadUrl] ?: if (cacheFile(handout.downLoadUrl).exists()) "已下载" else "下载"
                // The button stays wired while a download runs, because download() ignores a URL
                // already in the map.
                setOnClickListener { download(category, handout) }
            }
        }
    }

    init {
        // Registration happens once per instance, so the subscriptions stay active across show and
        // dismiss until the lifecycle's onDestroy.
        EventBus.getDefault().register(this)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                EventBus.getDefault().unregister(this@NewHandoutsListPopup)
            }
        })
    }

    override fun getImplLayoutId() = R.layout.popup_new_handouts_list

    override fun onCreate() {
        // onCreate only attaches the adapter; onShow fills the rows.
        findViewById<RecyclerView>(R.id.rvHandouts).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
    }

    override fun onShow() {
        // The rows are rebuilt from the current categories on every show. Two categories with 3
        // and 2 handouts give 2 headers + 5 handouts = 7 rows, with each header right before its
        // own handouts.
        rows.clear()
        categories.forEach { category ->
            rows.add(category to null)
            category.handouts.forEach { rows.add(category to it) }
        }
        adapter.notifyDataSetChanged()
    }

    /** Where the App (and the preview) keeps a handout: its URL's MD5 plus the extension. */
    private fun cacheFile(url: String) =
        File(PathUtil.getAbsolutePath(2, true), "${EncryptUtils.encryptMD5ToString(url)}.${FileUtils.getFileExtension(url)}")

    private fun download(category: NewHandoutsBean.CategoryBean, handout: NewHandoutsBean.HandoutsBean) {
        // A repeated tap on the same URL returns before posting. This popup therefore queues each
        // URL at most once until a completion or error event removes it.
        if (downloading.containsKey(handout.downLoadUrl)) return
        // The label switches to 0% at once, before the first progress event arrives.
        downloading[handout.downLoadUrl] = "0%"
        adapter.notifyDataSetChanged()
        val sp = SPUtils.getInstance()
        // The task travels as JSON inside a BaseEventBean. The specialty names come from SP, and
        // parentPath is the same folder that cacheFile looks in, so the finished file turns the
        // label to "已下载".
        val bean = DownNewHandoutBean(handout.downLoadUrl, handout.handoutsName, handout.id, true,
            categoryId = category.id, categoryName = category.name, parentPath = PathUtil.getAbsolutePath(2, true),
            courseTypeName = sp.getString("BIG_SPECIALTY_NAME_KEY"), courseTypeSubclassName = sp.getString("SMALL_SPECIALTY_NAME_KEY"))
        EventBus.getDefault().post(BaseEventBean("CREATE_DOWNLOAD_NEW_HANDOUT_TASK_EVENT", Gson().toJson(bean)))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: DownLoadHandoutsProgressBean) {
        // Only tracked URLs with a known length update. For example, 1000 of 4000 bytes gives 1000
        // * 100 / 4000 = 25%. A totalLength of 0 is skipped, so the division never gets a zero
        // divisor.
        if (downloading.containsKey(bean.task.url) && bean.totalLength > 0) {
            downloading[bean.task.url] = "${bean.currentOffset * 100 / bean.totalLength}%"
            adapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: DownLoadHandoutsCompleteBean) {
        // remove returns null for URLs this popup did not start, so only its own finished
        // downloads reach lectureNotesAddFlow. Once removed, the row falls back to the cache-file
        // check.
        if (downloading.remove(bean.task.url) != null) {
            helper.lectureNotesAddFlow(bean.courseTypeName, bean.courseTypeSubclassName, bean.handoutsUrl, bean.handoutsId)
            adapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: DownLoadHandoutsErrorBean) {
        // Removing the failed URL lets its row show the file state again and lets the button queue
        // it anew.
        if (downloading.remove(bean.task.url) != null) {
            ToastUtils.show("下载失败，请重试")
            adapter.notifyDataSetChanged()
        }
    }
}
