/*
 * Wraps one SDK manager; its toString uses the label Params.
 */
package app.ar

import com.fenriro.sdk.manager.FenriroSdkManager

data class SdkManagerParams(val fenriroSdkManager: FenriroSdkManager) {

    override fun toString(): String = "Params(fenriroSdkManager=$fenriroSdkManager)"
}
