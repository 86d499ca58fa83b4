// Stand-in for the AR SDK's native binding com.fenriro.sdk.scene.VideoLoadingResultListener (library "fenriro"), which the tree does not
// hold: a callback type with no members that the code calls.
package com.fenriro.sdk.scene;

public interface VideoLoadingResultListener {
}
