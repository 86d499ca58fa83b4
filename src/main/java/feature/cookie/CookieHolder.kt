/*
 * Holds a CookieRepository as a public property and adds no behaviour.
 */
package feature.cookie

import io.ixteto.data.repo.s3cookie.CookieRepository

class CookieHolder(val cookieRepo: CookieRepository) {
}
