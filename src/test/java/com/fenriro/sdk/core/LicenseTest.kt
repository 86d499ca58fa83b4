/*
 * Checks that the SDK refuses to work when no licence is given. Initialising with any token yields
 * null, the licence manager reports the licence as invalid, and building a speed effect (0.5f)
 * throws IllegalArgumentException because effects stay locked.
 */
package com.fenriro.sdk.core

import com.fenriro.sdk.core.license.FenriroLicenseManager
import com.fenriro.sdk.core.license.FenriroVideoEditor
import com.fenriro.sdk.effects.ve.VideoEffectsHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The licence check stays in force: no licence server answers here, so the SDK refuses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LicenseTest {

    @Test
    fun sdkIsRefusedAndItsEffectsStayLocked() {
        assertNull(FenriroVideoEditor.initialize("any-token"))
        assertFalse(runBlocking { FenriroLicenseManager.isLicenseValid() })
        assertThrows(IllegalArgumentException::class.java) { VideoEffectsHelper.createSpeedEffect(0.5f) }
    }
}
