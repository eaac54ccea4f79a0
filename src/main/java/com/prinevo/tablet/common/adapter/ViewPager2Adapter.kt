/*
 * Forwards both FragmentStateAdapter callbacks to the caller's GetData, so the page count and each
 * page's Fragment come from the caller each time the pager asks; nothing is cached here.
 */
package com.prinevo.tablet.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of a ViewPager2, supplied by the caller through GetData.
 */
class ViewPager2Adapter(activity: FragmentActivity, private val getData: GetData) :
    FragmentStateAdapter(activity) {

    interface GetData {
        fun getItemCount(): Int
        fun createFragment(position: Int): Fragment
    }

    override fun getItemCount(): Int = getData.getItemCount()

    override fun createFragment(position: Int): Fragment = getData.createFragment(position)
}
