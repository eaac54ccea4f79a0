package com.prinevo.tablet.mine.viewmodel

import com.prinevo.tablet.common.model.ListClassByContractModel
import com.prinevo.tablet.common.viewmodel.BaseVM

/**
 * The courses of the user's contracts (filled by listClassByContractRequest).
 */
class ContractVM : BaseVM() {
    var listClassByContractModel = ListClassByContractModel()
}
