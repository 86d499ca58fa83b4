/*
 * Receives each touch phase (began, moved, ended, cancelled) as a map from a Long key to that
 * touch's TouchParams.
 */
package com.fenriro.sdk.core

import com.fenriro.sdk.core.params.TouchParams
import java.util.HashMap

interface EditorInputManager {
    fun onTouchesBegan(touches: HashMap<Long, TouchParams>)

    fun onTouchesCancelled(touches: HashMap<Long, TouchParams>)

    fun onTouchesEnded(touches: HashMap<Long, TouchParams>)

    fun onTouchesMoved(touches: HashMap<Long, TouchParams>)
}
