// Stand-in for okhttp-logging-interceptor (com.safframework.http.interceptor), which no registry here
// serves: only the members this app calls. Logs each request and its response through LogManager.
package com.safframework.http.interceptor

import cn.netdiscovery.http.interceptor.log.LogManager
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer
import java.io.IOException

object AndroidLoggingInterceptor {

    private const val TAG = "AndroidLoggingInterceptor"
    private const val MAX_BODY = 64L * 1024

    /** With [isDebug] false the interceptor passes calls on without logging. */
    @JvmStatic
    fun build(isDebug: Boolean): Interceptor = Interceptor { chain ->
        val request = chain.request()
        if (!isDebug) return@Interceptor chain.proceed(request)

        val sb = StringBuilder("--> ${request.method} ${request.url}\n")
        request.headers.forEach { (name, value) -> sb.append("$name: $value\n") }
        request.body?.let { body ->
            if (isText(body.contentType()) && !body.isOneShot()) {
                val buffer = Buffer()
                body.writeTo(buffer)
                sb.append(buffer.readUtf8()).append('\n')
            } else {
                sb.append("(${body.contentLength()}-byte body)\n")
            }
        }
        LogManager.d(TAG, sb.toString())

        val start = System.nanoTime()
        val response: Response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            LogManager.e(TAG, "<-- HTTP FAILED ${request.url}: $e")
            throw e
        }
        val tookMs = (System.nanoTime() - start) / 1_000_000
        val rb = StringBuilder("<-- ${response.code} ${response.message} ${response.request.url} (${tookMs}ms)\n")
        response.headers.forEach { (name, value) -> rb.append("$name: $value\n") }
        val contentType = response.body?.contentType()
        if (isText(contentType)) rb.append(response.peekBody(MAX_BODY).string())
        LogManager.d(TAG, rb.toString())
        response
    }

    private fun isText(type: MediaType?): Boolean =
        type != null && (type.type == "text" || type.subtype.contains("json") || type.subtype.contains("xml") ||
            type.subtype.contains("x-www-form-urlencoded"))
}
