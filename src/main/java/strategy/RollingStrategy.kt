package strategy

import app.rolling.DefaultOrderStrategy
import io.ixteto.util.customview.rolling.strategy.Direction

/** The home screen's points counter rolling: digits roll up into place. */
class RollingStrategy : DefaultOrderStrategy(Direction.SCROLL_UP)
