/*
 * Suspending helper that hands the tabs binding and the fixed values 3290 and 4110 to m_2.e.
 */
package app.home2

import app.binding.MainTabsBinding
import kotlin.jvm.internal.m_2

internal suspend fun animationDelayThree(binding: MainTabsBinding) {
    m_2.e(binding, 3290L, 4110L)
}
