/*
 * Abstract base for page stay-time records, keyed by pageHashName; enter, exit and show times are
 * plain mutable fields, and logType is fixed to page.
 */
package com.elnolin.nezha.apm.bean

/**
 * Describe: 页面停留时长
 */
abstract class PageRecord (
  // 页面唯一标识
  val pageHashName: String) : Record<Any>() {

  companion object {

    const val PAGE_STATUS_ENTER = "enter"
    const val PAGE_STATUS_EXIT = "exit"
    const val PAGE_STATUS_DESTROY = "destroy"

    const val KEY_PAGE_ID = "page_id"
    const val KEY_PAGE_NAME = "page_name"
    const val KEY_PAGE_INSTANCE = "page_instance"
    const val KEY_ENTER_TIME = "enter_time"
    const val KEY_EXIT_TIME = "exit_time"
    const val KEY_SHOW_TIME = "show_time"
    const val KEY_PAGE_STATUS = "page_status"

    /**
     * Joins the class simple name and the hex hashCode; for example, a MainActivity whose hashCode
     * is 255 gives MainActivity@ff.
     */
    fun getPageHashName(page: Any): String {
      return page.javaClass.simpleName + "@" + Integer.toHexString(page.hashCode())
    }
  }

  var enterTime = 0L
  var exitTime = 0L
  var pageId: String? = null
  var pageName: String? = null
  var pageStatus: String? = null
  var showTime = 0L

  override val logType: String
    get() = "page"
}
