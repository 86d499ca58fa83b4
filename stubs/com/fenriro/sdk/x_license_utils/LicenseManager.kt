// Stand-in for the licence library that the video SDK loads natively (bnb_license_utils). No licence
// server can be had, so this one always refuses: it gives out no licence data and never reports VALID.
package com.fenriro.sdk.x_license_utils

class LicenseManager internal constructor() {

    /** The licence's JSON; none is given out. */
    val json: String? = null

    fun isExpired(): LicenseStatus = LicenseStatus.INVALID
}
