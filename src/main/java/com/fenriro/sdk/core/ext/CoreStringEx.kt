package com.fenriro.sdk.core.ext

import java.net.MalformedURLException
import java.net.URL
import java.util.regex.Pattern

/**
 * Extracts a text link from the URL string in the form www.host
 *
 * Rules:
 * 1. correct host name: a-Z, 0-9, '.', '-'
 * 2. path is blank or contains only: a-Z, 0-9, '-', '.', '_', '~', '/'
 * 3. only for protocols starting with http: http, https
 *
 * @return extracted text call-to-action link or [null]
 */
fun String.extractTextLink(): String? {
    return try {
        val url = URL(this.trim())
        val host = url.host
        val path = url.path

        // startsWith("http") accepts "http" and "https"; other schemes such as ftp are rejected.
        if (url.protocol?.startsWith("http") != true || !isValidHost(host) || !isValidPath(path)) {
            return null
        }

        val cta = if (host.startsWith("www.", ignoreCase = true)) host else "www.$host"

        cta.ifEmpty { null }
    } catch (e: MalformedURLException) {
        null
    }
}

private val hostPattern = Pattern.compile("^[a-zA-Z0-9.-]+$")
private fun isValidHost(host: String): Boolean = hostPattern.matcher(host).matches()

/**
 * The '-' between 0-9 and '.' is a range, so this also admits '/', which is listed anyway.
 */
private val pathPattern = Pattern.compile("^[a-zA-Z0-9-._~/]+$")
private fun isValidPath(path: String): Boolean = path.isBlank() || pathPattern.matcher(path).matches()
