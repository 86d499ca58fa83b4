package app.bundle

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.scope.Scope

/** The Koin scope that [fragment] resolves its objects in. */
fun scopeOf(fragment: Fragment): Scope = fragment.getKoinScope()
