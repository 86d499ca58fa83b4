/*
 * Suspending helper that hands the tabs binding and the fixed values 4260 and 5070 to m_2.c.
 */
package app.home2

import app.binding.MainTabsBinding
import kotlin.jvm.internal.m_2

internal suspend fun animationDelayFour(binding: MainTabsBinding) {
    m_2.c(binding, 4260L, 5070L)
}
