package app.sound

/** Which category's sounds [SoundsByCategoryFlow] loads. */
data class SoundCategoryArgs(val id: Int)
