package cv

/** The spinner drawable (progress.LoadingDrawable). */
typealias LoadingDrawable = progress.LoadingDrawable
