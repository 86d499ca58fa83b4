package com.fenriro.sdk.core.data

import android.os.Bundle

/**
 * Receives setup parameters in a Bundle; implementations decide which keys they read.
 */
interface ExternalApiServiceInitializer {

    /**
     * Initialize some cool SDK.
     * Also you can use additional data provided in bundle, if needed.
     */
    fun initialize(params: Bundle)
}
