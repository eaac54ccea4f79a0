/*
 * Lists the signed-in user's name, phone number and avatar as stored in shared preferences. Each
 * row shows a label over its value in the platform's two-line list item.
 */
package com.prinevo.tablet.mine.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.activity.XActivity
import com.prinevo.tablet.common.ext.initBackTitleBar
import com.prinevo.tablet.mine.databinding.ActivityPersonalInformationListBinding

/**
 * 个人信息收集清单: the personal information the app keeps about the signed-in user.
 */
class PersonalInformationListActivity : XActivity<ActivityPersonalInformationListBinding>() {
    override fun initData() {
        initBackTitleBar("个人信息收集清单")
        // The values are read once during setup, so later preference changes appear only after the
        // screen is opened again.
        val rows = mutableListOf(
            "姓名" to sp.getString("USER_REAL_NAME_KEY"),
            "手机号" to sp.getString("LAST_LOGIN_PHONE_KEY"),
            "头像" to sp.getString("USER_AVATAR_KEY")
        )
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = object : RcvSingleAdapter<Pair<String, String>>(this, android.R.layout.simple_list_item_2, rows) {
            override fun onBindView(holder: RcvHolder, itemData: Pair<String, String>, position: Int) {
                // The label goes in the first line and the stored value in the second.
                holder.setTvText(android.R.id.text1, itemData.first)
                holder.setTvText(android.R.id.text2, itemData.second)
            }
        }
    }

    override fun initObserver() {
    }

    override fun setListener() {
    }

    override fun initFinished() {
    }
}
