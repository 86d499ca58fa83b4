/*
 * Suspending helper that hands the tabs binding and the fixed values 1230 and 2040 to m_2.f.
 */
package app.home2

import app.binding.MainTabsBinding
import kotlin.jvm.internal.m_2

internal suspend fun animationDelayTwo(binding: MainTabsBinding) {
    m_2.f(binding, 1230L, 2040L)
}
