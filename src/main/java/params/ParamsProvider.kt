package params

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * The parameters a feed video player's settings are resolved with (ServiceDefinitions.createFactory):
 * [value] tells the app's, the messages' and the profile's players apart.
 */
class ParamsProvider(private val value: Int) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(value)
}
