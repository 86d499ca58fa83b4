/*
 * Looks up an ActionViewModel in Koin qualified by the fragment's scopeId and casts it, so any
 * other type throws ClassCastException.
 */
package ixlania

import feedaction.ActionViewModel
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named

internal class ScopeLookupFunction(
    private val owner: IxlaNiaFragment
): Function0<IxlaNiaViewModel> {
    override fun invoke(): IxlaNiaViewModel {
        return owner.get<ActionViewModel>(qualifier = named(owner.scopeId)) as IxlaNiaViewModel
    }
}
