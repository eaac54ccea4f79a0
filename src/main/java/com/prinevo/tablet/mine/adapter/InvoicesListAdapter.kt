/*
 * Binds invoice requests to rows that show the order number, course, amount, invoice type, title,
 * tax number, submit time, status and cover. Type and status each decide which views appear: type
 * 1 hides the taxpayer number, and status 0 colours the status purple and hides the view-invoice
 * button.
 */
package com.prinevo.tablet.mine.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.lwkandroid.rcvadapter.RcvSingleAdapter
import com.lwkandroid.rcvadapter.holder.RcvHolder
import com.prinevo.tablet.common.model.InvoiceListBean
import com.prinevo.tablet.common.net.Api
import com.prinevo.tablet.mine.R
import com.zjy.xbase.utils.StringUtils
import java.text.SimpleDateFormat
import java.util.Date

class InvoicesListAdapter(
    context: Context, beans: List<InvoiceListBean.Data>,
) : RcvSingleAdapter<InvoiceListBean.Data>(
    context, R.layout.item_invoice, beans
) {
    override fun onBindView(
        holder: RcvHolder,
        itemData: InvoiceListBean.Data,
        position: Int,
    ) {


        holder.setTvText(R.id.tv_order, "订单编号：" + itemData.ordersNo)
        holder.setTvText(R.id.tv_name, itemData.courseName)
        holder.setTvText(R.id.tv_invoicePrice, "￥" + itemData.invoicePrice)
        // Only 1 counts as personal; any other type value is treated as a company invoice and
        // shows the tax number.
        if (itemData.invoiceType == 1) {
            //个人
            holder.setTvText(R.id.tv_invoiceType, "普通发票-个人")
            (holder.findView(R.id.tv_invoicePayTaxesNumber) as TextView).visibility = View.GONE
        } else {
            //企业
            holder.setTvText(R.id.tv_invoiceType, "普通发票-企业")
            (holder.findView(R.id.tv_invoicePayTaxesNumber) as TextView).visibility = View.VISIBLE

        }
        // 0 is the only pending status; every other value reads as completed, in grey.
        if (itemData.status == 0) {
            //申请中
            holder.setTvText(R.id.tv_status, "申请中")
            (holder.findView(R.id.tv_status) as TextView).setTextColor(Color.parseColor("#8278EB"))
        } else {
            //已完成
            holder.setTvText(R.id.tv_status, "已完成")
            (holder.findView(R.id.tv_status) as TextView).setTextColor(Color.parseColor("#999999"))
        }
        holder.setTvText(R.id.tv_invoiceRise, "抬头名称：" + itemData.invoiceRise)

        // A GlideUrl needs an address: an empty cover loads nothing, which also clears the image a
        // recycled row showed.
        val glideUrl = if (StringUtils.isEmpty(itemData.courseImg)) null else GlideUrl(itemData.courseImg,
            LazyHeaders.Builder()
                .addHeader("Referer", Api.BASE_URL)
                .build()
        )
        Glide.with(context).load(glideUrl).into((holder.findView(R.id.iv_image) as ImageView))

        // The tax number text is filled even when type 1 has hidden its view.
        holder.setTvText(R.id.tv_invoicePayTaxesNumber, "纳税人识别号：" + itemData.invoicePayTaxesNumber)
        holder.setTvText(R.id.tv_addtime, "提交时间：" + getTime(itemData.addtime))

        if (itemData.status == 0) {
            //申请中
            (holder.findView(R.id.tv_view_invoice) as TextView).visibility = View.GONE

        } else {
            //已完成
            (holder.findView(R.id.tv_view_invoice) as TextView).visibility = View.VISIBLE
        }
    }

    /**
     * time is read as milliseconds since the epoch and formatted in the device's default time
     * zone, so 0 in a UTC zone gives "1970-01-01 00:00:00". A new formatter is built on each call.
     */
    fun getTime(time: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val d = Date(time)
        return sdf.format(d)
    }


}
