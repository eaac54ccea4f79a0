/*
 * Groups the fields of one course invoice record into a mutable holder that is compared and copied
 * by value.
 */
package com.prinevo.tablet.common.bean

/**
 * Only courseImg and invoicePrice reject null, so both must always be supplied.
 */
data class AddInvoiceBean(
    //课程购买编号
    var userBuyCourseId: String?,
    //课程名称
    var courseName: String?,
    //订单号
    var ordersId: String?,
    var ordersNo: String?,
    //封面
    var courseImg: String,
    //开票金额
    var invoicePrice: Double,
    var token: String?,
    //开票方式
    var invoiceType: Int?,
    //发票抬头
    var invoiceRise: String?,
    //发票纳税人识别号
    var invoicePayTaxesNumber: String?,
    var id: String?,
    var isdelete: Int?
)
