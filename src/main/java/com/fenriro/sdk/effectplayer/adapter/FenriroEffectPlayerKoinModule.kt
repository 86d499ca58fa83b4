/*
 * Declares a Koin module whose singletons choose face-AR implementations only when both the device
 * hardware class and the license allow face AR, and plain fallbacks otherwise. License values are
 * published as named singletons, which the choosing definitions read back through get. Koin
 * creates each single once, on first request, so the license is read at that moment and never
 * again.
 */
package com.fenriro.sdk.effectplayer.adapter

import com.fenriro.sdk.core.AREffectPlayerProvider
import com.fenriro.sdk.core.EditorUtilityManager
import com.fenriro.sdk.core.EmptyUtilityManager
import com.fenriro.sdk.core.HardwareClassProvider
import com.fenriro.sdk.core.SimpleEffectPlayerManager
import com.fenriro.sdk.core.effects.ThemeProvider
import com.fenriro.sdk.core.license.FenriroLicenseManager
import com.fenriro.sdk.core.supportsFaceAR
import org.koin.core.qualifier.named
import org.koin.dsl.module

class FenriroEffectPlayerKoinModule {
	val module = module {
		// Keep this condition in step with the EditorUtilityManager definition below, because that
		// instance is injected here as editorUtilityManager.
		single<AREffectPlayerProvider> {
			val hardwareClass = get<HardwareClassProvider>().provideHardwareClass()
			// Resolves the named Boolean singleton declared at the end of this module; the names
			// must match exactly.
			val licenseSupportsFaceAR = get<Boolean>(named("licenseSupportsFaceAR"))
			if (hardwareClass.supportsFaceAR && licenseSupportsFaceAR) {
				FenriroAREffectPlayerProvider(
					mediaSizeResolver = get(),
					mediaResolutionProvider = get(),
					aspectRatioProvider = get(),
					maxFaces = get(named("maxFacesSupported")),
					editorUtilityManager = get()
				)
			} else {
				SimpleEffectPlayerManager(
					mediaSizeResolver = get(),
					mediaResolutionProvider = get(),
					aspectRatioProvider = get(),
				)
			}
		}

		single<EditorUtilityManager> {
			val hardwareClass = get<HardwareClassProvider>().provideHardwareClass()
			val licenseSupportsFaceAR = get<Boolean>(named("licenseSupportsFaceAR"))
			if (hardwareClass.supportsFaceAR && licenseSupportsFaceAR) {
				// FenriroLicenseManager.token is read once, when this singleton is first created.
				FenriroClassFactory.createUtilityManager(
					context = get(),
					faceArToken = FenriroLicenseManager.token
				)
			} else {
				EmptyUtilityManager()
			}
		}

		single<ThemeProvider> { FenriroAutoCutThemeProvider() }

		// A license without a cloud URL yields an empty string, so consumers never receive null.
		single(named("melleVioCloudUrl")) { FenriroLicenseManager.getLicense().arCloudUrl.orEmpty() }

		single(named("licenseSupportsFaceAR")) { FenriroLicenseManager.getLicense().supportsFaceAR }

		single(named("maxFacesSupported")) { FenriroLicenseManager.getLicense().maxFaces }
	}
}
