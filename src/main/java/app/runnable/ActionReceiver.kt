package app.runnable

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import app.actions.AuthHost
import app.display.DisplayUtils
import app.util2.showMessage
import io.ixteto.th.R
/* Left out with kinds 0 and 1 below (ExoPlayer's network-type receiver, which R8 merged here).
import netinfo.NetworkTypeMonitor
import netinfo.PlatformVersion
*/

/**
 * The secondary constructors fix kind 0 for LoadFeedJob and kind 1 for NetworkTypeMonitor. Any
 * other kind expects an AuthHost target.
 */
class ActionReceiver(@JvmField val target: Any, @JvmField var kind: Int) : BroadcastReceiver() {
    /* Left out: kinds 0 and 1 are ExoPlayer's network-type receiver (library internals that R8 merged
       here; nothing in the app builds them).
    constructor(job: LoadFeedJob) : this(job, 0)

    constructor(monitor: NetworkTypeMonitor) : this(monitor, 1)
    */

    override fun onReceive(context: Context, intent: Intent) {
        // This is the network type code reported to the monitor. It stays 0 when the type cannot
        // be determined.
        var i = 0
        when (this.kind) {
            /* Left out: kinds 0 and 1 (see the constructors above).
            0 -> {
                val job = target as LoadFeedJob
                // The work is handed to the job's handler, so it runs on that handler's thread
                // rather than inside onReceive.
                job.handler.post(IntroduceObserver(job, 0))
            }
            1 -> {
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?

                // A missing service or a SecurityException leaves the network type at 0
                run detect@{
                    if (connectivityManager != null) {
                        val networkInfo: NetworkInfo? = try {
                            connectivityManager.activeNetworkInfo
                        } catch (e: SecurityException) {
                            return@detect
                        }
                        // A present but disconnected network reports 1.
                        if (networkInfo != null && networkInfo.isConnected) {
                            val type = networkInfo.type
                            if (type != 0) {
                                // ConnectivityManager TYPE_WIFI maps to 2.
                                if (type == 1) {
                                    i = 2
                                    return@detect
                                }
                                // Types 4 and 5 are mobile networks and use the subtype below
                                if (type != 4 && type != 5) {
                                    // TYPE_WIMAX maps to 5, TYPE_ETHERNET to 7, and any other
                                    // non-mobile type to 8.
                                    if (type != 6) {
                                        i = if (type != 9) {
                                            8
                                        } else {
                                            7
                                        }
                                    } else {
                                        i = 5
                                    }
                                    return@detect
                                }
                            }
                            // TelephonyManager subtypes are used here. GPRS and EDGE give 3, LTE
                            // gives 5, and IWLAN gives 2, the same as Wi-Fi.
                            when (networkInfo.subtype) {
                                1, 2 -> i = 3
                                3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> i = 4
                                13 -> i = 5
                                18 -> i = 2
                                // NR counts only on API 29 and above. Below that, the code stays
                                // 0.
                                20 -> if (PlatformVersion.sdkInt >= 29) {
                                    i = 9
                                }
                                else -> i = 6
                            }
                        } else {
                            i = 1
                        }
                    }
                }
                // On API 31 and above, a code of 5 goes through l_2.r instead of a direct update.
                if (PlatformVersion.sdkInt >= 31 && i == 5) {
                    kotlin.jvm.internal.l_2.r(context, target as NetworkTypeMonitor)
                } else {
                    NetworkTypeMonitor.updateNetworkType(i, target as NetworkTypeMonitor)
                }
            }

            */
            else -> {
                val dpToPx = DisplayUtils.dpToPx(24)
                val host = target as AuthHost
                // Both terms are in pixels. For example, at density 2 this is 110 + 48 = 158.
                val offset = host.resources.getDimension(R.dimen.dp55) + dpToPx
                val view = host.findViewById<View>(android.R.id.content)
                val message = host.getString(R.string.success_downloading)
                host.showMessage(view, message, offset.toInt())
            }
        }
    }

}
