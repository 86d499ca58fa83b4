// Stand-in for the licence library that the video SDK loads natively (bnb_license_utils): the status
// that its licence check reports.
package com.fenriro.sdk.x_license_utils

enum class LicenseStatus {
    VALID,
    INVALID
}
