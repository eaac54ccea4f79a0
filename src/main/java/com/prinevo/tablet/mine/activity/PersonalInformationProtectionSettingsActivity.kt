/*
 * Shows the camera, storage and phone permissions, each labelled as granted or not. A tap on any
 * row sends the user to the system's app details page, where the permission is changed.
 */
package com.prinevo.tablet.mine.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.activity.XActivity
import com.prinevo.tablet.common.ext.initBackTitleBar
import com.prinevo.tablet.mine.databinding.ActivityPersonalInformationProtectionSettingsBinding

/**
 * 个人信息保护设置: the permissions the app asks for and whether each is granted; a tap opens the
 * system's settings of the app, where they are changed.
 */
class PersonalInformationProtectionSettingsActivity : XActivity<ActivityPersonalInformationProtectionSettingsBinding>() {
    /**
     * Pairs the label shown to the user with the platform permission name checked for it.
     */
    private val permissions = mutableListOf(
        "相机" to Manifest.permission.CAMERA,
        "存储" to Manifest.permission.WRITE_EXTERNAL_STORAGE,
        "电话" to Manifest.permission.CALL_PHONE
    )

    override fun initData() {
        initBackTitleBar("个人信息保护设置")
        binding.rv.layoutManager = LinearLayoutManager(this)
    }

    override fun initObserver() {
    }

    override fun setListener() {
    }

    override fun initFinished() {
    }

    override fun onResume() {
        super.onResume()
        // The adapter is built here rather than in initData so that each return from the settings
        // page checks the permissions again.
        binding.rv.adapter = object : RcvSingleAdapter<Pair<String, String>>(this, android.R.layout.simple_list_item_2, permissions) {
            override fun onBindView(holder: RcvHolder, itemData: Pair<String, String>, position: Int) {
                holder.setTvText(android.R.id.text1, itemData.first)
                holder.setTvText(android.R.id.text2,
                    if (ContextCompat.checkSelfPermission(context, itemData.second) == PackageManager.PERMISSION_GRANTED) "已开启" else "未开启")
            }
        }.apply {
            setOnItemClickListener { _, _, _ ->
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
            }
        }
    }
}
