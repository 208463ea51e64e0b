/*
 * Gives each activity lifecycle phase a pair of static entry points. Each one fetches or creates
 * the page's ActivityRecord and marks the start or end of that phase on it. Every method has the
 * same one-line shape, so whichever call reaches an activity first creates its record, and all
 * begin and end marks for that activity land on that one record.
 */
package com.elnolin.nezha.apm

import android.app.Activity

object ActivityPlaceholder {
    @JvmStatic
    fun onCreateBegin(activity: Activity) {
        ActivityRecordManager.getNullCreate(activity).onCreateBegin()
    }

    @JvmStatic
    fun onCreateEnd(activity: Activity) {
        ActivityRecordManager.getNullCreate(activity).onCreateEnd()
    }

    @JvmStatic
    fun onStartBegin(activity: Activity) {
        ActivityRecordManager.getNullCreate(activity).onStartBegin()
    }

    @JvmStatic
    fun onStartEnd(activity: Activity) {
        ActivityRecordManager.getNullCreate(activity).onStartEnd()
    }

    @JvmStatic
    fun onRestartBegin(activity: Activity) {
        // ApmActivityLifecycleCallback has no restart hook, so the restart pair is marked from
        // these two methods.
        ActivityRecordManager.getNullCreate(activity).onRestartBegin()
    }

    @JvmStatic
    fun onRestartEnd(activity: Activity) {
        ActivityRecordManager.getNullCreate(activity).onRestartEnd()
    }

    @JvmStatic
    fun onResumeBegin(activity: Activity) {
        ActivityRecordManager.getNullCreate(activity).onResumeBegin()
    }

    @JvmStatic
    fun onResumeEnd(activity: Activity) {
        ActivityRecordManager.getNullCreate(activity).onResumeEnd()
    }

    @JvmStatic
    fun onPauseBegin(activity: Activity) {
        ActivityRecordManager.getNullCreate(activity).onPauseBegin()
    }

    @JvmStatic
    fun onPauseEnd(activity: Activity) {
        ActivityRecordManager.getNullCreate(activity).onPauseEnd()
    }

    @JvmStatic
    fun onStopBegin(activity: Activity) {
        ActivityRecordManager.getNullCreate(activity).onStopBegin()
    }

    @JvmStatic
    fun onStopEnd(activity: Activity) {
        ActivityRecordManager.getNullCreate(activity).onStopEnd()
    }

    @JvmStatic
    fun onDestroyBegin(activity: Activity) {
        ActivityRecordManager.getNullCreate(activity).onDestroyBegin()
    }

    @JvmStatic
    fun onDestroyEnd(activity: Activity) {
        ActivityRecordManager.getNullCreate(activity).onDestroyEnd()
    }
}
