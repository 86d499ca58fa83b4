package effects2

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** The app's Koin container (started by IxteToApp), for the components Android creates itself (the push service). */
object KoinProvider {
    fun koin(): Koin = GlobalContext.get()
}
