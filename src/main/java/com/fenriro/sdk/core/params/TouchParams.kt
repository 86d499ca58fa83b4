/*
 * Carries one touch point's coordinates together with a numeric id.
 */
package com.fenriro.sdk.core.params

data class TouchParams(val x: Float, val y: Float, val id: Long)
