// Stand-in for okhttp-logging-interceptor's log routing (cn.netdiscovery.http.interceptor.log), which no
// registry here serves: only the members this app calls.
package cn.netdiscovery.http.interceptor.log

/** Where AndroidLoggingInterceptor's lines go once set through LogManager.logProxy. */
interface LogProxy {
    fun e(tag: String, msg: String)
    fun w(tag: String, msg: String)
    fun i(tag: String, msg: String)
    fun d(tag: String, msg: String)
}
