/*
 * The three kinds of session: editor, camera and trimmer.
 */
package com.fenriro.sdk.core.data

enum class SessionType {
    EDITOR,
    CAMERA,
    TRIMMER
}
