package search.event

import country.mcc.CountryMcc

/**
 * Raised when the user picks one country MCC entry.
 */
data class OnMccItemClicked(val mcc: CountryMcc) : SearchEvent {
    /** The picked row as the picker's list hands it over, in JSON. */
    constructor(json: String) : this(app.view.effects.ConfigHolder.builtConfig.adapter(CountryMcc::class.java).fromJson(json)!!)

    /** The pick as the picker's result carries it (RESULT_MCC_JSON). */
    fun toJson(): String = app.view.effects.ConfigHolder.builtConfig.adapter(CountryMcc::class.java).toJson(mcc)
}
