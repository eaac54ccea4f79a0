/*
 * Wraps invoice client calls for the view layer: each runs inside fire and passes the response to
 * process. The order list goes to caller callbacks on the UI thread, while saved invoice info and
 * invoice lists are posted whole into LiveData fields.
 */
package com.prinevo.tablet.mine.viewmodel

import com.prinevo.tablet.common.bean.AddInvoiceBean
import com.prinevo.tablet.common.collections.SingleEventMutableLiveData
import com.prinevo.tablet.common.model.BaseModel
import com.prinevo.tablet.common.model.InvoiceListBean
import com.prinevo.tablet.common.model.OrderInvoiceListBean
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.zjy.xbase.utils.ThreadUtils

//invoice
class AllInvoicesVM : BaseVM() {
    //得到一个发票列表
    var orderInvoiceListBean = SingleEventMutableLiveData<OrderInvoiceListBean>()
    //返回发票信息
    var invoiceUserModel = SingleEventMutableLiveData<BaseModel>()
    //返回发票列表
    var listBean = SingleEventMutableLiveData<InvoiceListBean>()

    //获取订单列表
    fun getListOrders(
        token: String,
        successCallBack: (list: List<OrderInvoiceListBean.Data>) -> Unit = {},
        failedCallBack: () -> Unit = {}
    ) {
        // The success callback runs only after process(it) returns, so an exception from the
        // request or from process skips it.
        fire({
            client.getListOrders(token).also {
                process(it)
                ThreadUtils.runOnUiThread {
                    successCallBack(it.data)
                }
            }
        }, {
            ThreadUtils.runOnUiThread {
                failedCallBack()
            }
        })
    }

    fun saveOrUpdateInvoice(addInvoiceBean: AddInvoiceBean) {
        fire({
            // The response is posted only after process(it) has handled it, and observers receive
            // the full BaseModel.
            invoiceUserModel.postValue(client.saveOrUpdateInvoice(addInvoiceBean).also {
                process(it)
            })
        })
    }

    fun listInvoice(
        token: String,
        status: Int?,
    ) {
        fire({
            listBean.postValue(client.listInvoice(token, status).also {
                process(it)
            })
        })
    }
}
