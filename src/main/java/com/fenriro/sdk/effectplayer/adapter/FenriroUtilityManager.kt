/*
 * Sets up and tears down the native SDK for face AR. The native library loads when the class is
 * first initialized, and the constructor registers the context. initialize prepares the resource
 * manager and hands its resource directory and the token to SdkUtils.
 */
package com.fenriro.sdk.effectplayer.adapter

import android.content.Context
import com.fenriro.sdk.core.EditorUtilityManager
import com.fenriro.sdk.recognizer.SdkUtils
import com.fenriro.sdk.utils.ContextProvider

class FenriroUtilityManager(
    private val context: Context,
    private val effectPlayerResourceManager: EffectPlayerResourceManager,
    private val faceArToken: String,
) : EditorUtilityManager {

    init {
        ContextProvider.setContext(context)
    }

	override fun initialize() {
        // Called first so the resource manager is set up before its directory path is read.
        effectPlayerResourceManager.init()
        SdkUtils.initialize(
                arrayListOf(effectPlayerResourceManager.effectResourcesDir.absolutePath),
                faceArToken
        )
	}

	override fun release() {
		SdkUtils.release()
	}

    companion object {
        private const val TAG = "FenriroUtilityManager"

        /**
         * Runs during class initialization, before any instance's init block, so the library is
         * loaded before ContextProvider or SdkUtils are called.
         */
        init {
            System.loadLibrary("fenriro")
        }
    }
}
