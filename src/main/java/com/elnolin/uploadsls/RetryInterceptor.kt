/*
 * Retries an OkHttp call while its response is unsuccessful and returns the last response, whether
 * it succeeded or not.
 */
package com.elnolin.uploadsls

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class RetryInterceptor(private val maxRetry: Int = 3) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        var retryCnt = 0
        // retryCnt is checked before it is incremented, so with the default maxRetry of 3 the loop
        // can run 4 times, for up to 5 proceed calls.
        while (!response.isSuccessful && retryCnt <= maxRetry) {
            retryCnt++
            // release the failed response before retrying
            response.close()
            response = chain.proceed(request)
        }
        return response
    }
}
