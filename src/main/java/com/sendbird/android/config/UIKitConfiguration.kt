package com.sendbird.android.config

import com.google.gson.JsonObject

/**
 * A class that manages UI Kit configurations.
 */
public class UIKitConfiguration(obj: JsonObject) {
    /**
     * The payload is fixed at construction; later changes to obj are not reflected here.
     */
    public val jsonPayload: String = obj.toString()

    override fun toString(): String {
        return "UIKitConfiguration(jsonPayload='$jsonPayload')"
    }
}
