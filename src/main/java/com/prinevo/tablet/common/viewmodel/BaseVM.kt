/*
 * Gives view models a shared way to run network calls on the IO dispatcher, and keeps two lazily
 * built Retrofit Api services in the companion object that differ only in their OkHttp timeouts
 * (30 s and 3 s). Both OkHttp clients pass every request through one interceptor. It adds no-cache
 * headers, may swap scheme, host and port for a replacement base URL in debug mode, and clears
 * every cached client after a 502 or a backup-URL request. Failures caught by fire, and by
 * fireImage's default catch block, go to handleRequestException. For connection-type messages it
 * also clears the clients, sets isNewURL and posts TRANSLATION_IP. While isNewURL is true in debug
 * mode, the next successful response's data field becomes the new replacement base URL, and the
 * next read of client or clientImage rebuilds on cleared instances.
 */
package com.prinevo.tablet.common.viewmodel

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.netdiscovery.http.interceptor.log.LogManager
import cn.netdiscovery.http.interceptor.log.LogProxy

import com.hjq.toast.ToastUtils
import com.safframework.http.interceptor.AndroidLoggingInterceptor
import com.prinevo.tablet.common.bean.BaseEventBean
import com.prinevo.tablet.common.model.BaseModel
import com.prinevo.tablet.common.net.Api
import com.prinevo.tablet.common.utils.AppUtil
import com.zjy.xbase.net.RetrofitClient
import com.zjy.xbase.utils.AppUtils
import com.zjy.xbase.utils.LogUtils
import com.zjy.xbase.utils.SPUtils

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ConnectionPool
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Open so concrete view models inherit fire, fireImage and process; it has no instance state, and
 * everything shared lives in the companion object.
 */
open class BaseVM : ViewModel() {

    /**
     * Classifies a failure by substrings of its message. Messages with timeout, Connection reset,
     * failed to connect to, 405 or 502 set isNewURL, drop all cached clients and post
     * TRANSLATION_IP, then toast and log below. A null message matches no branch and toasts the
     * text null.
     */
    private fun handleRequestException(e: Throwable) {
        when {
            // Matches are case-sensitive and checked in order, so a message containing both
            // timeout and 502 takes this first branch, while a capitalised Timeout falls through
            // to else.
            e.message?.contains("timeout") == true -> {
                isNewURL = true
                resetOkHttpClient()
                EventBus.getDefault().post(BaseEventBean("TRANSLATION_IP"))
            }

            e.message?.contains("Connection reset") == true -> {
                isNewURL = true
                resetOkHttpClient()
                EventBus.getDefault().post(BaseEventBean("TRANSLATION_IP"))
            }

            e.message?.contains("failed to connect to") == true -> {
                isNewURL = true
                resetOkHttpClient()
                EventBus.getDefault().post(BaseEventBean("TRANSLATION_IP"))
            }

            e.message?.contains("405") == true -> {
                isNewURL = true
                resetOkHttpClient()
                EventBus.getDefault().post(BaseEventBean("TRANSLATION_IP"))
            }

            e.message?.contains("502") == true -> {
                isNewURL = true
                resetOkHttpClient()
                EventBus.getDefault().post(BaseEventBean("TRANSLATION_IP"))
            }

            else -> {
                ToastUtils.show(e.message.toString())
                LogUtils.e(e)
                // Returning here skips the shared toast and log below, so an unmatched error is
                // shown exactly once.
                return
            }
        }
        // Reached only from the five reconnect branches, after the clients have already been
        // cleared.
        ToastUtils.show(e.message.toString())
        LogUtils.e(e)
    }

