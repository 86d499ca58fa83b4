package effects

import effect.SliderUpdateEffect

/** The sound's trim on the range slider once its length is known: from [startPercent], [endPercent] wide. */
class TrimRange(startPercent: Float, endPercent: Float) : SliderUpdateEffect(startPercent, endPercent)
