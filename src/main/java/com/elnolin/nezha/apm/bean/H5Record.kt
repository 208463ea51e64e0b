/*
 * Describes an opened H5 page. It reuses PageRecord's fields with an empty pageHashName, adds the
 * URL query parameters and reports log type "h5". finishRecord passes it to LogManager and ignores
 * its key.
 */
package com.elnolin.nezha.apm.bean

import com.elnolin.nezha.apm.LogManager

/**
 * 功能: h5 页面打开监控
 */
class H5Record : PageRecord("") {
    var queryParams: String? = null

    override fun finishRecord(key: Any) {
        LogManager.add(this)
    }

    override val logType: String
        get() {
        return "h5"
    }

    override fun toString(): String {
        return "H5Record:{pageId=" + pageId + ", pageName" + pageName + ", " +
                "\n                            queryParams=" + queryParams + "}, \n                     " + SystemInfo + "\n                     " + AppInfo + "\n                     " + UserInfo
    }

    companion object {
        /**
         * url查询参数
         */
        const val KEY_QUERY_PARAMS = "query_params"
    }
}
