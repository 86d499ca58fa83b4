// Stand-in for the AR SDK's native binding com.fenriro.sdk.scene.CameraComposer (library "fenriro"), which the tree does not
// hold: a handle type with no members that the code calls.
package com.fenriro.sdk.scene;

public interface CameraComposer {
}
