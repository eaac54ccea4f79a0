// Part of the stand-in for xbase (com.zjy.xbase, a private library no registry here serves): how BaseActivity
// and BaseFragment find the binding class their subclass names and call its static inflate.
package com.zjy.xbase

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * Calls the static `inflate` of the binding class that [screen]'s class (or a superclass) gives as a type
 * argument, e.g. ActivityServerBinding for `ServerActivity : XActivity<ActivityServerBinding>`.
 */
internal fun inflateBinding(screen: Any, bindingBase: Class<*>, parameterTypes: Array<Class<*>>, vararg args: Any?): Any {
    var cls: Class<*>? = screen.javaClass
    while (cls != null) {
        val type = cls.genericSuperclass
        if (type is ParameterizedType) {
            val bindingClass = type.actualTypeArguments.firstOrNull { it is Class<*> && bindingBase.isAssignableFrom(it) }
            if (bindingClass != null) {
                try {
                    return (bindingClass as Class<*>).getMethod("inflate", *parameterTypes).invoke(null, *args)!!
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
            }
        }
        cls = cls.superclass
    }
    throw IllegalStateException("${screen.javaClass.name} names no ${bindingBase.simpleName} type")
}
