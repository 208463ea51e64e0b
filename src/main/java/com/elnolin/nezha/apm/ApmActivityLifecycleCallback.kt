/*
 * Follows activity lifecycle callbacks to mark phases on each activity's ActivityRecord and to
 * keep a set of live activities, from which AppInfo.foreground is derived. Create, start and
 * resume add the activity, set foreground and start the CPU and memory tasks. Pause, stop and
 * destroy remove it and recompute foreground.
 */
package com.elnolin.nezha.apm

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.elnolin.nezha.apm.bean.AppInfo
import com.elnolin.nezha.apm.task.CpuTask
import com.elnolin.nezha.apm.task.MemoryTask

import java.util.HashSet

object ApmActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {
    var currentActivityName: String? = null
        private set

    /**
     * Membership is the only input to foreground. It turns false once the last activity is paused,
     * stopped or destroyed, and true again on the next create, start or resume.
     */
    private val activeActivities: MutableSet<Activity> = HashSet()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityRecordManager.getNullCreate(activity).onCreateBegin()
        activeActivities.add(activity)
        AppInfo.foreground = true
        currentActivityName = activity.javaClass.name
        startTask()
    }

    override fun onActivityStarted(activity: Activity) {
        ActivityRecordManager.getNullCreate(activity).onStartBegin()
        activeActivities.add(activity)
        AppInfo.foreground = true
        startTask()
    }

    override fun onActivityResumed(activity: Activity) {
        ActivityRecordManager.getNullCreate(activity).onResumeBegin()
        activeActivities.add(activity)
        AppInfo.foreground = true
        currentActivityName = activity.javaClass.name
        startTask()
    }

    override fun onActivityPaused(activity: Activity) {
        ActivityRecordManager.getNullCreate(activity).onPauseEnd()
        activeActivities.remove(activity)
        // Example: with A and B in the set, pausing B leaves A, so foreground stays true; pausing
        // A then empties the set and foreground becomes false.
        AppInfo.foreground = activeActivities.isNotEmpty()
    }

    override fun onActivityStopped(activity: Activity) {
        ActivityRecordManager.getNullCreate(activity).onStopBegin()
        activeActivities.remove(activity)
        AppInfo.foreground = activeActivities.isNotEmpty()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityRecordManager.getNullCreate(activity).onDestroyEnd()
        activeActivities.remove(activity)
        AppInfo.foreground = activeActivities.isNotEmpty()
    }

    private fun startTask() {
        CpuTask.start()
        MemoryTask.start()
    }
}
