/*
 * Turns a numbered choice into a Koin Module: each ProviderKey instance holds an index, and
 * invoking it passes the matching declaration set from ModuleDeclarations to Koin's module builder
 * and returns the result. The companion holds one shared instance per index from 0 to 19. Each
 * call builds a new Module object, so invoking the same key twice gives two separate modules with
 * the same declarations.
 */
package app.di2

import org.koin.dsl.module

/**
 * As a Function0, a key can be used wherever a no-argument Module supplier is expected. The index
 * fixed at construction decides which declaration set is used.
 */
class ProviderKey(
    @JvmField val index: Int,
) : Function0<org.koin.core.module.Module> {

    /**
     * PROVIDER_n carries index n. PROVIDER_19 has no explicit branch and is served by else.
     */
    companion object {
        @JvmField val PROVIDER_0 = ProviderKey(0)
        @JvmField val PROVIDER_1 = ProviderKey(1)
        @JvmField val PROVIDER_2 = ProviderKey(2)
        @JvmField val PROVIDER_3 = ProviderKey(3)
        @JvmField val PROVIDER_4 = ProviderKey(4)
        @JvmField val PROVIDER_5 = ProviderKey(5)
        @JvmField val PROVIDER_6 = ProviderKey(6)
        @JvmField val PROVIDER_7 = ProviderKey(7)
        @JvmField val PROVIDER_8 = ProviderKey(8)
        @JvmField val PROVIDER_9 = ProviderKey(9)
        @JvmField val PROVIDER_10 = ProviderKey(10)
        @JvmField val PROVIDER_11 = ProviderKey(11)
        @JvmField val PROVIDER_12 = ProviderKey(12)
        @JvmField val PROVIDER_13 = ProviderKey(13)
        @JvmField val PROVIDER_14 = ProviderKey(14)
        @JvmField val PROVIDER_15 = ProviderKey(15)
        @JvmField val PROVIDER_16 = ProviderKey(16)
        @JvmField val PROVIDER_17 = ProviderKey(17)
        @JvmField val PROVIDER_18 = ProviderKey(18)
        @JvmField val PROVIDER_19 = ProviderKey(19)
    }

    // Builds the module from the declaration set matching [index].
    override fun invoke(): org.koin.core.module.Module =
        when (index) {
            // For example, PROVIDER_3 has index 3, so this when picks DECLARATION_3, and module()
            // applies it to a new Module before returning it.
            0 -> module(moduleDeclaration = ModuleDeclarations.DECLARATION_0)
            1 -> module(moduleDeclaration = ModuleDeclarations.DECLARATION_1)
            2 -> module(moduleDeclaration = ModuleDeclarations.DECLARATION_2)
            3 -> module(moduleDeclaration = ModuleDeclarations.DECLARATION_3)
            4 -> module(moduleDeclaration = ModuleDeclarations.DECLARATION_4)
            5 -> module(moduleDeclaration = ModuleDeclarations.DECLARATION_5)
            6 -> module(moduleDeclaration = ModuleDeclarations.DECLARATION_6)
            7 -> module(moduleDeclaration = ModuleDeclarations.DECLARATION_7)
            8 -> module(moduleDeclaration = ModuleDeclarations.DECLARATION_8)
            9 -> module(moduleDeclaration = ModuleDeclarations.DECLARATION_9)
            10 -> module(moduleDeclaration = ModuleDeclarations.DECLARATION_10)
            11 -> module(moduleDeclaration = ModuleDeclarations.DECLARATION_11)
            12 -> module(moduleDeclaration = ModuleDeclarations.DECLARATION_12)
            13 -> module(moduleDeclaration = ModuleDeclarations.DECLARATION_13)
            14 -> module(moduleDeclaration = ModuleDeclarations.DECLARATION_14)
            15 -> module(moduleDeclaration = ModuleDeclarations.DECLARATION_15)
            16 -> module(moduleDeclaration = ModuleDeclarations.DECLARATION_16)
            17 -> module(moduleDeclaration = ModuleDeclarations.DECLARATION_17)
            // Index 18 is the last explicit branch. Any other value, including 19, a negative
            // number or one above 19, yields the DECLARATION_19 module rather than an error.
            18 -> module(moduleDeclaration = ModuleDeclarations.DECLARATION_18)
            else -> module(moduleDeclaration = ModuleDeclarations.DECLARATION_19)
        }
}
