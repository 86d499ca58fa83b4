package com.bumptech.glide

import android.net.Uri

/**
 * The app's link helper that R8 merged into com.bumptech.glide: a link as the user typed it (a
 * profile's link may hold non-ASCII text) made into a URL that a browser opens, each non-ASCII or
 * space character percent-encoded as UTF-8 and the URL's own characters kept.
 */
fun String.convertToUnicodeUrl(): String = Uri.encode(trim(), ":/?#[]@!$&'()*+,;=%-._~")
