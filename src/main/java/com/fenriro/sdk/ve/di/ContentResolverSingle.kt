/*
 * Supplies the ContentResolver of the Context resolved from the Koin scope, so the scope must be
 * able to provide a Context.
 */
package com.fenriro.sdk.ve.di

import android.content.ContentResolver
import android.content.Context

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentResolverSingle : Function2<Scope, ParametersHolder, ContentResolver> {
    override fun invoke(scope: Scope, params: ParametersHolder): ContentResolver {
        return scope.get<Context>().contentResolver
    }
}
