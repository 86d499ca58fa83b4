package app.cache

import android.content.Context

/**
 * The app's cache directory.
 * Named only by the Koin definition in app/di2/KoinDefinitions (cacheDirectoryProvider); no file of the tree reads a member of it, so it holds only
 * what the definition hands its constructor.
 */
class CacheDirectoryProvider(private val context: Context)
