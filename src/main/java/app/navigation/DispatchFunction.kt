package app.navigation

import analytics.AnalyticsScreen
import android.content.Intent
import android.os.Bundle
import classdesc.ClassDescriptorInfo
import classids.ClassIds
import kotlin.jvm.internal.Ref
import refinement.DefaultTypeRefiner
import refinement.TypeRefiner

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
        0 -> {
            val capacity = param1 as BackStackEntry
            val mutable = (arg0 as Ref.BooleanRef)
            val liveData = arg1 as NavigationController
            val owner = arg2 as Destination
            val args = arg3 as Bundle?
            mutable.element = true
            liveData.addEntryToBackStack(owner, args, capacity, emptyList())
            Unit
        }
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
        else -> {
            // Always returns null. The cast runs only when entry and its class id are both
            // non-null, and it throws if refiner is not a DefaultTypeRefiner.
            val refiner = param1 as TypeRefiner
            val entry = arg0 as ClassDescriptorInfo?
            if (entry != null) {
                val classId = ClassIds.classIdOf(entry)
                if (classId != null) {
                    refiner as DefaultTypeRefiner
                }
            }
            null
        }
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
