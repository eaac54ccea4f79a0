/*
 * Sends three invoice requests through client inside fire and runs process on each response before
 * using it. getListOrders passes the data to caller callbacks, while saveOrUpdateInvoice and
 * listInvoice post the whole response to a SingleEventMutableLiveData field. The calls do not
 * depend on each other.
 */
package com.prinevo.tablet.mine.viewmodel

import com.prinevo.tablet.common.bean.AddInvoiceBean
import com.prinevo.tablet.common.collections.SingleEventMutableLiveData
import com.prinevo.tablet.common.model.BaseModel
import com.prinevo.tablet.common.model.InvoiceListBean
import com.prinevo.tablet.common.model.OrderInvoiceListBean
import com.prinevo.tablet.common.viewmodel.BaseVM
import com.zjy.xbase.utils.ThreadUtils

class AllInvoicesSAVM:BaseVM() {
    var orderInvoiceListBean = SingleEventMutableLiveData<OrderInvoiceListBean>()
    /**
     * Both callbacks default to no-ops, so a caller may pass only the ones it needs;
     * successCallBack receives result.data only after process has handled the result.
     */
    fun getListOrders(token:String,successCallBack: (List<OrderInvoiceListBean.Data>) -> Unit={},failedCallBack: () -> Unit={}){
        fire({
            val result=client.getListOrders(token)
            process(result)
            ThreadUtils.runOnUiThread {
                successCallBack(result.data)
            }
        },{
            // The failure callback goes through ThreadUtils.runOnUiThread just like the success
            // callback.
            ThreadUtils.runOnUiThread {
                failedCallBack()
            }
        })

    }
    var invoiceUserModel = SingleEventMutableLiveData<BaseModel>()

    fun saveOrUpdateInvoice(addInvoiceBean: AddInvoiceBean) {
        fire({
            val result=client.saveOrUpdateInvoice(addInvoiceBean)
            process(result)
            invoiceUserModel.postValue(result)
        })
    }

    var listBean = SingleEventMutableLiveData<InvoiceListBean>()
    /**
     * status may be null and is passed to client.listInvoice unchanged.
     */
    fun listInvoice(token: String, status: Int?) {
        fire({
            val result=client.listInvoice(token,status)
            process(result)
            listBean.postValue(result)
        })
    }
}
