// Stand-in for the AR SDK's native binding com.fenriro.sdk.utils.HardwareClass (library "fenriro"), which the tree does not
// hold: an enum with the values the code names.
package com.fenriro.sdk.utils;

public enum HardwareClass {
    LOW,
    MEDIUM,
    HIGH,
}
