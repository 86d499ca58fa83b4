// Stand-in for the tunnel-vision transition's renderer, whose shader the tree does not hold: it draws
// the frame unchanged.
package com.fenriro.sdk.effects.ve.visual.transition

import android.util.Size
import com.fenriro.sdk.effects.ve.visual.PassThroughRenderer

class TransitionTunnelVisionRenderer(drawSize: Size) : PassThroughRenderer(drawSize)
