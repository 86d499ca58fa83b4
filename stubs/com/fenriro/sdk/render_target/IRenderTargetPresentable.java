// Stand-in for the AR SDK's native binding com.fenriro.sdk.render_target.IRenderTargetPresentable (library "fenriro"), which the tree does not
// hold: a render target that outputs present to; the code calls none of its members.
package com.fenriro.sdk.render_target;

public interface IRenderTargetPresentable {
}
