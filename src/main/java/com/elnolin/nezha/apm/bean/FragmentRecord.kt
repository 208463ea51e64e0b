/*
 * Records timestamps around each Fragment lifecycle callback, including onCreateView,
 * onViewCreated, onActivityCreated and onDestroyView, and turns them into per-phase costs. Every
 * callback gets a Begin and an End method that stamp System.currentTimeMillis(), and each cost
 * method subtracts its pair. onResumeBegin, onPauseEnd and onDestroyEnd also fill the inherited
 * enterTime, showTime, exitTime and pageStatus and hand the record to LogManager. onDestroyEnd
 * goes through finishRecord, which first removes the entry for pageHashName from
 * ActivityRecordManager, the same registry ActivityRecord uses.
 */
package com.elnolin.nezha.apm.bean

import com.elnolin.nezha.apm.ActivityRecordManager
import com.elnolin.nezha.apm.LogManager

/**
 * 功能: Fragment生命周期记录
 */
class FragmentRecord(pageHashName: String) : PageRecord(pageHashName) {
    /**
     * Fragment被创建开始时间
     */
    var createBeginTime = 0L
        /**
         * Begin times have public getters, but only this class writes them; the matching end times
         * are private and feed only the cost and show-time calculations.
         */
        private set

    /**
     * Fragment被创建结束时间
     */
    private var createEndTime = 0L

    /**
     * Fragment从方法 onStart 到 onStop 开始时间
     */
    var startBeginTime = 0L
        private set

    /**
     * Fragment从方法 onStart 到 onStop 结束时间
     */
    private var startEndTime = 0L

    /**
     * Fragment从方法 onResume 到 onPause 开始时间
     */
    var resumeBeginTime = 0L
        private set

    /**
     * Fragment从方法 onResume 到 onPause 结束时间
     */
    private var resumeEndTime = 0L

    /**
     * Fragment方法 onPause 开始时间
     */
    var pauseBeginTime = 0L
        private set

    /**
     * Fragment方法 onPause 结束时间
     */
    private var pauseEndTime = 0L

    /**
     * Fragment方法 onStop 开始时间
     */
    var stopBeginTime = 0L
        private set

    /**
     * Fragment方法 onStop 结束时间
     */
    private var stopEndTime = 0L

    /**
     * Fragment方法 onDestroy 开始时间
     */
    var destroyBeginTime = 0L
        private set

    /**
     * Fragment方法 onDestroy 结束时间
     */
    private var destroyEndTime = 0L

    /**
     * Fragment方法 onDestroyView 开始时间
     */
    var destroyViewBeginTime = 0L
        private set

    /**
     * Fragment方法 onDestroyView 结束时间
     */
    private var destroyViewEndTime = 0L

    /**
     * Fragment方法 onCreateView 开始时间
     */
    var createViewBeginTime = 0L
        private set

    /**
     * Fragment方法 onCreateView 结束时间
     */
    private var createViewEndTime = 0L

    /**
     * Fragment方法 onViewCreated 开始时间
     */
    var viewCreatedBeginTime = 0L
        private set

    /**
     * Fragment方法 onViewCreated 结束时间
     */
    private var viewCreatedEndTime = 0L

    /**
     * Fragment方法 onActivityCreated 开始时间
     */
    var activityCreatedBeginTime = 0L
        private set

    /**
     * Fragment方法 onActivityCreated 结束时间
     */
    private var activityCreatedEndTime = 0L
    /**
     * Returns -1 until onCreateEnd has stamped an end time (it is still 0), otherwise end minus
     * begin, e.g. 2000 and 2040 give 40 ms; every cost method below uses the same rule for its
     * pair.
     */
    fun createCost(): Long {
        return if (createEndTime <= 0) -1 else createEndTime - createBeginTime
    }

    fun startCost(): Long {
        return if (startEndTime <= 0) -1 else startEndTime - startBeginTime
    }

    fun resumeCost(): Long {
        return if (resumeEndTime <= 0) -1 else resumeEndTime - resumeBeginTime
    }

    fun pauseCost(): Long {
        return if (pauseEndTime <= 0) -1 else pauseEndTime - pauseBeginTime
    }

    fun stopCost(): Long {
        return if (stopEndTime <= 0) -1 else stopEndTime - stopBeginTime
    }

    /**
     * Covers only onDestroyView; the onDestroy phase is measured separately by destroyCost.
     */
    fun destroyViewCost(): Long {
        return if (destroyViewEndTime <= 0) -1 else destroyViewEndTime - destroyViewBeginTime
    }

    fun destroyCost(): Long {
        return if (destroyEndTime <= 0) -1 else destroyEndTime - destroyBeginTime
    }

    fun createViewCost(): Long {
        return if (createViewEndTime <= 0) -1 else createViewEndTime - createViewBeginTime
    }

    fun viewCreatedCost(): Long {
        return if (viewCreatedEndTime <= 0) -1 else viewCreatedEndTime - viewCreatedBeginTime
    }

    fun activityCreatedCost(): Long {
        return if (activityCreatedEndTime <= 0) -1 else activityCreatedEndTime - activityCreatedBeginTime
    }

    /**
     * Holds the last value set by onPauseEnd, or 0 after onResumeBegin clears it; onDestroyEnd
     * does not update it.
     */
    fun pageShowTime(): Long {
        return showTime
    }

    fun onCreateBegin() {
        createBeginTime = System.currentTimeMillis()
    }

    fun onCreateEnd() {
        createEndTime = System.currentTimeMillis()
    }

    fun onStartBegin() {
        startBeginTime = System.currentTimeMillis()
    }

    fun onStartEnd() {
        startEndTime = System.currentTimeMillis()
    }

