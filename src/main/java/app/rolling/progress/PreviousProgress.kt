package app.rolling.progress

/** Where the rolling animation stands: [progress] from 0 to 1 for column [currentIndex]. */
data class PreviousProgress(val currentIndex: Int, val offsetPercentage: Double, val progress: Double)
