/*
 * Sends APM records to an Aliyun Log Service logstore through the SLS Android producer, buffering
 * on disk under a path from createPersisPath. init resolves that path, then binds a token: a
 * restored SLSToken, or one fetched through SyncSLSToken. initClient builds the LogProducerClient
 * on first use and afterwards only swaps the credentials on the stored config. Each add overload
 * turns a record into a producer Log with the matching LogExt put extension and queues it. Until a
 * client exists, every add is a no-op, and an unauthorized send result loops back through
 * refreshToken into initClient.
 */
package com.elnolin.uploadsls

import android.util.Log
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.aliyun.sls.android.producer.LogProducerException
import com.aliyun.sls.android.producer.LogProducerResult
import com.elnolin.nezha.apm.LogPersistClient
import com.elnolin.nezha.apm.LogPrint
import com.elnolin.nezha.apm.NezhaContext
import com.elnolin.nezha.apm.bean.ActivityRecord
import com.elnolin.nezha.apm.bean.CustomRecord
import com.elnolin.nezha.apm.bean.FpsRecord
import com.elnolin.nezha.apm.bean.FragmentRecord
import com.elnolin.nezha.apm.bean.H5Record
import com.elnolin.nezha.apm.bean.HttpRecord
import com.elnolin.nezha.apm.utils.createPersisPath
import com.aliyun.sls.android.producer.Log as ProducerLog

internal class AliyunSLSClient : LogPersistClient {
    /**
     * Kept after creation so that a later token can be applied with resetSecurityToken instead of
     * building a new client.
     */
    private var config: LogProducerConfig? = null
    private var persistPath: String? = null
    /**
     * Stays null when the persist path is null or createClient throws; each add uses a safe call,
     * so records are dropped in that state.
     */
    private var client: LogProducerClient? = null

    /**
     * 初始化，日志路径和token
     */
    override fun init() {
        persistPath = createPersisPath()
        if (LogPrint.isDebug()) {
            LogPrint.e("sls log path = $persistPath")
        }
        // A null path skips token binding entirely, so no client is created by this call.
        if (persistPath != null) {
            bindClientToken()
        }
    }


    /**
     * 初始化SLS连接
     */
    private fun initClient(token: SLSToken) {
        if (LogPrint.isDebug()) {
            LogPrint.e(token.toString())
        }
        // The first token builds the client; every later token, for example one from refreshToken,
        // only resets the credentials on the stored config and keeps the same client instance.
        if (client == null) {
            try {
                client = createClient(token)
            } catch (e: LogProducerException) {
                e.printStackTrace()
                NezhaContext.errorCallback?.onCatchException(e)
            }
        } else {
            config?.resetSecurityToken(token.accessKeyId, token.accessKeySecret, token.securityToken)
        }
    }

    /**
     * 绑定token
     */
    private fun bindClientToken() {
        // The restored token is used when hasValue() is true; otherwise a new one is requested
        // through SyncSLSToken.
        SLSToken.restore()
        if (SLSToken.hasValue()) {
            initClient(SLSToken)
        } else {
            refreshToken()
        }
    }

    /**
     * 刷新token
     */
    internal fun refreshToken() {
        // Called by bindClientToken and by the send callback on unauthorized results. A successful
        // token goes through initClient. onRepeat means a request is already running, and errors
        // are only logged, so the client keeps its old credentials.
        SyncSLSToken.requestSLSToken(object : SLSTokenCallback {
            override fun onTokenSuccess(token: SLSToken) {
                initClient(token)
            }

            override fun onTokenError(message: String?) {
                Log.e("SyncSLSToken", "-------sync sls token error :　$message")
            }

            override fun onRepeat() {
                Log.e("SyncSLSToken", "-------sync sls token is running")
            }
        })
    }


    /**
     * 添加自定义日志
     */
    override fun add(record: CustomRecord) {
        // Each add overload builds a fresh producer Log, fills it with the LogExt put overload for
        // the record type, and passes it to addLog with 1 as the second argument; the overloads
        // below follow the same pattern.
        client?.addLog(ProducerLog().apply { put(record) }, 1)
    }


    /**
     * 添加http 日志
     */
    override fun add(record: HttpRecord) {
        client?.addLog(ProducerLog().apply { put(record) }, 1)
    }


    /**
     * 添加activity日志
     */
    override fun add(record: ActivityRecord) {
        client?.addLog(ProducerLog().apply { put(record) }, 1)
    }

    /**
     * 添加Fragment日志
     */
    override fun add(record: FragmentRecord) {
        client?.addLog(ProducerLog().apply { put(record) }, 1)
    }

    /**
     * 添加H5日志
     */
    override fun add(record: H5Record) {
        client?.addLog(ProducerLog().apply { put(record) }, 1)
    }

    /**
     *  添加fps日志
     */
    override fun add(record: FpsRecord) {
        client?.addLog(ProducerLog().apply { put(record) }, 1)
    }

    /**
     * 创建sls log 客户端
     */
    @Throws(LogProducerException::class)
    private fun createClient(token: SLSToken): LogProducerClient {
        // config is assigned before the client is built so that initClient can reset its token
        // later; the config?. calls below are needed because a mutable property cannot be smart
        // cast.
        config = LogProducerConfig(
            token.endpoint, token.project, token.logstore, token.accessKeyId, token.accessKeySecret, token.securityToken
        )
        // Every log sent by this client carries the __platform__ tag with the value android.
        config?.addTag("__platform__", "android")
        // upload limit
        config?.setPacketLogBytes(1024 * 1024) //1MB
        // upload limit
        config?.setPacketLogCount(1024) // 1024 logs
        // upload timeout
        config?.setPacketTimeout(3000) // 3000ms
        // cache size limit
        config?.setMaxBufferLimit(67108864) // 64MB
        // upload concurrent
        config?.setSendThreadCount(1) // 1 threads

        // enable log persistent
        config?.setPersistent(1)
        // new a file path to save log
        config?.setPersistentFilePath("$persistPath/log.dat")
        // force flush on every write
        config?.setPersistentForceFlush(1)
        // only ten log files can be generated
        config?.setPersistentMaxFileCount(10)
        // file size 1MB
        config?.setPersistentMaxFileSize(1024 * 1024)
        // max logs 65536
        config?.setPersistentMaxLogCount(65536)
        // The callback logs every send result; only a resultCode equal to the ordinal of
        // LOG_PRODUCER_SEND_UNAUTHORIZED triggers refreshToken.
        return LogProducerClient(config) { resultCode, reqId, errorMessage, logBytes, compressedBytes ->
            LogPrint.d("SLS msg: resultCode = " + LogProducerResult.fromInt(resultCode) + " reqId = " + reqId + ", errorMessage = " + errorMessage + ", logBytes = " + logBytes + ", compressedBytes = " + compressedBytes)
            if (resultCode == LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED.ordinal) {
                refreshToken()
            }
        }
    }

    /**
     * 销毁logProducer
     */
    override fun destroyClient() {
        // Only the producer is destroyed; client and config stay assigned.
        client?.destroyLogProducer()
    }
}
