/*
 * Loads order invoices, saves or updates an invoice, and lists issued invoices through the
 * inherited client, each call wrapped in fire. Order results go to caller callbacks on the UI
 * thread, while the other two results are posted to single-event live data for observers.
 */
package com.prinevo.tablet.mine.viewmodel

import com.prinevo.tablet.common.bean.AddInvoiceBean
import com.prinevo.tablet.common.collections.SingleEventMutableLiveData
import com.prinevo.tablet.common.model.BaseModel
import com.prinevo.tablet.common.model.InvoiceListBean
import com.prinevo.tablet.common.model.OrderInvoiceListBean
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.zjy.xbase.utils.ThreadUtils

/*
* 发票相关接口
* */
class AllInvoicesOneVM : BaseVM() {




    // 订单开票过滤
    fun getListOrders(
        token: String,
        successCallBack: (List<OrderInvoiceListBean.Data>) -> Unit = {},
        failedCallBack: () -> Unit = {}
    ) {
        fire({
            val list = client.getListOrders(token)
            process(list)
            // process runs on the response first, then the callback gets only its data list on the
            // UI thread.
            ThreadUtils.runOnUiThread {
                successCallBack(list.data)
            }
        }, {
            // Failure path passed to fire; the caller learns nothing about the error.
            ThreadUtils.runOnUiThread {
                failedCallBack()
            }
        })
    }

    var orderInvoiceListBean = SingleEventMutableLiveData<OrderInvoiceListBean>()

    //新增 编辑发票
    var invoiceUserModel = SingleEventMutableLiveData<BaseModel>()

    fun saveOrUpdateInvoice(addInvoiceBean: AddInvoiceBean) {
        fire({
            // postValue can be called from any thread, so the model reaches observers after
            // process has seen it.
            invoiceUserModel.postValue(client.saveOrUpdateInvoice(addInvoiceBean).also {
                process(it)
            })
        })
    }
    //开票成功列表
    var listBean = SingleEventMutableLiveData<InvoiceListBean>()

    fun listInvoice(token: String,status:Int?) {
        fire({
            // A null status is passed to listInvoice unchanged.
            listBean.postValue(client.listInvoice(token,status).also {
                process(it)
            })
        })
    }

}
