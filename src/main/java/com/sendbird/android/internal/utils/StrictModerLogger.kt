/*
 * Receives StrictMode thread and VM policy violations and logs each one as an error. A violation
 * is dropped silently when its stack trace text contains any allow-list entry, and both listener
 * methods apply this same check.
 */
package com.sendbird.android.internal.utils

import android.os.StrictMode.OnThreadViolationListener
import android.os.StrictMode.OnVmViolationListener
import android.os.strictmode.Violation

import com.sendbird.android.internal.log.Logger

internal object StrictModerLogger : OnThreadViolationListener, OnVmViolationListener {
    /**
     * Entries are matched as plain substrings of the whole stack-trace string, so one entry can
     * match a class name or message text anywhere in it.
     */
    private val allowList = listOf(
        "com.android.commands.am.Instrument\$TextStatusReporter",
        "androidx.test.runner.AndroidJUnitRunner",
        "Untagged socket detected;"
    )

    override fun onThreadViolation(v: Violation) {
        // The text also includes the violation's message and any causes, so allow-list entries can
        // match those as well.
        val stackTrace = v.stackTraceToString()
        if (allowList.any { stackTrace.contains(it) }) {
            return
        }
        Logger.e("StrictMode policy violation:", v)
    }

    override fun onVmViolation(v: Violation) {
        val stackTrace = v.stackTraceToString()
        if (allowList.any { stackTrace.contains(it) }) {
            return
        }
        Logger.e("StrictMode policy violation:", v)
    }
}
