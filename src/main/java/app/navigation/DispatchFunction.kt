package app.navigation

import analytics.AnalyticsScreen
import android.content.Intent
import android.os.Bundle
import kotlin.jvm.internal.Ref

/**
 * Calls invoke() with param1, and the meaning of arg0 to arg3 depends on caseId.
 */
class DispatchFunction(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val caseId: Int,
) : Function1<Any?, Any?> {

    override fun invoke(param1: Any?): Any? = when (caseId) {
        1 -> {
            val intent = param1 as Intent
            applyExtras(intent)
            Unit
        }
        2 -> {
            val intent = param1 as Intent
            applyExtras(intent)
            Unit
        }
        // Cases 0 and 3 were lambdas of navigation-runtime's NavController and of kotlin-reflect
        // that R8 merged into this class; those libraries run their own, and no caller here uses them.
        else -> null
    }

    /**
     * Case 1 takes the page from arg0/arg1, other cases from arg2/arg3. When the page string is
     * null, the paired AnalyticsScreen must be non-null or the cast throws.
     */
    fun applyExtras(intent: Intent) {
        if (caseId != 1) {
            intent.putExtra("PROFILE_ID", arg0 as Int?)
            intent.putExtra("NICKNAME", arg1 as String?)
            intent.putExtra("analytic_page", (arg2 as String?) ?: (arg3 as AnalyticsScreen).pageName())
        } else {
            intent.putExtra("analytic_page", (arg0 as String?) ?: (arg1 as AnalyticsScreen).pageName())
            intent.putExtra("action", arg2 as String?)
            intent.putExtra("deep_link", arg3 as String?)
        }
    }
}
