package strategy

import io.ixteto.util.customview.rolling.strategy.Direction

/** How a rolling number changes: its characters move the way [direction] says. */
class RollingStrategy(val direction: Direction = Direction.SCROLL_UP)
