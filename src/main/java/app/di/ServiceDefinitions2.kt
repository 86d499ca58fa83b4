/*
 * Declares Koin modules that wire up the app's storage, threading, mapping and networking objects.
 * Every definition is a single, so Koin builds it lazily on first request and reuses that one
 * instance afterwards. The DAO singles pull their database from the databaseDefinitions singles.
 * The Retrofit singles resolve named OkHttpClient and AppNetworkConfig definitions by qualifier.
 * So the modules that supply those must be loaded into the same Koin container before any of these
 * are resolved.
 */
package app.di

import androidx.room.Room
import app.network.AuthInterceptor
import kotlinx.coroutines.SupervisorJob
import commonmapping.CommonMapperImpl
import eventmapping.EventResponseMapperImpl
import app.response.mapper.FeedMapperImpl
import api.interceptor.ApiErrorInterceptor
import api.interceptor.ServerErrorInterceptor
import io.ixteto.database.ApplicationDatabase
import io.ixteto.database.IxteToDatabase
import io.ixteto.database.IxteToMemoryDatabase
import io.ixteto.database.VEDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import network.ApiErrorTracking
import network.AppNetworkConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.feed.mapper.ProfileMapperImpl as ProfileMapper2
import app.recommend.RecommendUserMapper2
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import app.search2.SearchResponseMapperImpl
import app.view.effects.ConfigHolder
import okhttp3.OkHttpClient
import okhttp3.OkHttpClient.Builder
import data.mapper.WalletMapperImpl

val daoDefinitions = module {
    single { get<VEDatabase>().soundWaveformDao() }
    single { get<IxteToDatabase>().channelTimestampDao() }
    // This DAO comes from the in-memory database, so whatever it stores is lost when the process
    // ends.
    single { get<IxteToMemoryDatabase>().feedViewTimeDao() }
    single { get<ApplicationDatabase>().ixdeRenDao() }
    single { get<ApplicationDatabase>().searchPickDao() }
    single { get<ApplicationDatabase>().uploadCompleteDao() }
    single { get<ApplicationDatabase>().searchBrowseDao() }
}

val databaseDefinitions = module {
    single {
        // With destructive fallback, a schema version change that has no migration makes Room drop
        // and recreate the tables instead of failing, discarding stored rows. The same applies to
        // the other databases below.
        Room.databaseBuilder(androidContext(), VEDatabase::class.java, "ve_database")
            .fallbackToDestructiveMigration()
            .build()
    }
    single {
        Room.databaseBuilder(androidContext(), IxteToDatabase::class.java, "ixteto-database")
            .fallbackToDestructiveMigration()
            .build()
    }
    single {
        Room.databaseBuilder(androidContext(), ApplicationDatabase::class.java, "app-database")
            .fallbackToDestructiveMigration()
            .build()
    }
    single {
        Room
            .inMemoryDatabaseBuilder(androidContext(), IxteToMemoryDatabase::class.java)
            .fallbackToDestructiveMigration()
            .build()
    }
}

val coroutineDefinitions = module {
    // The cast registers the single under the CoroutineDispatcher type, which is the type the
    // scope definition below asks for along with the qualifier.
    single(named("dispatcher_default")) { Dispatchers.Default as CoroutineDispatcher }
    single(named("dispatcher_io")) { Dispatchers.IO as CoroutineDispatcher }
    single(named("coroutine_scope")) {
        // SupervisorJob keeps one failed child coroutine from cancelling the scope or its other
        // children, and work runs on the default dispatcher unless launched elsewhere.
        CoroutineScope(SupervisorJob() + get<CoroutineDispatcher>(named("dispatcher_default")))
    }
}

val mapper = module {
    single { EventResponseMapperImpl() }
    single { CommonMapperImpl() }
    single { FeedMapperImpl(androidContext(), get()) }
    single { ProfileMapper2() }
    single { SearchResponseMapperImpl() }
    single { RecommendUserMapper2() }
    single { WalletMapperImpl() }
}

val networkConfigDefinitions = module {
    single { AppNetworkConfig() }
}

val retrofitDefinitions = module {
    single(named("DefaultRetrofit")) {
        val config: AppNetworkConfig = get(named("AppNetworkConfig"))
        val okHttp: OkHttpClient = get(named("DefaultOkHttp"))
        // DefaultRetrofit and AppSearchRetrofit share the DefaultOkHttp client and differ only in
        // their network config.
        AppModule.createRetrofit(config, okHttp)
    }
    single(named("UploadRetrofit")) {
        val config: AppNetworkConfig = get(named("AppNetworkConfig"))
        val okHttp: OkHttpClient = get(named("UploadOkHttp"))
        AppModule.createRetrofit(config, okHttp)
    }
    single(named("GiphyRetrofit")) {
        val okHttp: OkHttpClient = get(named("GiphyOkHttp"))
        // This instance is built by hand with a fixed host. ConfigHolder.builtConfig is read only
        // when this single is first resolved, so a null value throws at that injection point
        // rather than at startup.
        val builder = Retrofit.Builder()
            .client(okHttp)
            .baseUrl("https://api.giphy.com")
            .addConverterFactory(
                MoshiConverterFactory.create(
                    ConfigHolder.builtConfig
                        ?: throw NullPointerException("moshi == null")
                )
            )

        builder.build()
    }
    single(named("AppSearchRetrofit")) {
        val config: AppNetworkConfig = get(named("AppSearchNetworkConfig"))
        val okHttp: OkHttpClient = get(named("DefaultOkHttp"))
        AppModule.createRetrofit(config, okHttp)
    }
}

val repositoryDefinitions = module {
    single { ApiErrorTracking(androidContext(), get()) }
}

val interceptorDefinitions = module {
    // Constructor arguments passed as get() are resolved by type from the other loaded modules.
    single { ApiErrorInterceptor(get()) }
    single { ServerErrorInterceptor(androidContext()) }
    single { AuthInterceptor(androidContext(), get(), get()) }
}
