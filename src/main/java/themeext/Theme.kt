package themeext

import android.content.Context
import app.util2.CoroutineLauncher

/** Whether the context's configuration is in night mode. */
val Context.isNightMode: Boolean get() = CoroutineLauncher.isNightMode(this)
