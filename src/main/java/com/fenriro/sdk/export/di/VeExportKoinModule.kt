/*
 * Declares the Koin wiring for the export feature. It registers two named Long constants, the
 * export directory Uri, and the export services as singletons. The data provider and params
 * provider are factories, so each lookup builds a new one. Constructor arguments are mostly
 * resolved by type, while the Long constants and the directory are fetched by qualifier.
 * Singletons are built on first request, and the flow manager pulls in the data provider, session
 * helper, publish manager, error parser and bundle provider at that moment.
 */
package com.fenriro.sdk.export.di

import android.content.Context
import android.net.Uri
import com.fenriro.sdk.export.data.DefaultExportErrorParser
import com.fenriro.sdk.export.data.DefaultExportNotificationManger
import com.fenriro.sdk.export.data.DefaultPublishManager
import com.fenriro.sdk.export.data.EmptyExportSessionHelper
import com.fenriro.sdk.export.data.ExportBundleProvider
import com.fenriro.sdk.export.data.ExportErrorParser
import com.fenriro.sdk.export.data.ExportFlowManager
import com.fenriro.sdk.export.data.ExportNotificationManager
import com.fenriro.sdk.export.data.ExportParamsProvider
import com.fenriro.sdk.export.data.ExportSessionHelper
import com.fenriro.sdk.export.data.ForegroundExportFlowManager
import com.fenriro.sdk.export.data.PublishManager
import com.fenriro.sdk.export.data.SimpleExportBundleProvider
import com.fenriro.sdk.export.data.SimpleExportParamsProvider
import com.fenriro.sdk.export.internal.EditorExportDataProvider
import com.fenriro.sdk.export.internal.ExportDataProvider
import com.fenriro.sdk.export.internal.ExportManager
import org.koin.core.qualifier.named
import org.koin.dsl.module

class VeExportKoinModule {

    /**
     * Built once per VeExportKoinModule instance; the lambdas below run only when Koin resolves
     * each definition.
     */
    val module = module {

        // Parameters used by export flow
        single(
            qualifier = named("exportPreviewOffsetMs"),
            definition = { 500L },
        )
        // Source video duration
        single(
            qualifier = named("slideShowSourceVideoDurationMs"),
            definition = { 2000L },
        )
        single(
            qualifier = named("exportDir"),
            definition = {
                val context = get<Context>()
                var uri = context.getExternalFilesDir("")?.let {
                    Uri.fromFile(it)?.buildUpon()?.appendPath("export")?.build()
                }
                if (uri == null) {
                    // getExternalFilesDir can return null when external storage is unavailable,
                    // and that failure surfaces here on first resolution.
                    throw NullPointerException("exportDir should't be null!")
                }
                return@single uri
            },
        )

        single<ExportNotificationManager> {
            DefaultExportNotificationManger(
                get(),
                get(),
            )
        }

        single<PublishManager> {
            DefaultPublishManager()
        }

        // The fourth argument is looked up by the videoDurationExtractor qualifier rather than by
        // type.
        single<ExportManager> {
            ExportManager(
                get(),
                get(),
                get(),
                get(named("videoDurationExtractor")),
            )
        }

        // The Long is fetched by name because two Long singles exist here, so only the qualifier
        // tells 500 apart from 2000.
        factory<ExportDataProvider>(
            definition = {
                EditorExportDataProvider(
                    get(),
                    get(),
                    get(named("exportPreviewOffsetMs")),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                )
            },
        )

        // Receives the same exportDir Uri as the flow manager, so parameters and flow point at one
        // directory.
        factory<ExportParamsProvider> {
            SimpleExportParamsProvider(
                exportDir = get(named("exportDir")),
                mediaFileNameHelper = get(),
                watermarkBuilder = get(),
            )
        }

        single<ExportSessionHelper> { EmptyExportSessionHelper() }

        single<ExportErrorParser> { DefaultExportErrorParser() }

        single<ExportBundleProvider> { SimpleExportBundleProvider() }

        // Being a single, it keeps the one data provider instance it gets from the factory at
        // creation.
        single<ExportFlowManager> {
            ForegroundExportFlowManager(
                exportDataProvider = get() ,
                exportSessionHelper = get(),
                exportDir = get(named("exportDir")),
                shouldClearSessionOnFinish = true,
                publishManager = get(),
                errorParser = get(),
                exportBundleProvider = get(),
                eventConverter = get(),
            )
        }
    }

}
