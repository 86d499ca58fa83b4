// Stand-in for the AR SDK's native binding com.fenriro.sdk.types.FeatureParameter (library "fenriro"), which
// the tree does not hold: a type with no members that the code calls.
package com.fenriro.sdk.types;

public interface FeatureParameter {
}
