/*
 * Shows a list of orders in a bottom popup whose height is capped at 70% of the screen, with a
 * StateLayout that switches between an empty view and the RecyclerView. The caller passes the
 * first list and two callbacks. One callback gets an order picked after the popup closes. The
 * other runs on the state layout's refresh, so the caller can reload and send the new list back
 * through setData. The private adapter draws orders that already have invoices as dimmed rows with
 * a status label.
 */
package com.prinevo.tablet.mine.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.drake.statelayout.StateLayout
import com.hjq.toast.ToastUtils
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.lxj.xpopup.core.BottomPopupView
import com.prinevo.tablet.common.model.OrderInvoiceListBean.Data
import com.prinevo.tablet.common.net.Api
import com.prinevo.tablet.mine.R
import com.zjy.xbase.utils.ColorUtils
import com.zjy.xbase.utils.ScreenUtils
import com.zjy.xbase.utils.StringUtils

@SuppressLint("ViewConstructor")
class OrderListPopup(
    context: Context,
    private var beans: List<Data>,
    private val onClickListener: (Data) -> Unit,
    private val onOrderListener: () -> Unit
) : BottomPopupView(context) {
    /**
     * Both views are looked up lazily on first use, which happens in onCreate once the popup's
     * layout is in place.
     */
    private val rvCompany by lazy {
        findViewById<RecyclerView>(R.id.rvCompany)
    }
    private val slParent by lazy {
        findViewById<StateLayout>(R.id.slParent)
    }
    /**
     * Assigned in onCreate, so calling setData before onCreate would fail on this uninitialized
     * lateinit.
     */
    private lateinit var orderAdapter: OrderAdapter
    override fun getImplLayoutId(): Int {
        return R.layout.popup_order_popup
    }

    override fun onCreate() {
        super.onCreate()
        // An empty first list shows the empty view, but the adapter is still built, so a later
        // setData can fill it.
        if (beans.isEmpty()) slParent.showEmpty()
        orderAdapter =
            OrderAdapter(context, beans).apply {
                enableItemShowingAnim(true)
                setOnItemClickListener { _, order, _ ->
                    dismissWith {
                        // An order with invoiceCount 2 only shows a toast, and the caller is never
                        // told. An order with a count of 0 goes to onClickListener.
                        if (order.invoiceCount > 0) {
                            ToastUtils.show("已开票")

                        } else {
                            onClickListener(order)
                        }
                    }
                }
            }
        // Nothing is reloaded here. Refreshing only calls back to the caller, who is expected to
        // answer with setData.
        slParent.onRefresh { onOrderListener() }
        rvCompany.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = orderAdapter
        }
    }

    //数据变化刷新列表
    @SuppressLint("NotifyDataSetChanged")
    fun setData(beans: List<Data>) {
        this.beans = beans
        // Switches the state layout between the empty view and the content view whenever new data
        // arrives. The adapter keeps its own list, so the new orders replace its rows.
        if (beans.isEmpty()) slParent.showEmpty() else {
            slParent.showContent()
            // The adapter's own list is cleared and refilled in place, so it shows the new orders
            // without building a new adapter.
            orderAdapter.datas.run { clear(); addAll(beans) }
            orderAdapter.notifyDataSetChanged()
        }
    }

    override fun getMaxHeight(): Int {
        // For example, a screen 2000 px high gives a maximum popup height of 1400 px.
        return (ScreenUtils.getScreenHeight() * 0.7).toInt()
    }

    private class OrderAdapter(
        context: Context, datas: List<Data>,
    ) : RcvSingleAdapter<Data>(
        context,
        R.layout.item_order_list,
        datas
    ) {
        @SuppressLint("SetTextI18n")
        override fun onBindView(holder: RcvHolder, itemData: Data, position: Int) {
            itemData.let { bean ->
                // 根据 invoiceCount 设置不同的 UI 样式
                if (bean.invoiceCount == 0) {
                    holder.setTvText(R.id.tv_order, "订单编号：" + bean.ordersNo)
                    holder.setTvText(R.id.tv_name, bean.courseName)
                    holder.setTvText(R.id.tv_invoicePrice, "￥" + bean.invoicePrice)

                    // Each image request sends a Referer header set to Api.BASE_URL. An empty
                    // courseImg passes null to Glide instead of a URL.
                    val headers = LazyHeaders.Builder()
                        .addHeader("Referer", Api.BASE_URL)
                        .build()
                    val glideUrl = if (StringUtils.isEmpty(bean.courseImg)) null else GlideUrl(bean.courseImg, headers)
                    Glide.with(context).load(glideUrl).into(holder.findView<ImageView>(R.id.iv_image))
                    // Every setting changed by the dimmed branch is reset here: visibility, alpha
                    // and colours. Row views are reused, so a reused row would otherwise keep the
                    // dimmed look.
                    holder.findView<TextView>(R.id.tv_stuts).visibility = View.GONE
                    holder.findView<ImageView>(R.id.iv_image).imageAlpha = 255 // 完全不透明
                    holder.findView<LinearLayout>(R.id.ll_item).alpha = 1.0f // 完全不透明
                    holder.findView<TextView>(R.id.tv_name).setTextColor(ColorUtils.getColor(com.prinevo.tablet.common.R.color.mine_text_color))
                    holder.findView<TextView>(R.id.tv_invoicePrice).setTextColor(Color.parseColor("#FFB400"))
                } else {
                    holder.setTvText(R.id.tv_order, "订单编号：" + bean.ordersNo)
                    holder.setTvText(R.id.tv_name, bean.courseName)
                    holder.setTvText(R.id.tv_invoicePrice, "￥" + bean.invoicePrice)

                    val headers = LazyHeaders.Builder()
                        .addHeader("Referer", Api.BASE_URL)
                        .build()
                    val glideUrl = if (StringUtils.isEmpty(bean.courseImg)) null else GlideUrl(bean.courseImg, headers)
                    Glide.with(context).load(glideUrl).into(holder.findView<ImageView>(R.id.iv_image))

                    // Alpha 128 out of 255 draws the cover image at about half opacity.
                    holder.findView<ImageView>(R.id.iv_image).imageAlpha = 128 // 半透明

                    // 设置条目为半透明
                    holder.findView<LinearLayout>(R.id.ll_item).alpha = 0.8f


                    holder.findView<TextView>(R.id.tv_stuts).visibility = View.VISIBLE

                    // 设置课程名称的颜色为灰色
                    holder.findView<TextView>(R.id.tv_name).setTextColor(Color.parseColor("#999999"))

                    // 设置网课价格的颜色为灰色
                    holder.findView<TextView>(R.id.tv_invoicePrice).setTextColor(Color.parseColor("#999999"))

                }
            }
        }
    }

}