    /**
     * Launches tryBlock on the IO dispatcher in viewModelScope, so the work is cancelled with the
     * view model. A failure runs the caller's catchBlock first and then handleRequestException, so
     * reconnect handling happens even when a catchBlock is supplied. finallyBlock runs on success,
     * failure and cancellation; its default posts CLOSE_WAITING_DIALOG.
     */
    @Deprecated("推荐使用requestWithResult扩展方法+MutableResult<RequestState<T>>+processRequestState方法处理数据")
    fun fire(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(Throwable) -> Unit = { },
        finallyBlock: suspend CoroutineScope.() -> Unit = {
            EventBus.getDefault().post(BaseEventBean("CLOSE_WAITING_DIALOG"))
        },
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                tryBlock()
            } catch (e: Throwable) {
                // Cancellation of the scope arrives as CancellationException and is neither passed
                // to catchBlock nor shown to the user.
                if (e !is CancellationException) {
                    catchBlock(e)
                    handleRequestException(e)
                }
            } finally {
                finallyBlock()
            }
        }
    }

    /**
     * Same launch pattern as fire, but handleRequestException is only the default catchBlock, so a
     * caller passing its own catchBlock replaces the reconnect handling instead of adding to it.
     * The method picks no service itself; tryBlock decides whether client or clientImage is
     * called.
     */
    @Deprecated("推荐使用requestWithResult扩展方法+MutableResult<RequestState<T>>+processRequestState方法处理数据")
    fun fireImage(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(Throwable) -> Unit = { handleRequestException(it) },
        finallyBlock: suspend CoroutineScope.() -> Unit = {
            EventBus.getDefault().post(BaseEventBean("CLOSE_WAITING_DIALOG"))
        },
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                tryBlock()
            } catch (e: Throwable) {
                if (e !is CancellationException) {
                    catchBlock(e)
                }
            } finally {
                finallyBlock()
            }
        }
    }

    /**
     * Acts only when status is the string 1; any other status posts nothing. A message containing
     * the login-expired text posts RE_LOGIN, anything else posts SHOW_ERR_MSG, and both events
     * carry the server message.
     */
    @Deprecated("推荐使用requestWithResult扩展方法+MutableResult<RequestState<T>>+processRequestState方法处理数据")
    fun process(baseModel: BaseModel) {
        if (baseModel.status == "1") {
            EventBus.getDefault().post(
                BaseEventBean(
                    if (baseModel.message.contains("登录过期")) {
                        "RE_LOGIN"
                    } else {
                        "SHOW_ERR_MSG"
                    },
                    baseModel.message
                )
            )
        }
    }

    /**
     * State here is shared by every BaseVM subclass in the process, so a reset triggered by one
     * view model rebuilds the clients used by all of them.
     */
    companion object {
        /**
         * Starts true so the first successful debug-mode response supplies a replacement base URL;
         * handleRequestException sets it again and the interceptor clears it once a URL is stored.
         */
        var isNewURL = true
        private var innerClient: Api? = null
        private var innerClientImage: Api? = null
        private var defaultOkHttpClient: OkHttpClient? = null
        private var defaultOkHttpBuilder: OkHttpClient.Builder? = null
        private var defaultOkHttpClientImage: OkHttpClient? = null

        /**
         * Runs when BaseVM is first loaded, before any client exists, routing the logging
         * library's output into LogUtils; debug lines also go to Logcat at error priority under
         * the fixed tag.
         */
        init {
            LogManager.logProxy(object : LogProxy {
                override fun d(tag: String, msg: String) {
                    Log.e("日志输出----->>>>>>", "$msg------tag...>>>$tag")
                    LogUtils.d(msg)
                }

                override fun e(tag: String, msg: String) {
                    LogUtils.e(msg)
                }

                override fun i(tag: String, msg: String) {
                    LogUtils.i(msg)
                }

                override fun w(tag: String, msg: String) {
                    LogUtils.w(msg)
                }
            })
        }

        /**
         * Builds the Retrofit service on first read and again after resetOkHttpClient, using the
         * 30-second client and BASE_URL_API. The getter and resetOkHttpClient both lock the
         * companion, so a reset cannot interleave with a rebuild.
         */
        val client: Api//Retrofit请求服务
            @Synchronized get() {
                if (innerClient == null) {
                    innerClient = RetrofitClient.getService(
                        getDefaultOkHttpClient(),
                        Api::class.java,
                        Api.BASE_URL_API
                    )
                }
                // The field was assigned under the same lock just above, so no reset can null it
                // before this read.
                return innerClient!!
            }

        /**
         * Same as client but backed by the 3-second client, so calls fail fast; it targets the
         * same base URL.
         */
        val clientImage: Api//Retrofit请求服务
            @Synchronized get() {
                if (innerClientImage == null) {
                    innerClientImage = RetrofitClient.getService(
                        getDefaultOkHttpClientImage(),
                        Api::class.java,
                        Api.BASE_URL_API
                    )
                }
                return innerClientImage!!
            }

        /**
         * Keeps at most one idle connection for one second. Both clients use this pool, and it
         * outlives resetOkHttpClient, which only evicts its connections.
         */
        private val customConnectionPool = ConnectionPool(1, 1, TimeUnit.SECONDS)

        /**
         * Returns a fresh builder on each call; callers add their own timeouts. Failed connections
         * are not retried, so a dead host surfaces at once as an exception that
         * handleRequestException can act on.
         */
        private fun getOkHttpBuilder(): OkHttpClient.Builder {
            return OkHttpClient.Builder()
                .cache(null) // 禁用缓存
                .connectionPool(customConnectionPool) // 设置连接池
                .retryOnConnectionFailure(false) // 不自动重试连接失败
                .addInterceptor(AndroidLoggingInterceptor.build(AppUtils.isAppDebug(AppUtils.getAppPackageName()))) // 添加日志拦截器
                .addInterceptor(object : Interceptor {
                    // The logging interceptor was added first, so it sees each request before
                    // these headers and the URL swap are applied.
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val originalRequest = chain.request()
                        
                        // 创建请求，禁用缓存
                        var newRequest: Request = originalRequest.newBuilder()
                            .header("Cache-Control", "no-cache, no-store, must-revalidate") // 禁用缓存
                            .header("Pragma", "no-cache") // 禁用缓存
                            .header("Expires", "0") // 立即过期
                            .header("Connection", "close") // 立即关闭连接
                            .build()
                        
                        // 处理动态URL替换
                        val debugModeBean = AppUtil.getDebugModeBean()
                        Log.e("DEBUG", "调试模式状态: ${debugModeBean.isDebugMode}")
                        Log.e("DEBUG", "替换URL: ${debugModeBean.replaceBaseUrl}")
                        
                        if (debugModeBean.isDebugMode) {
                            // 只替换协议、主机和端口，保留路径和请求头
                            val newHttpUrl = debugModeBean.replaceBaseUrl.toHttpUrlOrNull()
                            // toHttpUrlOrNull gives null for a blank or malformed replacement, and
                            // the request then keeps its original address.
                            if (newHttpUrl != null) {
                                Log.e("DEBUG", "开始替换URL:")
                                Log.e("DEBUG", "原始URL: ${newRequest.url}")
                                Log.e("DEBUG", "目标URL: $newHttpUrl")
                                
                                // Only scheme, host and port are copied. For example, https, host
                                // A, path /a/b?x=1, with a replacement of http, host B, port 8080,
                                // is sent to http, host B, port 8080, path /a/b?x=1.
                                val newUrl = newRequest.url.newBuilder()
                                    .scheme(newHttpUrl.scheme)
                                    .host(newHttpUrl.host)
                                    .port(newHttpUrl.port)
                                    .build()
                                newRequest = newRequest.newBuilder().url(newUrl).build()
                                
                                Log.e("DEBUG", "最终请求URL: ${newRequest.url}")
                            }
                        }
                        
                        // 执行请求
                        val response = chain.proceed(newRequest)
                        
                        // 记录响应信息
                        Log.e("DEBUG", "响应码: ${response.code}")
                        Log.e("DEBUG", "响应体长度: ${response.body?.contentLength()}")
                        Log.e("DEBUG", "响应头: ${response.headers}")
                        
                        // 如果是502错误或者URL包含BASE_URL_BACKUP，重置OkHttpClient和连接池
                        if (response.code == 502 || newRequest.url.toString().contains(Api.BASE_URL_BACKUP)) {
                            resetOkHttpClient()
                            EventBus.getDefault().post(BaseEventBean("TRANSLATION_IP"))
                            return response.newBuilder()
                                .header("Cache-Control", "no-cache, no-store, must-revalidate")
                                .header("Pragma", "no-cache")
                                .header("Expires", "0")
                                .build()
                        }

                        // 构建新的响应对象，禁用缓存
                        val newResponse = response.newBuilder()
                            .header("Cache-Control", "no-cache, no-store, must-revalidate") // 禁用缓存
                            .header("Pragma", "no-cache") // 禁用缓存
                            .header("Expires", "0") // 立即过期
                            .build()

                        // 记录响应体内容
                        if (newResponse.isSuccessful && newResponse.body != null) {
                            // peekBody copies up to 1 MiB without consuming the real body, so the
                            // caller can still read all of it; only this copy is cut short.
                            val responseBody = newResponse.peekBody(1024*1024).string()
                            // 如果调试模式开启，则解析响应体
                            if (AppUtil.getDebugModeBean().isDebugMode) {
                                // Parses only the first successful response after isNewURL is set.
                                // Its JSON data field is stored in memory and through SPUtils,
                                // GET_STATE_EVENT is posted and the flag cleared. A body that is
                                // not a JSON object, or lacks data, throws JSONException, which is
                                // logged and leaves the flag set for the next response.
                                if (isNewURL) {
                                    try {
                                        val jsonObject = JSONObject(responseBody)
                                        // The new address takes effect from the next request,
                                        // since this one already used the value read earlier in
                                        // intercept.
                                        AppUtil.getDebugModeBean().replaceBaseUrl = jsonObject.get("data").toString()
                                        SPUtils.getInstance().put("REPLACE_API_BASE_URL_KEY", jsonObject.get("data").toString())
                                        EventBus.getDefault().post(BaseEventBean("GET_STATE_EVENT"))
                                        isNewURL = false
                                    } catch (e: JSONException) {
                                        LogUtils.e("解析响应体失败", e)
                                    }
                                }
                            }
                            Log.e("DEBUG", "响应体内容: $responseBody")
                        }
                        
                        return newResponse
                    }
                })
        }

        /**
         * Built lazily and cached until resetOkHttpClient; only the client getter calls it, while
         * holding the companion lock.
         */
        private fun getDefaultOkHttpClient(): OkHttpClient {
            if (defaultOkHttpClient == null) {
                defaultOkHttpClient = getOkHttpBuilder()
                    .connectTimeout(30, TimeUnit.SECONDS)  // 连接超时时间为30秒
                    .readTimeout(30, TimeUnit.SECONDS)    // 读取超时时间为30秒
                    .writeTimeout(30, TimeUnit.SECONDS)   // 写入超时时间为30秒
                    .build()
            }
            return defaultOkHttpClient!!
        }

        /**
         * Built lazily like the default client; only the clientImage getter reaches it.
         */
        private fun getDefaultOkHttpClientImage(): OkHttpClient {
            if (defaultOkHttpClientImage == null) {
                defaultOkHttpClientImage = getOkHttpBuilder()
                    .connectTimeout(3, TimeUnit.SECONDS)  // 连接超时时间为3秒
                    .readTimeout(3, TimeUnit.SECONDS)    // 读取超时时间为3秒
                    .writeTimeout(3, TimeUnit.SECONDS)   // 写入超时时间为3秒
                    .build()
            }
            return defaultOkHttpClientImage!!
        }

        /**
         * Nulls every cached instance so the next client or clientImage read builds new OkHttp and
         * Retrofit objects, and evicts idle pooled connections. Calls already running keep their
         * old client.
         */
        @Synchronized
        fun resetOkHttpClient() {
            // 重置所有客户端实例
            defaultOkHttpBuilder = null
            defaultOkHttpClient = null
            defaultOkHttpClientImage = null
            innerClient = null
            innerClientImage = null
            // 清空连接池
            customConnectionPool.evictAll()
            Log.e("DEBUG", "OkHttpClient已重置，连接池已清空")
        }
    }
}
