/*
 * Manual page start and end marks; JvmName exposes them to Java as FragmentTrack.onPageStart and
 * FragmentTrack.onPageEnd.
 */
@file:JvmName("FragmentTrack")

package com.elnolin.nezha.apm

/**
 * 不支持自动埋点的Fragment分析
 */
fun onPageStart(page: Any) {
    FragmentRecordManager.getNullCreate(page).onResumeBegin()
}

/**
 * 不支持自动埋点的Fragment分析
 */
fun onPageEnd(page: Any) {
    FragmentRecordManager.getNullCreate(page).onPauseEnd()
}
