/*
 * Holds upload and identity settings in one process-wide singleton. A Builder starts from a copy
 * of the singleton's current values and gathers changes through chained setters. Its build writes
 * them back into that same singleton and returns it, so every reader sees the change at once and a
 * later build overwrites an earlier one. Common params live in a separate concurrent map that
 * builds never touch.
 */
package com.elnolin.nezha.apm

import java.util.concurrent.ConcurrentHashMap

object NezhaConfig {
    var appId: String? = null
        private set
    var userId: String? = null
        private set
    var entityId: String? = null
        private set
    var deviceId: String? = null
        private set
    var mobile: String? = null
        private set
    var client: LogPersistClient? = null
        private set
    var enableUpload = true
        private set
    var enableFps = true
        private set
    /**
     * The default limit is 1024 × 400 = 409600; a Builder changes it only through
     * postParamSizeLimit.
     */
    var postParamSizeLimit: Long = 1024 * 400
        private set
    var errorCallback: NezhaErrorCallback? = null
        private set
    var uploadSdCardSize = false
        private set
    /**
     * The map is created on first use, and being concurrent, params can be added from any thread
     * while others iterate.
     */
    private val commonParamsMap: ConcurrentHashMap<String, String> by lazy { ConcurrentHashMap<String, String>() }

    /**
     * Returns the live map itself, typed read-only, so readers see later additions rather than a
     * snapshot.
     */
    val commonParams: Map<String, String>
        get() = commonParamsMap

    fun newBuilder() = Builder(this)

    /**
     * A pair with a null key or null value is dropped silently, and an existing key is replaced.
     * Returns the singleton so calls can be chained.
     */
    fun addCommonParam(key: String?, value: String?): NezhaConfig {
        if (key != null && value != null) {
            commonParamsMap[key] = value
        }
        return this;
    }

    class Builder(nezhaConfig: NezhaConfig) {
        private var appId: String? = null
        private var userId: String? = null
        private var entityId: String? = null
        private var deviceId: String? = null
        private var mobile: String? = null
        private var client: LogPersistClient? = null
        private var enableUpload = true
        private var enableFps = true
        /**
         * This zero never survives, because the init block below copies the singleton's current
         * limit over it.
         */
        private var postParamSizeLimit: Long = 0
        private var errorCallback: NezhaErrorCallback? = null
        private var uploadSdCardSize = false

        /**
         * Seeding from the current values means a builder that sets only one field leaves every
         * other field as it was.
         */
        init {
            appId = nezhaConfig.appId
            userId = nezhaConfig.userId
            entityId = nezhaConfig.entityId
            deviceId = nezhaConfig.deviceId
            mobile = nezhaConfig.mobile
            client = nezhaConfig.client
            enableUpload = nezhaConfig.enableUpload
            enableFps = nezhaConfig.enableFps
            postParamSizeLimit = nezhaConfig.postParamSizeLimit
            errorCallback = nezhaConfig.errorCallback
            uploadSdCardSize = nezhaConfig.uploadSdCardSize
        }

        fun setAppId(appId: String?): Builder {
            this.appId = appId
            return this
        }

        fun setMobile(mobile: String?): Builder {
            this.mobile = mobile
            return this
        }

        fun setUserId(userId: String?): Builder {
            this.userId = userId
            return this
        }

        fun setEntityId(entityId: String?): Builder {
            this.entityId = entityId
            return this
        }

        fun setDeviceId(deviceId: String?): Builder {
            this.deviceId = deviceId
            return this
        }

        fun setClient(client: LogPersistClient): Builder {
            this.client = client
            return this
        }

        fun enableUpload(enable: Boolean): Builder {
            enableUpload = enable
            return this
        }

        fun errorCallback(errorCallback: NezhaErrorCallback): Builder {
            this.errorCallback = errorCallback
            return this
        }

        fun postParamSizeLimit(limitSize: Long): Builder {
            postParamSizeLimit = limitSize
            return this
        }

        fun uploadSdCardSize(uploadSdCardSize: Boolean): Builder {
            this.uploadSdCardSize = uploadSdCardSize
            return this
        }

        /**
         * Values are copied in place onto the singleton rather than into a new instance, so the
         * returned object is the same one newBuilder was called on.
         */
        fun build(): NezhaConfig {
            NezhaConfig.apply {
                this.appId = this@Builder.appId
                this.userId = this@Builder.userId
                this.entityId = this@Builder.entityId
                this.deviceId = this@Builder.deviceId
                this.mobile = this@Builder.mobile
                this.client = this@Builder.client
                this.enableUpload = this@Builder.enableUpload
                this.errorCallback = this@Builder.errorCallback
                this.postParamSizeLimit = this@Builder.postParamSizeLimit
                this.uploadSdCardSize = this@Builder.uploadSdCardSize
            }
            return NezhaConfig
        }
    }
}
