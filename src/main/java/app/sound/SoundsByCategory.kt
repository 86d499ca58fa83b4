package app.sound

/** The sounds of category [categoryId] (the theme screen's query). */
data class SoundsByCategory(val categoryId: Int)
