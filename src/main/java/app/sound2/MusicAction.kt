package app.sound2

/** An intent of the music picker's main tab ([LoadRecommendSound], [MapToPlaying]). */
interface MusicAction
