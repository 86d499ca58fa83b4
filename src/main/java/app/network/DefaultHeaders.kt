/*
 * Builds a new list of six header pairs in fixed order on each call. The device header falls back
 * to a default name when the model is null or blank.
 */
package app.network

import android.os.Build
import io.ixteto.di.modules.DomainModule

val DefaultHeaders: () -> List<Pair<String, String>> = {
	val commonHeaders = listOf(
		Pair("platform", DomainModule.platform()),
		Pair("region", "TH"),
		Pair("version", "3.11.0"),
		Pair(
			"device",
			Build.MODEL?.takeIf { it.isNotBlank() } ?: DomainModule.defaultDeviceName()
		),
		Pair("User-Agent", DomainModule.userAgent()),
		Pair("platform-version", Build.VERSION.RELEASE)
	)
	commonHeaders
}
