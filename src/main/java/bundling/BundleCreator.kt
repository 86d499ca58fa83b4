package bundling

/** The maker of an object from its Bundle (ExoPlayer's Bundleable.Creator). */
typealias BundleCreator = com.google.android.exoplayer2.Bundleable.Creator<*>
