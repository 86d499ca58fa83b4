// Stand-in for the licence library that the video SDK loads natively (bnb_license_utils): makes the
// refusing LicenseManager, whatever the token.
package com.fenriro.sdk.x_license_utils

object LicenseManagerFactory {
    fun create(token: String): LicenseManager = LicenseManager()
}
