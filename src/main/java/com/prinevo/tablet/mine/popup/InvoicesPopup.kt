/*
 * Builds a centered popup for requesting or editing an invoice for one order and hands the result
 * back to the host as an AddInvoiceBean. A non-null dataUpdate puts it in modify mode: onCreate
 * fills the fields from that record and locks the order. Otherwise the host answers the order-area
 * click by calling showPopup with a list, and the chosen entry is stored in data. Later list
 * refreshes go through showNewPopup, which needs showPopup to have run first. On confirm, the form
 * is checked and the bean is built from dataUpdate if present, else from data.
 */
package com.prinevo.tablet.mine.popup

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.prinevo.tablet.common.bean.AddInvoiceBean
import com.prinevo.tablet.common.model.InvoiceListBean
import com.prinevo.tablet.common.model.OrderInvoiceListBean
import com.prinevo.tablet.common.net.Api
import com.prinevo.tablet.common.utils.CommonUtil
import com.prinevo.tablet.mine.R
import com.zjy.xbase.utils.SPUtils
import com.zjy.xbase.utils.StringUtils

/**
 * The three callbacks are invoked with a fixed label or a finished bean, and the host decides what
 * happens next; this class never dismisses itself after submit.
 */
class InvoicesPopup(
    context: Context,
    var dataUpdate: InvoiceListBean.Data?,
    var token: String,
    private val onClickListener: (String) -> Unit,
    private val onNewClickListener: (String) -> Unit,
    private val addOnClickListener: (AddInvoiceBean) -> Unit
) : CenterPopupView(context) {
    /**
     * Once set, it stays true for the life of this popup, so the autofill below runs at most once.
     */
    private var isMatch: Boolean = false
    /**
     * Assigned only in showPopup, so showNewPopup throws if called before it.
     */
    private lateinit var orderListPopup: OrderListPopup
    private val Rl_order: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.Rl_order) }
    private val RG_invoices: RadioGroup by lazy { findViewById<RadioGroup>(R.id.RG_invoices) }
    private val radioButton1: RadioButton by lazy { findViewById<RadioButton>(R.id.radioButton1) }
    private val radioButton2: RadioButton by lazy { findViewById<RadioButton>(R.id.radioButton2) }
    private val tv_left: ImageView by lazy { findViewById<ImageView>(R.id.tv_left) }
    private val et_start: EditText by lazy { findViewById<EditText>(R.id.et_start) }
    private val et_number: EditText by lazy { findViewById<EditText>(R.id.et_number) }
    private val tv_diss: TextView by lazy { findViewById<TextView>(R.id.tv_diss) }
    private val tv_yes: TextView by lazy { findViewById<TextView>(R.id.tv_yes) }
    private val tv_invoicePrice: TextView by lazy { findViewById<TextView>(R.id.tv_invoicePrice) }
    private val ll_value: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_value) }
    private val tv_order_value: TextView by lazy { findViewById<TextView>(R.id.tv_order_value) }
    private val iv_image: ImageView by lazy { findViewById<ImageView>(R.id.iv_image) }
    private val tv_name: TextView by lazy { findViewById<TextView>(R.id.tv_name) }
    /**
     * Empty placeholder until an order is picked; the confirm check on tv_order_value keeps it
     * from being submitted unpicked, since that text is only filled by the picker callback or
     * modify mode.
     */
    private var data: OrderInvoiceListBean.Data =
        OrderInvoiceListBean.Data()

    /**
     * Invoice type sent in the bean: 1 hides the tax number field and sends an empty number, 2
     * shows it and requires it.
     */
    private var individual = 1

    override fun getImplLayoutId(): Int {
        return R.layout.popup_invoices
    }

    override fun onCreate() {
        super.onCreate()
        Rl_order.setOnClickListener {
            onClickListener("选择订单")
        }
        tv_diss.setOnClickListener {
            dismiss()
        }
        RG_invoices.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioButton1 -> {
                    individual = 1
                    et_number.visibility = View.GONE
                }
                R.id.radioButton2 -> {
                    individual = 2
                    et_number.visibility = View.VISIBLE
                }
            }
        }
        // Autofill the saved company title and tax number once the typed text matches it
        et_start.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Needs at least two typed characters and type 2. With a saved name of "ABCD Ltd",
                // typing "CD" matches because the check is containment, not prefix.
                if (s.toString().length > 1 && !isMatch && individual == 2) {
                    val companyNames = SPUtils.getInstance().getString("COMPANY_NAME")
                    val companyCodes = SPUtils.getInstance().getString("COMPANY_CODE")
                    if (companyNames.contains(s.toString())) {
                        // Set before setText, because setText fires onTextChanged again on this
                        // watcher and the flag stops that nested call from matching.
                        isMatch = true
                        et_start.setText(companyNames)
                        et_number.setText(companyCodes)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Checks run in order: order chosen, then title, then tax number for type 2 only. The
        // first failure shows a toast and stops.
        tv_yes.setOnClickListener {
            if (tv_order_value.text.isEmpty()) {
                ToastUtils.show("请选择订单")
                return@setOnClickListener
            }
            if (individual == 1) {
                if (et_start.text.toString().isEmpty()) {
                    ToastUtils.show("请输入发票抬头")
                    return@setOnClickListener
                }
            } else {
                if (et_start.text.toString().isEmpty()) {
                    ToastUtils.show("请输入发票抬头")
                    return@setOnClickListener
                } else if (et_number.text.isEmpty()) {
                    ToastUtils.show("请输入纳税人识别号")
                    return@setOnClickListener
                }
            }
            // Modify mode carries the record's id into the bean, so the host can tell an edit from
            // a new request, where that slot is null.
            if (dataUpdate != null){
                dataUpdate!!.let {
                    val addInvoiceBean = AddInvoiceBean(
                        it.userBuyCourseId,
                        it.courseName,
                        it.ordersId,
                        it.ordersNo,
                        it.courseImg,
                        it.invoicePrice.toDouble(),
                        token,
                        individual,
                        et_start.text.toString(),
                        if (individual == 2) et_number.text.toString() else "",
                        it.id,
                        null
                    )
                    addOnClickListener(addInvoiceBean)
                }
            }else{
                data.let {
                    val addInvoiceBean = AddInvoiceBean(
                        it.userBuyCourseId,
                        it.courseName,
                        it.ordersId,
                        it.ordersNo,
                        it.courseImg,
                        it.invoicePrice.toDouble(),
                        token,
                        individual,
                        et_start.text.toString(),
                        if (individual == 2) et_number.text.toString() else "",
                        null,
                        null
                    )
                    addOnClickListener(addInvoiceBean)
                }
            }


        }
        // Clicking the shown order reopens the picker through the same label as the empty order
        // area.
        ll_value.setOnClickListener {
            onClickListener("选择订单")
        }

        // Runs last so that modify mode's clearing of the ll_value click listener overrides the
        // one set just above.
        dataUpdate?.let {
            showPopupModify(it)
        }
    }

    /**
     * Each call builds a new list popup. Picking an entry swaps the empty order area for the order
     * summary; the second lambda asks the host to reload, whose answer should come back through
     * showNewPopup.
     */
    fun showPopup(listBean: List<OrderInvoiceListBean.Data>) {
        orderListPopup =
            OrderListPopup(context, listBean, {
                data = it
                Rl_order.visibility = View.GONE
                ll_value.visibility = View.VISIBLE
                tv_order_value.visibility = View.VISIBLE
                tv_order_value.text = "订单编号：${it.ordersNo}"
                tv_name.text = it.courseName
                tv_invoicePrice.text = it.invoicePrice.toString()
                // Blank image paths load null, so Glide clears the view instead of reusing a stale
                // picture. Non-blank paths are requested with a Referer header set to the API
                // base.
                val glideUrl = if (StringUtils.isEmpty(it.courseImg)) null else GlideUrl(
                    it.courseImg,
                    LazyHeaders.Builder().addHeader("Referer", Api.BASE_URL).build()
                )
                Glide.with(context).load(glideUrl).into(iv_image)
            }, {
                onNewClickListener("刷新订单")
            })
        // isDestroyOnDismiss(false) keeps the list popup alive after it closes, so the same
        // instance can take refreshed data.
        CommonUtil.processXPopupBuilder(XPopup.Builder(context))
            .dismissOnTouchOutside(true).dismissOnBackPressed(true).isDestroyOnDismiss(false)
            .asCustom(orderListPopup).show()

    }

    /**
     * Replaces the list shown by the popup built in the latest showPopup call.
     */
    fun showNewPopup(listBean: List<OrderInvoiceListBean.Data>) {
        orderListPopup.setData(listBean)
    }

    fun showPopupModify(addInvoiceBean: InvoiceListBean.Data) {
        // In modify mode the order entry is hidden and the shown order does not open the order list,
        // so the order cannot be changed. The data field stays the placeholder, since submit reads
        // dataUpdate.
        tv_left.visibility = View.GONE
        Rl_order.visibility = View.GONE
        ll_value.visibility = View.VISIBLE
        ll_value.setOnClickListener(null)
        tv_order_value.visibility = View.VISIBLE
        tv_order_value.text = "订单编号：${addInvoiceBean.ordersNo}"
        tv_name.text = addInvoiceBean.courseName
        tv_invoicePrice.text = addInvoiceBean.invoicePrice.toString()
        val glideUrl = if (StringUtils.isEmpty(addInvoiceBean.courseImg)) null else GlideUrl(
            addInvoiceBean.courseImg,
            LazyHeaders.Builder().addHeader("Referer", Api.BASE_URL).build()
        )
        Glide.with(context).load(glideUrl).into(iv_image)
        // Runs while individual still holds its initial 1, so the autofill watcher ignores this
        // prefill.
        et_start.setText(addInvoiceBean.invoiceRise.toString())
        // Any invoiceType other than 1 is treated as type 2 and restores the saved tax number.
        // Setting the radio button also fires the group listener, which assigns the same values.
        if (addInvoiceBean.invoiceType == 1){
            et_number.visibility = View.GONE
            radioButton1.isChecked = true
            individual = 1
        }else{
            individual = 2
            et_number.visibility = View.VISIBLE
            radioButton2.isChecked = true
            et_number.setText(addInvoiceBean.invoicePayTaxesNumber)
        }

    }

    /**
     * Stores the current title and tax number, trimmed, under the keys the autofill watcher reads.
     * Empty fields overwrite the saved values with empty strings.
     */
    fun setValue() {
        SPUtils.getInstance().put("COMPANY_NAME", et_start.text.toString().trim())
        SPUtils.getInstance().put("COMPANY_CODE", et_number.text.toString().trim())
    }
}
