/*
 * Sends a complaint or suggestion and lists the user's own with their reply state. The submit
 * button posts the trimmed text through BaseVM.client.saveOrUpdateOpinion. On status "0" it clears
 * the input and reloads the list with getData, which fetches page 1 of listUserOpinion and picks
 * the error, empty or content state.
 */
package com.prinevo.tablet.home.activity

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.activity.XActivity
import com.prinevo.tablet.common.bean.SaveOrUpdateOpinionReqBean
import com.prinevo.tablet.common.ext.initBackTitleBar
import com.prinevo.tablet.common.ext.request
import com.prinevo.tablet.common.model.ListUserOpinionModel
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.prinevo.tablet.home.R
import com.prinevo.tablet.home.databinding.ActivityComplaintBinding

/**
 * Complaints and suggestions: sends a new one and lists the user's own with their reply counts (listing
 * them marks them read, which clears the home page's badge).
 */
class ComplaintActivity : XActivity<ActivityComplaintBinding>() {
    private val vm by lazy { getViewModel(this, BaseVM::class.java) }
    private lateinit var opinionAdapter: RcvSingleAdapter<ListUserOpinionModel.Data>

    override fun initData() {
        initBackTitleBar("投诉建议")
        opinionAdapter = object : RcvSingleAdapter<ListUserOpinionModel.Data>(this, R.layout.item_opinion, listOf()) {
            override fun onBindView(holder: RcvHolder, itemData: ListUserOpinionModel.Data, position: Int) {
                holder.findView<TextView>(R.id.tvTitle).text = itemData.content
                // A reply count of 0 shows 待回复, and any other count shows 回复 with the number, for
                // example 回复 2.
                holder.findView<TextView>(R.id.tvDes).text = if (itemData.replyCount == 0) "待回复" else "回复 ${itemData.replyCount}"
            }
        }
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = opinionAdapter
    }

    override fun initObserver() {
    }

    override fun setListener() {
        binding.slParent.onRefresh { getData() }
        binding.mbCommit.setOnClickListener {
            val content = binding.etContent.text.toString().trim()
            // Blank or whitespace-only input stops here with a toast, and nothing is sent.
            if (content.isEmpty()) return@setOnClickListener ToastUtils.show("请输入内容")
            showLoadingDialog()
            // The loading dialog opened above is closed in the complete callback. The list is
            // reloaded only when the server answers status "0".
            vm.request({ BaseVM.client.saveOrUpdateOpinion(SaveOrUpdateOpinionReqBean(token, content)).also { vm.process(it) } }, {
                if (it.status == "0") {
                    ToastUtils.show("提交成功")
                    binding.etContent.setText("")
                    getData()
                }
            }, complete = { hideLoadingDialog() })
        }
    }

    override fun initFinished() {
        binding.slParent.showLoading()
    }

    private fun getData() {
        // Only page 1 is requested, and the third lambda turns a failed call into the error state.
        vm.request({ BaseVM.client.listUserOpinion(token, 1).also { vm.process(it) } }, {
            opinionAdapter.deleteDatas(opinionAdapter.datas)
            opinionAdapter.addDatas(it.data)
            // A status other than "0" shows the error state. Otherwise an empty list shows the
            // empty state, and any rows show the content.
            if (it.status != "0") binding.slParent.showError()
            else if (it.data.isEmpty()) binding.slParent.showEmpty() else binding.slParent.showContent()
        }, { binding.slParent.showError() })
    }
}
