// Stand-in for okhttp-logging-interceptor's log routing (cn.netdiscovery.http.interceptor.log), which no
// registry here serves: only the members this app calls.
package cn.netdiscovery.http.interceptor.log

import android.util.Log

/** Routes the interceptor's lines to the LogProxy the app set, or to Logcat before one is set. */
object LogManager {

    @Volatile
    private var proxy: LogProxy? = null

    @JvmStatic
    fun logProxy(proxy: LogProxy) {
        this.proxy = proxy
    }

    internal fun d(tag: String, msg: String) {
        proxy?.d(tag, msg) ?: Log.d(tag, msg)
    }

    internal fun e(tag: String, msg: String) {
        proxy?.e(tag, msg) ?: Log.e(tag, msg)
    }
}
