package app.lambdas

import androidx.datastore.preferences.protobuf.j0_2
import java.io.IOException

/** Thrown when stored preferences cannot be read, e.g. when parsing of the Preferences proto fails. */
class PreferencesParseException : IOException {

    constructor(message: String) : super(message, null)

    constructor(cause: j0_2) : super("Unable to parse preferences proto.", cause)
}
