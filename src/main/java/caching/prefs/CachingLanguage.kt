package caching.prefs

/** The cached app language (e.g. "en"), as the web pages' lang parameter takes it. */
fun CachingPreferencesImpl.getCachingLanguage(): String = cachingLanguage
