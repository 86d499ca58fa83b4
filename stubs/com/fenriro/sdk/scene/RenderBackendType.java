// Stand-in for the AR SDK's native binding com.fenriro.sdk.scene.RenderBackendType (library "fenriro"), which
// the tree does not hold: an enum with the values the code names.
package com.fenriro.sdk.scene;

public enum RenderBackendType {
    OPENGL,
}
