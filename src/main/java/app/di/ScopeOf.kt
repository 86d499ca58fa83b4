package app.di

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.scope.Scope

/** The Koin scope a fragment's dependencies come from (its view models' factory scope). */
fun getScope(fragment: Fragment): Scope = fragment.getKoinScope()
