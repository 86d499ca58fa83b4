package cv

/** A photo preview's drag listener (progress.PhotoViewListener). */
typealias PhotoViewListener = progress.PhotoViewListener
