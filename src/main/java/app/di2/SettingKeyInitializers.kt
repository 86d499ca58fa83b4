/*
 * Maps each holder index to its module builder: every field holds ProviderKey.PROVIDER_N with the
 * same N, so forHolderN, PROVIDER_N and DECLARATION_N line up by index. The fields store the
 * function itself, so no module is built until it is invoked. @JvmField makes each one a plain
 * static field, read without a getter.
 */
package app.di2

import org.koin.core.module.Module

/**
 * The builders of the twenty feature modules that the SettingKeyHolder classes keep lazily: entry
 * N builds the module of ModuleDeclarations.DECLARATION_N.
 */
object SettingKeyInitializers {
    @JvmField val forHolder0: () -> Module = ProviderKey.PROVIDER_0
    @JvmField val forHolder1: () -> Module = ProviderKey.PROVIDER_1
    @JvmField val forHolder2: () -> Module = ProviderKey.PROVIDER_2
    @JvmField val forHolder3: () -> Module = ProviderKey.PROVIDER_3
    @JvmField val forHolder4: () -> Module = ProviderKey.PROVIDER_4
    @JvmField val forHolder5: () -> Module = ProviderKey.PROVIDER_5
    @JvmField val forHolder6: () -> Module = ProviderKey.PROVIDER_6
    @JvmField val forHolder7: () -> Module = ProviderKey.PROVIDER_7
    @JvmField val forHolder8: () -> Module = ProviderKey.PROVIDER_8
    @JvmField val forHolder9: () -> Module = ProviderKey.PROVIDER_9
    @JvmField val forHolder10: () -> Module = ProviderKey.PROVIDER_10
    @JvmField val forHolder11: () -> Module = ProviderKey.PROVIDER_11
    @JvmField val forHolder12: () -> Module = ProviderKey.PROVIDER_12
    @JvmField val forHolder13: () -> Module = ProviderKey.PROVIDER_13
    @JvmField val forHolder14: () -> Module = ProviderKey.PROVIDER_14
    @JvmField val forHolder15: () -> Module = ProviderKey.PROVIDER_15
    @JvmField val forHolder16: () -> Module = ProviderKey.PROVIDER_16
    @JvmField val forHolder17: () -> Module = ProviderKey.PROVIDER_17
    @JvmField val forHolder18: () -> Module = ProviderKey.PROVIDER_18
    /**
     * The highest index is 19, matching DECLARATION_19 and FeatureModule20, which reads
     * SettingKeyHolder19.
     */
    @JvmField val forHolder19: () -> Module = ProviderKey.PROVIDER_19
}
