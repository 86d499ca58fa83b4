package strategies

import app.rolling.DefaultOrderStrategy
import app.rolling.RollingStrategy
import io.ixteto.util.customview.rolling.strategy.Direction

/** The pick screen's counter rolling. */
object CareStrategy {
    /** Digits roll up into place. */
    @JvmStatic
    fun createDefault(): RollingStrategy = DefaultOrderStrategy(Direction.SCROLL_UP)
}
