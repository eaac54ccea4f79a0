package com.prinevo.tablet.common.model

/**
 * Nothing in the app reads this reply beyond status and message.
 */
class CategoryListModel : BaseModel()
