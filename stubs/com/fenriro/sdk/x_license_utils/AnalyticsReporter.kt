// Stand-in for the licence library that the video SDK loads natively (bnb_license_utils): its
// analytics reporter, which sends nothing.
package com.fenriro.sdk.x_license_utils

object AnalyticsReporter {
    fun report(licenseManager: LicenseManager?, key: String, value: String) {}
}
