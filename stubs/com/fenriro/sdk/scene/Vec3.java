// Stand-in for the AR SDK's native binding com.fenriro.sdk.scene.Vec3 (library "fenriro"), which the tree does not
// hold: a value type with no members that the code calls.
package com.fenriro.sdk.scene;

public interface Vec3 {
}
