/*
 * Records timestamps around each Activity lifecycle callback and turns them into per-phase costs
 * and a visible duration. Each callback has a Begin and an End method that stamp
 * System.currentTimeMillis(), and the cost methods subtract each pair. onResumeBegin, onPauseEnd
 * and onDestroyEnd also fill the inherited enterTime, showTime, exitTime and pageStatus and pass
 * the record to LogManager. As a result the record is added on entry, on each pause and again on
 * destroy. The destroy path runs through finishRecord, which first removes the record's key from
 * ActivityRecordManager.
 */
package com.elnolin.nezha.apm.bean

import com.elnolin.nezha.apm.ActivityRecordManager
import com.elnolin.nezha.apm.LogManager

/**
 * 功能: Activity生命周期记录  Activity时间记录都是一锤子买卖，一条数据就包含了一个activity所有时间记录+activity本次呈现的时间 所以当activity销毁时就需要手动触发日志打印
 */
class ActivityRecord(pageHashName: String) : PageRecord(pageHashName) {
    /**
     * Activity被创建开始时间
     */
    var createBeginTime = 0L
        /**
         * Begin times can be read from outside, but only this class writes them; end times are
         * private and reach callers only through the cost methods.
         */
        private set

    /**
     * Activity被创建结束时间
     */
    private var createEndTime = 0L

    /**
     * Activity从方法onStart到onStop开始时间
     */
    var startBeginTime = 0L
        private set

    /**
     * Activity从方法onStart到onStop结束时间
     */
    private var startEndTime = 0L

    /**
     * Activity方法onRestart开始时间
     */
    var restartBeginTime = 0L
        private set

    /**
     * Activity方法onRestart结束时间
     */
    private var restartEndTime = 0L

    /**
     * Activity从方法onResume到onPause开始时间
     */
    var resumeBeginTime = 0L
        private set

    /**
     * Activity从方法onResume到onPause结束时间
     */
    private var resumeEndTime = 0L

    /**
     * Activity方法onPause开始时间
     */
    var pauseBeginTime = 0L
        private set

    /**
     * Activity方法onPause结束时间
     */
    private var pauseEndTime = 0L

    /**
     * Activity方法onStop开始时间
     */
    var stopBeginTime = 0L
        private set

    /**
     * Activity方法onStop结束时间
     */
    private var stopEndTime = 0L

    /**
     * Activity方法onDestroy开始时间
     */
    var destroyBeginTime = 0L
        private set

    /**
     * Activity方法onDestroy结束时间
     */
    private var destroyEndTime = 0L
    /**
     * Returns -1 until onCreateEnd has stamped an end time (it is still 0), otherwise end minus
     * begin, e.g. 1000 and 1250 give 250; every cost method below follows the same rule.
     */
    fun createCost(): Long {
        return if (createEndTime <= 0) -1 else createEndTime - createBeginTime
    }

    fun startCost(): Long {
        return if (startEndTime <= 0) -1 else startEndTime - startBeginTime
    }

    fun restartCost(): Long {
        return if (restartEndTime <= 0) -1 else restartEndTime - restartBeginTime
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

    fun destroyCost(): Long {
        return if (destroyEndTime <= 0) -1 else destroyEndTime - destroyBeginTime
    }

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

    fun onRestartBegin() {
        restartBeginTime = System.currentTimeMillis()
    }

    fun onRestartEnd() {
        restartEndTime = System.currentTimeMillis()
    }

    fun onResumeBegin() {
        resumeBeginTime = System.currentTimeMillis()
        // The resume begin stamp becomes the enter time and is the start point for showTime in
        // onPauseEnd and onDestroyEnd.
        enterTime = resumeBeginTime
        // Clearing showTime and exitTime keeps the previous visit's values out of the enter entry
        // logged below.
        showTime = 0
        exitTime = 0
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
        //展示时长为onResume开始到onPause结束的时间差
        showTime = if (resumeBeginTime > 0) pauseEndTime - resumeBeginTime else 0
        exitTime = pauseEndTime
        pageStatus = "exit"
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
        // Measured from the last onResumeBegin to the end of onDestroy, so it spans the pause and
        // stop phases too.
        showTime = if (resumeBeginTime > 0) destroyEndTime - resumeBeginTime else 0
        exitTime = destroyEndTime
        pageStatus = "destroy"
        //页面销毁需要手动触发日志打印
        finishRecord(pageHashName)
    }

    /**
     * Removes the ActivityRecordManager entry under key.toString() before passing this record to
     * LogManager; onDestroyEnd supplies pageHashName as the key.
     */
    override fun finishRecord(key: Any) {
        ActivityRecordManager.remove(key.toString())
        LogManager.add(this)
    }

    override fun toString(): String {
        // Appends the global SystemInfo, AppInfo and UserInfo after the page fields, each on its
        // own indented line.
        return "ActivityRecord:{pageHashName=$pageHashName pageId=$pageId, pageName=$pageName, " +
                "\n                                 showTime=$showTime, enterTime=$enterTime, exitTime=$exitTime, pageStatus=$pageStatus" +
                "}\n                     $SystemInfo\n                     $AppInfo\n                     $UserInfo"
    }

    companion object {
        /**
         * Keys carry the a_ prefix; FragmentRecord defines the matching f_ keys.
         */
        const val KEY_CREATE_COST = "a_create_cost"
        const val KEY_START_COST = "a_start_cost"
        const val KEY_RESUME_COST = "a_resume_cost"
        const val KEY_ON_CREATE = "a_on_create"
        const val KEY_ON_START = "a_on_start"
        const val KEY_ON_RESUME = "a_on_resume"
        const val KEY_RESTART_COST = "a_restart_cost"
        const val KEY_PAUSE_COST = "a_pause_cost"
        const val KEY_STOP_COST = "a_stop_cost"
        const val KEY_DESTROY_COST = "a_destroy_cost"
        const val KEY_ON_RESTART = "a_on_restart"
        const val KEY_ON_PAUSE = "a_on_pause"
        const val KEY_ON_STOP = "a_on_stop"
        const val KEY_ON_DESTROY = "a_on_destroy"
    }
}
