/*
 * Shows the company's "about us" page: logo, name, phone and introduction come from the view
 * model's aboutUsModel, and the ICP registration number comes from the build config. initData
 * renders whatever model is already held and only requests data when none exists. Pull-to-refresh
 * also calls getData, which shows the loading state and calls updateUI again on success. The
 * remaining listeners open the privacy screens, a bundled SDK list page and the registry website,
 * copy the registration number, or open the dialer with the company phone.
 */
package com.prinevo.tablet.mine.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.prinevo.tablet.common.utils.ARouterConst
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hjq.toast.ToastUtils
import com.prinevo.tablet.common.activity.LocalWebViewActivity
import com.prinevo.tablet.common.activity.WebViewActivity
import com.prinevo.tablet.common.fragment.XFragment
import com.prinevo.tablet.common.net.Api
import com.prinevo.tablet.mine.BuildConfig
import com.prinevo.tablet.mine.activity.PersonalInformationListActivity
import com.prinevo.tablet.mine.activity.PersonalInformationProtectionSettingsActivity
import com.prinevo.tablet.mine.databinding.FragmentAboutUsBinding
import com.prinevo.tablet.mine.viewmodel.AboutUsVM
import com.zjy.xbase.utils.ActivityUtils
import com.zjy.xbase.utils.ClipboardUtils
import com.zjy.xbase.utils.StringUtils
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

/**
 * 关于我们
 */
@Route(path = ARouterConst.ABOUT_US_FRAGMENT_URL)
class AboutUsFragment : XFragment<FragmentAboutUsBinding>() {

    companion object {
        private const val TAG = "AboutUsFragment"
    }

    /**
     * Created lazily with this fragment as owner; its aboutUsModel is the only data source read by
     * updateUI and the phone row's click listener.
     */
    private val aboutUsVM by lazy { getViewModel(this, AboutUsVM::class.java) }
    /**
     * An empty value makes updateUI hide the registration row, so its click and long-click
     * listeners can't be reached.
     */
    private val appRegistrationNumber: String by lazy { BuildConfig.APP_REGISTRATION_NUMBER }

    override fun initObserver() {
    }

    override fun initData() {
        val llParent = binding.llParent
        // Runs after the view is attached, so layoutParams is present; assigning them back makes
        // the view lay out again at full parent size.
        llParent.post {
            llParent.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                llParent.layoutParams = this
            }
        }
        // Draws cached data first; a fetch happens only when the model is still null, so coming
        // back with loaded data sends no request.
        updateUI()
        if (aboutUsVM.aboutUsModel.value == null) {
            getData()
        }
        OverScrollDecoratorHelper.setUpOverScroll(
            binding.scrollView
        )
    }

    override fun initFinished() {
    }

    override fun setListener() {
        binding.slParent.onRefresh {
            getData()
        }
        binding.tvPersonalInformationList.setOnClickListener {
            ActivityUtils.startActivity(PersonalInformationListActivity::class.java)
        }
        //第三方目录
        binding.tvThirdPartyShareList.setOnClickListener {
            // readAssetFile returns an empty string if the asset can't be read, so the page then
            // opens with no content.
            ActivityUtils.startActivity(
                LocalWebViewActivity.createIntent(
                    context = requireContext(),
                    title = "第三方SDK目录",
                    code = readAssetFile("sdk_list.html")
                )
            )
        }
        binding.tvPersonalInformationProtectionSettings.setOnClickListener {
            ActivityUtils.startActivity(PersonalInformationProtectionSettingsActivity::class.java)
        }
        // Returning true consumes the long press, so the click listener below doesn't also open
        // the registry site.
        binding.tvAppRegistrationNumberDes.setOnLongClickListener {
            ClipboardUtils.copyText(appRegistrationNumber)
            ToastUtils.show("已复制")
            true
        }
        binding.tvAppRegistrationNumberDes.setOnClickListener {
            ActivityUtils.startActivity(
                WebViewActivity.createIntent(
                    context = requireContext(),
                    url = "https://beian.miit.gov.cn/",
                )
            )
        }

        binding.ll2.setOnClickListener {
            // Does nothing until the model has loaded; ACTION_DIAL only fills in the number in the
            // dialer and does not place the call.
            aboutUsVM.aboutUsModel.value?.let {
                ActivityUtils.startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + it.data.companyPhone)
                    )
                )
            }
        }
    }

    private fun getData() {
        binding.slParent.showLoading(refresh = false)
        // Both callbacks return early when the fragment is no longer added, so no views are
        // touched after it leaves its activity.
        aboutUsVM.getAboutUs(
            token = token,
            success = {
                if (!isAdded) return@getAboutUs
                binding.slParent.showContent()
                updateUI()
            },
            error = {
                if (!isAdded) return@getAboutUs
                binding.slParent.showError()
            },
        )
    }

    private fun updateUI() {
        // If the model is null, only the registration row below is updated.
        aboutUsVM.aboutUsModel.value?.let { model ->
            if (!StringUtils.isEmpty(model.data.logo)) {
                // The image request sends a Referer header equal to Api.BASE_URL along with the
                // logo URL.
                val glideUrl: GlideUrl = GlideUrl(
                    model.data.logo,
                    LazyHeaders.Builder().addHeader(
                        "Referer",
                        Api.BASE_URL
                    ).build()
                )
                // RoundedCorners(10) rounds the bitmap's corners with a 10-pixel radius before it
                // is shown in ivLogo.
                Glide.with(this)
                    .load(glideUrl)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(10)
                        )
                    )
                    .into(binding.ivLogo)
            }

            binding.tvAppName.text = model.data.companyName
            binding.tvPhone.text = model.data.companyPhone
            binding.tvDes.text = model.data.introductions
        }
        // ICP备案/许可证号
        if (!StringUtils.isEmpty(appRegistrationNumber)) {
            binding.tvAppRegistrationNumberDes.visibility = View.VISIBLE
            binding.tvAppRegistrationNumberDes.text = "ICP备案/许可证号：$appRegistrationNumber"
        } else {
            binding.tvAppRegistrationNumberDes.visibility = View.GONE
        }
    }

    /**
     * 读取assets文件
     * @param name 文件名
     * @return 内容
     */
    private fun readAssetFile(name: String): String {
        try {
            return requireContext().assets.open(name)
                .bufferedReader()
                .use { it.readText() }
        } catch (e: Exception) {
            // Any failure, such as a missing asset, is only logged, and the method falls through
            // to return an empty string.
            Log.i(TAG, "ReadAssetsFileFailed: $e")
        }
        return ""
    }
}
