package sound

import io.ixteto.core.data.model.Sound

/** What a music effect is made from: the sound, from its trim start, played at [volume] (1 = as recorded). */
data class WaveformRequest(val sound: Sound, val volume: Float)
