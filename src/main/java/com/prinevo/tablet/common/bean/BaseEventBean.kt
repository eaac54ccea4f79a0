package com.prinevo.tablet.common.bean

/**
 * Universal EventBus payload: type names the event, data carries its argument (a JSON string, a
 * Uri, a message...), "" when none.
 */
class BaseEventBean(var type: String, var data: Any = "")
