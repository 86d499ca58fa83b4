/*
 * Suspending helper that hands the tabs binding and the fixed values 1190 and 2010 to m_2.d.
 */
package app.home2

import app.binding.MainTabsBinding
import kotlin.jvm.internal.m_2

internal suspend fun animationDelayOne(binding: MainTabsBinding) {
    m_2.d(binding, 1190L, 2010L)
}
