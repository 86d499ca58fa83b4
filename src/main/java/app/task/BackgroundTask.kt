package app.task

/* Left out with the library cases below:
import android.app.ActivityManager
import android.content.Context
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import crash.CrashShield
import feature.FeatureInitializer
import process.ProcessStateMonitor
import purchase.BillingServiceHelper
import purchase.PurchaseActivityTracker
import purchase.PurchaseAutoLogger
import sdk.SdkEnvironment
*/

/**
 * One runnable serves several jobs, chosen by taskId; an id with no branch does nothing.
 */
class BackgroundTask(val taskId: Int) : Runnable {
    @Override
    override fun run() {
        when (taskId) {
            /* Left out: the cases below are library internals that R8 merged into this class (the Facebook SDK's
             * process-state check, in-app purchase logging, purchase auto-logging and feature setup, and
             * datatransport's alarm receiver); the served libraries run their own, and nothing in the app
             * starts them. The app's own use, the wallet's list commit callback (id 9), has no body.
            7 -> run {
                ProcessStateMonitor.state
                // Each guarded block is skipped once CrashShield has disabled that class, and any
                // Throwable it raises is reported to CrashShield instead of escaping the runnable.
                if (!CrashShield.isDisabled(ProcessStateMonitor::class.java)) {
                    try {
                        val am = SdkEnvironment.getApplicationContext().getSystemService(
                            Context.ACTIVITY_SERVICE
                        ) as ActivityManager
                        ProcessStateMonitor.checkProcessState(am)
                    } catch (ignored: Exception) {
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(ProcessStateMonitor::class.java, e)
                    }
                }
            }

            8 -> run {
                AlarmManagerSchedulerBroadcastReceiver.a
            }

            2 -> run {
                val context: Context = SdkEnvironment.getApplicationContext()
                BillingServiceHelper.INSTANCE
                // Regular purchases are logged first with the flag false, then subscriptions with
                // the flag true, so the two kinds stay apart.
                PurchaseActivityTracker.logPurchases(
                    context,
                    BillingServiceHelper.getPurchases(context, PurchaseActivityTracker.billingService),
                    false
                )

                val billingService = PurchaseActivityTracker.billingService
                // It stays null when the helper is disabled or the subscription query throws, and
                // that null is still passed on to be logged.
                var subsProducts: ArrayList<String>? = null
                if (!CrashShield.isDisabled(BillingServiceHelper::class.java)) {
                    try {
                        val helper = BillingServiceHelper.INSTANCE
                        subsProducts =
                            helper.toPurchaseList(
                                helper.getPurchasesOfType(
                                    context,
                                    billingService,
                                    "subs"
                                )
                            )
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(BillingServiceHelper::class.java, e)
                    }
                }
                PurchaseActivityTracker.logPurchases(
                    context,
                    subsProducts,
                    true
                )
            }

            3 -> run {
                val context: Context = SdkEnvironment.getApplicationContext()
                BillingServiceHelper.INSTANCE
                var productList =
                    BillingServiceHelper.getPurchases(context, PurchaseActivityTracker.billingService)
                // History is read only when no current purchases were found.
                if (productList.isEmpty()) {
                    val billingService = PurchaseActivityTracker.billingService
                    var historyProducts: ArrayList<String>? = null
                    if (!CrashShield.isDisabled(BillingServiceHelper::class.java)) {
                        try {
                            val emptyProducts = ArrayList<String>()
                            // With no billing service, or a service class lacking
                            // getPurchaseHistory, the history is treated as empty rather than
                            // failing.
                            if (billingService != null) {
                                val helper = BillingServiceHelper.INSTANCE
                                // The history is read only when the billing service exposes it
                                val serviceClass = helper.loadClass(
                                    context,
                                    "com.android.vending.billing.IInAppBillingService"
                                )
                                if (serviceClass != null && helper.findMethod(serviceClass, "getPurchaseHistory") != null) {
                                    historyProducts =
                                        helper.toPurchaseList(
                                            helper.getPurchaseHistory(context, billingService)
                                        )
                                } else {
                                    historyProducts = emptyProducts
                                }
                            } else {
                                historyProducts = emptyProducts
                            }
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(BillingServiceHelper::class.java, e)
                        }
                    }
                    // If the helper is disabled or the lookup throws, this assigns null in place
                    // of the empty purchase list.
                    productList = historyProducts
                }

                PurchaseActivityTracker.logPurchases(
                    context,
                    productList,
                    false
                )
            }

            // Ids 4 and 5 run the same start call.
            4 -> run {
                if (!CrashShield.isDisabled(PurchaseAutoLogger::class.java)) {
                    try {
                        PurchaseAutoLogger.INSTANCE.start()
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(PurchaseAutoLogger::class.java, e)
                    }
                }
            }

            5 -> run {
                if (!CrashShield.isDisabled(PurchaseAutoLogger::class.java)) {
                    try {
                        PurchaseAutoLogger.INSTANCE.start()
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(PurchaseAutoLogger::class.java, e)
                    }
                }
            }

            6 -> run {
                val instance: FeatureInitializer = FeatureInitializer.INSTANCE
                if (!CrashShield.isDisabled(FeatureInitializer::class.java)) {
                    try {
                        val initialized = FeatureInitializer.initialized
                        // The flag is set before initialize runs, so a second task skips the call
                        // even while the first is still running or has thrown.
                        if (!initialized.get()) {
                            initialized.set(true)
                            FeatureInitializer.INSTANCE.initialize()
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(FeatureInitializer::class.java, e)
                    }
                }
            }
            */
        }
    }
}
