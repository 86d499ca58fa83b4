package app.rolling.progress

/**
 * Where one column stands: the character at [currentStep] of its list is leaving and the next one
 * entering, [stepProgress] (0 to 1) of the way; [progress] is the whole animation's.
 */
data class ColumnProgress(val currentStep: Int, val stepProgress: Double, val progress: Double)
