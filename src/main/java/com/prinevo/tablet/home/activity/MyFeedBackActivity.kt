/*
 * Shows the user's opinions and, for a tapped one, its replies, with a box to reply. The layout is
 * inflated into the shared flParent, and rows builds both lists. show fills them from vm's
 * listUserOpinionModel and replyListModel. A tap stores the opinion's id in vm.userOpinionId
 * before asking for replies.
 */
package com.prinevo.tablet.home.activity

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.activity.XActivity
import com.prinevo.tablet.common.databinding.ActivityShowFragmentBinding
import com.prinevo.tablet.common.ext.initBackTitleBar
import com.prinevo.tablet.common.utils.ARouterConst
import com.prinevo.tablet.home.R
import com.prinevo.tablet.home.viewmodel.MyFeedBackVM
import com.zjy.xbase.utils.TimeUtils

/**
 * 我的反馈: the user's opinions; a tap shows the replies to one, and the user can reply to it.
 */
@Route(path = ARouterConst.MY_FEEDBACK_ACTIVITY_URL)
class MyFeedBackActivity : XActivity<ActivityShowFragmentBinding>() {
    private val vm by lazy { getViewModel(this, MyFeedBackVM::class.java) }

    /**
     * Builds an adapter on Android's two-line list item. bind returns the texts for text1 and
     * text2, and the adapter and a vertical layout manager are attached to rv.
     */
    private fun <T> rows(rv: RecyclerView, bind: (T) -> Pair<String, String>) =
        object : RcvSingleAdapter<T>(this, android.R.layout.simple_list_item_2, mutableListOf()) {
            override fun onBindView(holder: RcvHolder, itemData: T, position: Int) {
                bind(itemData).let { (a, b) -> holder.setTvText(android.R.id.text1, a); holder.setTvText(android.R.id.text2, b) }
            }
        }.also { rv.layoutManager = LinearLayoutManager(this); rv.adapter = it }

    /**
     * Replaces every row with list and redraws the whole adapter.
     */
    private fun <T> RcvSingleAdapter<T>.show(list: List<T>) {
        datas.clear()
        datas.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Lazy because findViewById needs the layout that initData inflates. The second line shows the
     * time, the reply count and 未读 when isRead is 0.
     */
    private val opinions by lazy {
        rows<com.prinevo.tablet.common.model.ListUserOpinionModel.Data>(findViewById(R.id.rvList)) {
            it.content to "${TimeUtils.millis2String(it.addtime)}  回复 ${it.replyCount}" + if (it.isRead == 0) "  未读" else ""
        }
    }
    private val replies by lazy {
        rows<com.prinevo.tablet.common.model.ReplyListModel.Data>(findViewById(R.id.rvReply)) {
            // isUser 1 marks the user's own message as 我, and any other value marks it as 客服.
            it.content to (if (it.isUser == 1) "我" else "客服") + "  " + TimeUtils.millis2String(it.addtime)
        }
    }

    override fun initData() {
        initBackTitleBar("我的反馈")
        layoutInflater.inflate(R.layout.activity_my_feed_back, binding.flParent)
    }

    override fun initObserver() {
        vm.listUserOpinionModel.observe(this) { opinions.show(it.data) }
        vm.replyListModel.observe(this) { replies.show(it.data) }
    }

    override fun setListener() {
        opinions.setOnItemClickListener { _, item, _ ->
            vm.userOpinionId = item.id
            findViewById<TextView>(R.id.tvReplyTitle).text = item.content
            vm.replylist()
        }
        findViewById<TextView>(R.id.mbSend).setOnClickListener {
            val et = findViewById<EditText>(R.id.etReply)
            // Sending needs a chosen opinion. The box is cleared as soon as the call is made, not
            // after it succeeds.
            if (vm.userOpinionId.isNotEmpty()) vm.reply(token, et.text.toString()).also { et.setText("") }
        }
    }

    override fun initFinished() {
        vm.listUserOpinion(token)
    }
}
