// Stand-in for the chat SDK's SqlcipherConfig (com.sendbird.android.caching; the SDK is served by no
// registry): the key and licence code of an encrypted local cache.
package com.sendbird.android.caching

class SqlcipherConfig @JvmOverloads constructor(val password: String, val licenseCode: String? = null)
