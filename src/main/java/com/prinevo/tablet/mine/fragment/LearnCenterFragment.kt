/*
 * Learning centre screen: study-time figures above a ViewPager2 that holds two fragments,
 * AllSpecialFragment with FROM_SPECIAL_IS_WOW set to false and AllSingleFragment. Swiping is
 * disabled, so the two buttons are the only way to change pages, and the page callback recolours
 * them. The figures come from LearnCenterVM.studyRecordModel: onResume requests them while the
 * value is null, and the observer rewrites the three text views when the status is "0". The title
 * bar is hidden when the arguments say the screen was opened from the mine fragment; its left
 * button finishes the activity.
 */
package com.prinevo.tablet.mine.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.prinevo.tablet.common.utils.ARouterConst
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.prinevo.tablet.common.R
import com.prinevo.tablet.common.adapter.ViewPager2Adapter
import com.prinevo.tablet.common.fragment.XFragment
import com.prinevo.tablet.common.utils.AppUtil
import com.prinevo.tablet.mine.databinding.FragmentLearnCenterBinding
import com.prinevo.tablet.mine.viewmodel.LearnCenterVM
import com.zjy.xbase.utils.ColorUtils

@Route(path = ARouterConst.LEARNING_CENTER_FRAGMENT_URL)
class LearnCenterFragment : XFragment<FragmentLearnCenterBinding>() {

    /**
     * Built once, so createFragment always returns the same two instances; offscreenPageLimit also
     * uses its size.
     */
    private val fragments by lazy {
        arrayListOf<Fragment>(
            AllSpecialFragment().also {
                it.arguments = Bundle().apply {
                    putBoolean(AllClassFragment.FROM_SPECIAL_IS_WOW, false)
                }
            },
            AllSingleFragment()
        )
    }

    private val learnCenterVM by lazy {
        getViewModel(this, LearnCenterVM::class.java)
    }

    companion object {
        /**
         * Argument key; when its value equals IS_MINE_FRAGMENT the title bar is hidden.
         */
        const val IS_FROM_MINE_FRAGMENT = "FROM_MINE"
        const val IS_MINE_FRAGMENT = "YES"
    }

    private fun initTitleBar() {
        // With no arguments or no such key, the comparison is false and the title bar stays
        // visible.
        if (arguments?.getString(IS_FROM_MINE_FRAGMENT) == IS_MINE_FRAGMENT) {
            // The binding field is nullable because the title bar is not present in every layout
            // variant; the safe calls skip it when it is absent.
            binding.titleBar?.visibility = View.GONE
        }
        binding.titleBar?.run {
            title = "学习中心"
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                    super.onLeftClick(titleBar)
                    requireActivity().finish()
                }
            })
        }
    }

    override fun initData() {
        binding.cl?.apply {
            post {
                layoutParams = layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
        initTitleBar()
        setAdapter()
        // Shows values already held by the ViewModel; if there are none yet, the texts stay
        // unchanged until the observer fires.
        updateUI()
    }

    override fun initObserver() {
        learnCenterVM.studyRecordModel.observe(this) {
            // Any other status leaves the displayed figures unchanged.
            if (it.status == "0") {
                updateUI()
            }
        }
    }

    override fun setListener() {
        binding.mbSpecial.setOnClickListener {
            binding.pager.setCurrentItem(0, false)
        }
        binding.mbSingle.setOnClickListener {
            binding.pager.setCurrentItem(1, false)
        }
    }

    override fun initFinished() {

    }

    private fun setAdapter() {
        binding.pager.run {
            (getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            isUserInputEnabled = false
            // Keeps both pages created, so switching tabs doesn't rebuild them.
            offscreenPageLimit = fragments.size
            adapter = ViewPager2Adapter(requireActivity(), object : ViewPager2Adapter.GetData {
                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getItemCount(): Int {
                    return fragments.size
                }
            })

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The selected page's button takes the primary colour and the other the
                    // description colour; other positions change nothing.
                    when (position) {
                        0 -> {
                            binding.mbSpecial.setTextColor(ColorUtils.getColor(R.color.colorPrimary))
                            binding.mbSingle.setTextColor(ColorUtils.getColor(R.color.learn_des_text_color))
                        }
                        1 -> {
                            binding.mbSpecial.setTextColor(ColorUtils.getColor(R.color.learn_des_text_color))
                            binding.mbSingle.setTextColor(ColorUtils.getColor(R.color.colorPrimary))
                        }
                        else -> {}
                    }
                }
            })
        }
    }

    private fun updateUI() {
        // Nothing is shown while the value is still null.
        learnCenterVM.studyRecordModel.value?.run {
            binding.tvTotal.text = data.studyTime.toString()
            binding.tvToday.text = data.todayStudyTime.toString()
            binding.tvToSee.text = data.finishCourseSerction.toString()
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests the record only while none is held, so after the first value arrives, later
        // resumes don't fetch again.
        if (learnCenterVM.studyRecordModel.value == null) {
            learnCenterVM.studyRecord(token, AppUtil.initDataBean.companyId)
        }
    }

}
