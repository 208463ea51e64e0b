package com.elnolin.gateway.sign

import android.content.Context

/**
 * What the gateway signing needs: app key and secret, device id, environment and the application
 * context. Single shared instance: the Builder writes back into this object.
 */
object SignParams {
    var deviceId: String? = null
        private set
    var appKey: String? = null
        private set
    var appSecret: String? = null
        private set
    var env: String? = null
        private set
    var context: Context? = null
        private set

    /**
     * The builder starts from the current values, so fields not set keep what they had.
     */
    fun newBuilder() = Builder(this)

    class Builder(signParams: SignParams) {
        private var deviceId: String? = signParams.deviceId
        private var appKey: String? = signParams.appKey
        private var appSecret: String? = signParams.appSecret
        private var env: String? = signParams.env
        private var context: Context? = signParams.context

        fun setDeviceId(deviceId: String?): Builder {
            this.deviceId = deviceId
            return this
        }

        fun setAppKey(appKey: String?): Builder {
            this.appKey = appKey
            return this
        }

        fun setAppSecret(appSecret: String?): Builder {
            this.appSecret = appSecret
            return this
        }

        fun setEnv(env: String?): Builder {
            this.env = env
            return this
        }

        fun setContext(context: Context?): Builder {
            this.context = context?.applicationContext ?: context
            return this
        }

        fun build(): SignParams {
            SignParams.apply {
                this.deviceId = this@Builder.deviceId
                this.appKey = this@Builder.appKey
                this.appSecret = this@Builder.appSecret
                this.env = this@Builder.env
                this.context = this@Builder.context
            }
            return SignParams
        }
    }
}