    fun onResumeBegin() {
        resumeBeginTime = System.currentTimeMillis()
        // The resume begin stamp becomes the enter time and is the start point for showTime in
        // onPauseEnd.
        enterTime = resumeBeginTime
        // showTime is cleared so the enter entry logged below does not repeat the previous visit's
        // duration; exitTime is left as it was.
        showTime = 0
        pageStatus = "enter"
        //页面进入日志在页面进入的时候就打印出来
        LogManager.add(this)
    }

    fun onResumeEnd() {
        resumeEndTime = System.currentTimeMillis()
    }

    fun onPauseBegin() {
        pauseBeginTime = System.currentTimeMillis()
    }

    fun onPauseEnd() {
        pauseEndTime = System.currentTimeMillis()
        // Example: resume began at 20000 and pause ended at 21800, so showTime is 1800; it falls
        // back to 0 if onResumeBegin never ran.
        showTime = if (resumeBeginTime > 0) pauseEndTime - resumeBeginTime else 0
        exitTime = pauseEndTime
        pageStatus = "exit"
        // Each pause makes its own call to LogManager.add, separate from the destroy call made
        // through finishRecord.
        LogManager.add(this)
    }

    fun onStopBegin() {
        stopBeginTime = System.currentTimeMillis()
    }

    fun onStopEnd() {
        stopEndTime = System.currentTimeMillis()
    }

    fun onDestroyBegin() {
        destroyBeginTime = System.currentTimeMillis()
    }

    fun onDestroyEnd() {
        destroyEndTime = System.currentTimeMillis()
        // Only exitTime and pageStatus change here; showTime keeps the value from the last
        // onPauseEnd.
        exitTime = destroyEndTime
        pageStatus = "destroy"
        //页面销毁需要手动触发日志打印
        finishRecord(pageHashName)
    }

    fun onDestroyViewBegin() {
        destroyViewBeginTime = System.currentTimeMillis()
    }

    fun onDestroyViewEnd() {
        destroyViewEndTime = System.currentTimeMillis()
    }

    fun onCreateViewBegin() {
        createViewBeginTime = System.currentTimeMillis()
    }

    fun onCreateViewEnd() {
        createViewEndTime = System.currentTimeMillis()
    }

    fun onViewCreatedBegin() {
        viewCreatedBeginTime = System.currentTimeMillis()
    }

    fun onViewCreatedEnd() {
        viewCreatedEndTime = System.currentTimeMillis()
    }

    fun onActivityCreatedBegin() {
        activityCreatedBeginTime = System.currentTimeMillis()
    }

    fun onActivityCreatedEnd() {
        activityCreatedEndTime = System.currentTimeMillis()
    }

    /**
     * Removes the ActivityRecordManager entry under key.toString() and then passes this record to
     * LogManager; onDestroyEnd supplies pageHashName as the key.
     */
    override fun finishRecord(key: Any) {
        ActivityRecordManager.remove(key.toString())
        LogManager.add(this)
    }

    override fun toString(): String {
        // Lists the page fields followed by the global SystemInfo, AppInfo and UserInfo, each on
        // an indented line.
        return "FragmentRecord:{pageHashName='" + pageHashName + " pageId=" + pageId + ", pageName=" + pageName + ", " +
                "\n                                  showTime=" + showTime + ", enterTime=" + enterTime + ", exitTime=" + exitTime + ", pageStatus=" + pageStatus +
                "}, \n                     " + SystemInfo + "\n                     " + AppInfo + "\n                     " + UserInfo
    }

    companion object {
        /** 页面创建耗时  */
        @JvmField
        val KEY_CREATE_COST = "f_create_cost"

        /** 页面开始耗时  */
        @JvmField
        val KEY_START_COST = "f_start_cost"

        /** 页面恢复耗时  */
        @JvmField
        val KEY_RESUME_COST = "f_resume_cost"

        /** 页面暂停耗时  */
        @JvmField
        val KEY_PAUSE_COST = "f_pause_cost"

        /** 页面停止耗时  */
        @JvmField
        val KEY_STOP_COST = "f_stop_cost"

        /** 页面销毁耗时  */
        @JvmField
        val KEY_DESTROY_COST = "f_destroy_cost"

        @JvmField
        val KEY_ON_CREATE = "f_on_create"

        @JvmField
        val KEY_ON_START = "f_on_start"

        @JvmField
        val KEY_ON_RESUME = "f_on_resume"

        @JvmField
        val KEY_ON_PAUSE = "f_on_pause"

        @JvmField
        val KEY_ON_STOP = "f_on_stop"

        @JvmField
        val KEY_ON_DESTROY = "f_on_destroy"

        /** onCreateView耗时  */
        @JvmField
        val KEY_CREATE_VIEW_COST = "f_create_view_cost"

        /** onViewCreated耗时  */
        @JvmField
        val KEY_VIEW_CREATED_COST = "f_view_created_cost"

        /** onDestroyView耗时  */
        @JvmField
        val KEY_DESTROY_VIEW_COST = "f_destroy_view_cost"

        /** onActivityCreated耗时  */
        @JvmField
        val KEY_ACTIVITY_CREATED_COST = "f_activity_created_cost"

        /**
         * Keys for the view-related callbacks, paired with the view cost keys above.
         */
        @JvmField
        val KEY_ON_CREATE_VIEW = "f_on_create_view"

        @JvmField
        val KEY_ON_VIEW_CREATED = "f_on_view_created"

        @JvmField
        val KEY_ON_DESTROY_VIEW = "f_on_destroy_view"

        @JvmField
        val KEY_ON_ACTIVITY_CREATED = "f_on_activity_created"
    }
}
