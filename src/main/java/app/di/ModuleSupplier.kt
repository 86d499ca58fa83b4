/*
 * Supplies Koin module content on demand. Each ModuleSupplier carries a fixed index, and invoking
 * it switches on that index to build one value. Indices 0–9 and 11 wrap a declaration from
 * AppModule in a new Koin Module, index 10 returns a plain List of the twenty feature module
 * objects, and every other index yields the view-model module. The companion creates one supplier
 * per index, 0 to 12. Since invoke returns Any, callers must cast to Module or List according to
 * the index they hold.
 */
package app.di

import app.di2.FeatureModule1
import app.di2.FeatureModule10
import app.di2.FeatureModule11
import app.di2.FeatureModule12
import app.di2.FeatureModule13
import app.di2.FeatureModule14
import app.di2.FeatureModule15
import app.di2.FeatureModule16
import app.di2.FeatureModule17
import app.di2.FeatureModule18
import app.di2.FeatureModule19
import app.di2.FeatureModule2
import app.di2.FeatureModule20
import app.di2.FeatureModule3
import app.di2.FeatureModule4
import app.di2.FeatureModule5
import app.di2.FeatureModule6
import app.di2.FeatureModule7
import app.di2.FeatureModule8
import app.di2.FeatureModule9
import org.koin.dsl.module

// Lazy initializers for the Koin modules; index 10 builds the list of feature modules.
class ModuleSupplier(val index: Int) : () -> Any {
    /**
     * Nothing is cached: each call runs module() again and returns a new Module, so a caller that
     * needs one shared instance must keep the first result.
     */
    override fun invoke(): Any = when (index) {
        0 -> module(moduleDeclaration = AppModule.coreModule)
        1 -> module(moduleDeclaration = AppModule.messagingModule)
        2 -> module(moduleDeclaration = AppModule.databaseModule)
        3 -> module(moduleDeclaration = AppModule.cacheModule)
        4 -> module(moduleDeclaration = AppModule.networkModule)
        5 -> module(moduleDeclaration = AppModule.httpModule)
        6 -> module(moduleDeclaration = AppModule.factoryModule)
        7 -> module(moduleDeclaration = AppModule.repositoryModule)
        8 -> module(moduleDeclaration = AppModule.dataSourceModule)
        9 -> module(moduleDeclaration = AppModule.secureStorageModule)
        // Unlike the other branches, this one is not passed through module(). The list keeps the
        // numeric order 1 to 20, which is the order callers receive.
        10 -> listOf(
            FeatureModule1,
            FeatureModule2,
            FeatureModule3,
            FeatureModule4,
            FeatureModule5,
            FeatureModule6,
            FeatureModule7,
            FeatureModule8,
            FeatureModule9,
            FeatureModule10,
            FeatureModule11,
            FeatureModule12,
            FeatureModule13,
            FeatureModule14,
            FeatureModule15,
            FeatureModule16,
            FeatureModule17,
            FeatureModule18,
            FeatureModule19,
            FeatureModule20
        )
        // Index 11 is the last explicit case. Index 12, and any negative or larger index, takes
        // the else branch to viewModelModule.
        11 -> module(moduleDeclaration = AppModule.miscModule)
        else -> module(moduleDeclaration = AppModule.viewModelModule)
    }

    companion object {
        @JvmField val coreModule = ModuleSupplier(0)
        @JvmField val messagingModule = ModuleSupplier(1)
        @JvmField val databaseModule = ModuleSupplier(2)
        @JvmField val cacheModule = ModuleSupplier(3)
        @JvmField val networkModule = ModuleSupplier(4)
        @JvmField val httpModule = ModuleSupplier(5)
        @JvmField val factoryModule = ModuleSupplier(6)
        @JvmField val repositoryModule = ModuleSupplier(7)
        @JvmField val dataSourceModule = ModuleSupplier(8)
        @JvmField val secureStorageModule = ModuleSupplier(9)
        @JvmField val featureModules = ModuleSupplier(10)
        @JvmField val miscModule = ModuleSupplier(11)
        /**
         * Index 12 has no branch of its own and relies on the else arm of invoke.
         */
        @JvmField val viewModelModule = ModuleSupplier(12)

        /** The same suppliers under the names that the SettingKey classes read, by index. */
        @JvmField val module0 = coreModule
        /**
         * For example, module10 and featureModules are one object, so invoking either returns the
         * feature list, and an identity comparison between them is true.
         */
        @JvmField val module1 = messagingModule
        @JvmField val module2 = databaseModule
        @JvmField val module3 = cacheModule
        @JvmField val module4 = networkModule
        @JvmField val module5 = httpModule
        @JvmField val module6 = factoryModule
        @JvmField val module7 = repositoryModule
        @JvmField val module8 = dataSourceModule
        @JvmField val module9 = secureStorageModule
        @JvmField val module10 = featureModules
        @JvmField val module11 = miscModule
        @JvmField val module12 = viewModelModule
    }
}
