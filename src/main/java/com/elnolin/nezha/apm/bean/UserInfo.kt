/*
 * Exposes the logged-in user's ids for logs by reading them from the current NezhaConfig on every
 * access.
 */
package com.elnolin.nezha.apm.bean

import com.elnolin.nezha.apm.NezhaContext

/**
 * Describe: 登录用户信息，用于日志检索
 * 适用于同一个设备却有多个用户登录的场景
 */
object UserInfo {

  const val KEY_USER_ID = "user_id"
  const val KEY_ENTITY_ID = "entity_id"
  const val KEY_MOBILE = "mobile"

  /**
   * Each getter ignores its backing field, so the values are null until a config is present.
   */
  var userId: String? = null
    get() = NezhaContext.nezhaConfig?.userId
    private set

  var entityId: String? = null
    get() = NezhaContext.nezhaConfig?.entityId
    private set

  var mobile: String? = null
    get() = NezhaContext.nezhaConfig?.mobile
    private set

  override fun toString(): String {
    return "UserInfo:{userId=${userId},entityId=${entityId},mobile=${mobile}}"
  }
}
