package com.prinevo.tablet.common.viewmodel

/**
 * View model of the change-password screen (variable vm of activity_modify_pwd).
 */
class ModifyPwdVM : BaseVM()
