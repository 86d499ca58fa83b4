// Stand-in for the AR SDK's com.fenriro.sdk.internal.renderer.RenderHandler, which the tree does not hold:
// the render thread's handler; the code calls none of its members.
package com.fenriro.sdk.internal.renderer;

public interface RenderHandler {
}
