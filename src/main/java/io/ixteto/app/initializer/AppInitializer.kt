/*
 * Contract for one startup step that receives the Application instance.
 */
package io.ixteto.app.initializer

import android.app.Application

internal interface AppInitializer {
    fun init(application: Application)
}
