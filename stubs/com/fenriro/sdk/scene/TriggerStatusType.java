// Stand-in for the AR SDK's native binding com.fenriro.sdk.scene.TriggerStatusType (library "fenriro"), which
// the tree does not hold: an enum; the code names none of its values.
package com.fenriro.sdk.scene;

public enum TriggerStatusType {
}
