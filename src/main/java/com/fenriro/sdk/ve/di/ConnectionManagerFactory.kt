/*
 * Supplies the ConnectionManager as an InternetConnectionManager wrapping the scope's Android
 * context; the parameters holder is not read.
 */
package com.fenriro.sdk.ve.di

import com.fenriro.sdk.core.data.ConnectionManager
import com.fenriro.sdk.ve.data.InternetConnectionManager

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConnectionManagerFactory : Function2<Scope, ParametersHolder, ConnectionManager> {

    override fun invoke(scope: Scope, params: ParametersHolder): ConnectionManager {
        // androidContext() needs the Koin application to have been started with an Android
        // context.
        return InternetConnectionManager(scope.androidContext())
    }
}
