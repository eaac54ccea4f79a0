/*
 * Shows the invoice screen as three tabs over a ViewPager2, each tab backed by a fixed fragment.
 * initData sizes the tab strip from a measured text height and sets up the title bar. It then
 * fills tabTitle, builds the fragment list, installs the adapter and attaches the
 * TabLayoutMediator. The mediator names each tab by position, and onDestroy detaches it. User
 * swiping is turned off, so pages are changed by tapping tabs.
 */
package com.prinevo.tablet.mine.activity

import android.graphics.Rect
import android.text.TextPaint
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.prinevo.tablet.common.activity.XActivity
import com.prinevo.tablet.common.adapter.ViewPager2Adapter
import com.prinevo.tablet.common.databinding.ActivityInvoiceBinding
import com.prinevo.tablet.mine.fragment.AllInvoicesFragment
import com.prinevo.tablet.mine.fragment.AllInvoicesFragmentEr
import com.prinevo.tablet.mine.fragment.AllInvoicesFragmentSA
import com.prinevo.tablet.mine.viewmodel.AllInvoicesVM
import com.zjy.xbase.utils.ConvertUtils
import com.zjy.xbase.utils.ScreenUtils
import kotlin.math.ceil
import com.prinevo.tablet.common.utils.ARouterConst

@Route(path = ARouterConst.INVOICE_ACTIVITY)
class InvoiceActivity:XActivity<ActivityInvoiceBinding>() {
    private val allInvoicesVM: AllInvoicesVM by lazy {
        getViewModel(this, AllInvoicesVM::class.java)
    }
    private lateinit var viewPager2Adapter : ViewPager2Adapter
    private var fragments : MutableList<Fragment> = mutableListOf()

    /**
     * Built on first access at attach in initData, so tabTitle must already hold a title for every
     * pager position. Otherwise the position lookup throws. The fourth argument turns off smooth
     * scrolling when a tab is tapped.
     */
    private val tabLayoutMediator by lazy {
        TabLayoutMediator(binding.tabLayout, binding.pager, true, false) { tab, position ->
            tab.text = tabTitle[position]
        }
    }

    private val tabTitle = ArrayList<String>()
    override fun initObserver() {
    }

    override fun initData() {
        //计算tab的高度
        val tabHeight = measureTextHeight(
            "鱿鱼干", ConvertUtils.dp2px(14f).toFloat(),
            ScreenUtils.getScreenWidth()
        )
        // For the short sample text the width ratio is below 1, so ceil makes it 1. The strip
        // height becomes one glyph-bound height plus 30dp.
        binding.tabLayout.layoutParams.height = tabHeight + ConvertUtils.dp2px(30f)
        getTitleBar()?.let {
            it.title = "发票"
            it.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                    super.onLeftClick(titleBar)
                    finish()
                }

            })
        }

        tabTitle.add("全部")
        tabTitle.add("申请中")
        tabTitle.add("已完成")

        // The fragments have to exist before setAdapter, because the adapter callbacks and
        // offscreenPageLimit read this list.
        fragments = getFragments()
        setAdapter()
        binding.pager.setCurrentItem(0,false)

        // Attach only after the pager has its adapter, because TabLayoutMediator throws if it is
        // attached to a pager without one.
        tabLayoutMediator.attach()


    }

    private fun setAdapter() {
        viewPager2Adapter = ViewPager2Adapter(this,
            object :ViewPager2Adapter.GetData{
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }

            })
        // With the limit equal to the page count, all three fragments stay alive while the user
        // switches tabs.
        binding.pager.offscreenPageLimit = fragments.size
        binding.pager.adapter = viewPager2Adapter
        // ViewPager2's first child is its internal RecyclerView, and turning off its overscroll
        // removes the edge glow.
        val mRecyclerView : RecyclerView = binding.pager.getChildAt(0) as RecyclerView
        mRecyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        binding.pager.isUserInputEnabled = false
    }

    override fun setListener() {
        binding.pager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }



        })

    }

    override fun initFinished() {

    }

    private fun getFragments(): MutableList<Fragment> {
        val fragments = mutableListOf<Fragment>()
        fragments.add(AllInvoicesFragment())
        fragments.add(AllInvoicesFragmentEr())
        fragments.add(AllInvoicesFragmentSA())
        return fragments
    }

    /**
     * Treats text wider than maxWidth as wrapped lines. The single-line bound width divided by
     * maxWidth, rounded up, gives the line count, which multiplies the bound height. For example,
     * 1500px of text with maxWidth 1000 gives 1.5, rounded up to 2, so the result is twice the
     * glyph height.
     */
    private fun measureTextHeight(text: String, textSizePx: Float, maxWidth: Int): Int {
        // 创建TextPaint对象
        val textPaint = TextPaint()
        // 设置文本大小（字体大小）
        textPaint.textSize = textSizePx
        // 创建Rect对象存储文本的边界
        val bounds = Rect()
        // 获取文本的边界
        textPaint.getTextBounds(text, 0, text.length, bounds)
        // 计算文本的宽度
        val boundedWidth = bounds.width()
        // 计算实际的宽度缩放比例
        val widthScale = boundedWidth.toFloat() / maxWidth
        // 计算实际的高度：每行一个文字高度，行数为宽度比例向上取整
        val height = (bounds.height() * ceil(widthScale)).toInt()
        // 返回高度
        return height
    }

    override fun onDestroy() {
        // Detaching releases the mediator's adapter and page callbacks before the activity is
        // destroyed.
        tabLayoutMediator.detach()
        super.onDestroy()

    }

}
