/*
 * Gives each fragment lifecycle phase a static begin and end entry point, covering view creation,
 * view-created, activity-created and view destruction as well. Each one fetches or creates the
 * fragment's FragmentRecord and marks the phase on it. Parameters are typed Any, so any object can
 * be passed as the fragment, and the first call for that object creates its record. Unlike
 * ActivityPlaceholder there is no restart pair, and the methods are not listed in lifecycle order.
 */
package com.elnolin.nezha.apm

object FragmentPlaceholder {

    @JvmStatic
    fun onCreateBegin(fragment: Any) {
        FragmentRecordManager.getNullCreate(fragment).onCreateBegin()
    }

    @JvmStatic
    fun onCreateEnd(fragment: Any) {
        FragmentRecordManager.getNullCreate(fragment).onCreateEnd()
    }

    @JvmStatic
    fun onStartBegin(fragment: Any) {
        FragmentRecordManager.getNullCreate(fragment).onStartBegin()
    }

    @JvmStatic
    fun onStartEnd(fragment: Any) {
        FragmentRecordManager.getNullCreate(fragment).onStartEnd()
    }

    @JvmStatic
    fun onResumeBegin(fragment: Any) {
        FragmentRecordManager.getNullCreate(fragment).onResumeBegin()
    }

    @JvmStatic
    fun onResumeEnd(fragment: Any) {
        FragmentRecordManager.getNullCreate(fragment).onResumeEnd()
    }

    @JvmStatic
    fun onPauseBegin(fragment: Any) {
        FragmentRecordManager.getNullCreate(fragment).onPauseBegin()
    }

    @JvmStatic
    fun onPauseEnd(fragment: Any) {
        FragmentRecordManager.getNullCreate(fragment).onPauseEnd()
    }

    @JvmStatic
    fun onStopBegin(fragment: Any) {
        FragmentRecordManager.getNullCreate(fragment).onStopBegin()
    }

    @JvmStatic
    fun onStopEnd(fragment: Any) {
        FragmentRecordManager.getNullCreate(fragment).onStopEnd()
    }

    /**
     * The view-destruction pair is separate from onDestroyBegin/End below, so both phases can be
     * timed on the one record.
     */
    @JvmStatic
    fun onDestroyViewBegin(fragment: Any) {
        FragmentRecordManager.getNullCreate(fragment).onDestroyViewBegin()
    }

    @JvmStatic
    fun onDestroyViewEnd(fragment: Any) {
        FragmentRecordManager.getNullCreate(fragment).onDestroyViewEnd()
    }

    @JvmStatic
    fun onDestroyBegin(fragment: Any) {
        FragmentRecordManager.getNullCreate(fragment).onDestroyBegin()
    }

    @JvmStatic
    fun onDestroyEnd(fragment: Any) {
        FragmentRecordManager.getNullCreate(fragment).onDestroyEnd()
    }

    @JvmStatic
    fun onCreateViewBegin(fragment: Any) {
        FragmentRecordManager.getNullCreate(fragment).onCreateViewBegin()
    }

    @JvmStatic
    fun onCreateViewEnd(fragment: Any) {
        FragmentRecordManager.getNullCreate(fragment).onCreateViewEnd()
    }

    @JvmStatic
    fun onViewCreatedBegin(fragment: Any) {
        FragmentRecordManager.getNullCreate(fragment).onViewCreatedBegin()
    }

    @JvmStatic
    fun onViewCreatedEnd(fragment: Any) {
        FragmentRecordManager.getNullCreate(fragment).onViewCreatedEnd()
    }

    /**
     * Each method forwards to the FragmentRecord method with the same name, so adding a phase
     * needs a matching method there too.
     */
    @JvmStatic
    fun onActivityCreatedBegin(fragment: Any) {
        FragmentRecordManager.getNullCreate(fragment).onActivityCreatedBegin()
    }

    @JvmStatic
    fun onActivityCreatedEnd(fragment: Any) {
        FragmentRecordManager.getNullCreate(fragment).onActivityCreatedEnd()
    }
}
