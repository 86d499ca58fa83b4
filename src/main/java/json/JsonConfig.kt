package json

/** The app's Moshi (ConfigHolder), under the name the push service parses chat payloads with. */
typealias JsonConfig = app.view.effects.ConfigHolder
