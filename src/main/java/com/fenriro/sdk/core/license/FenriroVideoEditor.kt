/*
 * Public entry point: a successful token initialization yields an instance, and its license-state
 * query and release both go to the shared license manager.
 */
package com.fenriro.sdk.core.license

class FenriroVideoEditor private constructor() {

    fun getLicenseState(callback: LicenseStateCallback) {
        FenriroLicenseManager.getLicenseState(callback)
    }

    companion object {
        /**
         * Returns null when the token cannot be initialized.
         */
        fun initialize(token: String): FenriroVideoEditor? {
            if (com.fenriro.sdk.core.license.FenriroLicenseManager.initialize(token)) {
                return FenriroVideoEditor()
            }
            return null
        }

        fun release() {
            com.fenriro.sdk.core.license.FenriroLicenseManager.release()
        }
    }
}
