// Stand-in for the AR SDK's native binding com.fenriro.sdk.scene.Mat2x4 (library "fenriro"), which the tree does not
// hold: a value type with no members that the code calls.
package com.fenriro.sdk.scene;

public interface Mat2x4 {
}
