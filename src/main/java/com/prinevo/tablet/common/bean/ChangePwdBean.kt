/*
 * Mutable value holder for the inputs of a password change.
 */
package com.prinevo.tablet.common.bean

/**
 * Only mobile and password must be non-null; all other fields accept null.
 */
data class ChangePwdBean(var mobile: String,
                         var password: String,
                         var verification: String?,
                         var oldPassword: String?,
                         var companyId: String?,
                         var token: String?)
