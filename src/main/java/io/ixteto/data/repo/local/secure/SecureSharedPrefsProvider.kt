package io.ixteto.data.repo.local.secure

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo

/**
 * Opens the preferences file behind SecurePrefs, the debug one for a debuggable build, on first
 * use (SecurePrefs passes it to lazy).
 */
class SecureSharedPrefsProvider(
    private val context: Context,
    private val debugName: String,
    private val releaseName: String,
) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        val debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        return context.getSharedPreferences(if (debuggable) debugName else releaseName, Context.MODE_PRIVATE)
    }
}
