package com.prinevo.tablet.common.model

/**
 * Reply of api/league/single/gongzhonghao: the company's contact data, its WeChat app
 * (xweixinInformation) and payment settings, copied into InitDataBean.
 */
data class GongZhongHaoModel(
    var data: Data = Data()
) : BaseModel() {
    data class Data(
        var address: String = "",
        var companyPhone: String = "",
        var emails: String = "",
        var merchantKey: String = "",
        var isAliPayInstall: String = "",
        var internetContentProvider: String = "",
        var xweixinInformation: XweixinInformation = XweixinInformation()
    ) {
        data class XweixinInformation(
            var appappId: String = "",
            var appappsecret: String = ""
        )
    }
}
