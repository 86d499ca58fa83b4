/*
 * Exposes the twenty feature modules as top-level properties whose custom getters store nothing.
 * Each read fetches its holder's key.value again and casts it to Module, throwing
 * ClassCastException if the value is anything else. The numbering is shifted by one:
 * FeatureModule1 reads SettingKeyHolder0, and FeatureModule20 reads SettingKeyHolder19.
 */
package app.di2

import org.koin.core.module.Module

// The feature modules that ModuleSupplier hands to Koin; each is built once, by its SettingKeyHolder.

val FeatureModule1: Module get() = SettingKeyHolder0.key.value as Module
/**
 * FeatureModule2 reads SettingKeyHolder1. A new entry must keep this one-below pairing, or its
 * getter hands back a neighbouring module.
 */
val FeatureModule2: Module get() = SettingKeyHolder1.key.value as Module
val FeatureModule3: Module get() = SettingKeyHolder2.key.value as Module
val FeatureModule4: Module get() = SettingKeyHolder3.key.value as Module
val FeatureModule5: Module get() = SettingKeyHolder4.key.value as Module
val FeatureModule6: Module get() = SettingKeyHolder5.key.value as Module
val FeatureModule7: Module get() = SettingKeyHolder6.key.value as Module
val FeatureModule8: Module get() = SettingKeyHolder7.key.value as Module
val FeatureModule9: Module get() = SettingKeyHolder8.key.value as Module
val FeatureModule10: Module get() = SettingKeyHolder9.key.value as Module
val FeatureModule11: Module get() = SettingKeyHolder10.key.value as Module
val FeatureModule12: Module get() = SettingKeyHolder11.key.value as Module
val FeatureModule13: Module get() = SettingKeyHolder12.key.value as Module
val FeatureModule14: Module get() = SettingKeyHolder13.key.value as Module
val FeatureModule15: Module get() = SettingKeyHolder14.key.value as Module
val FeatureModule16: Module get() = SettingKeyHolder15.key.value as Module
val FeatureModule17: Module get() = SettingKeyHolder16.key.value as Module
val FeatureModule18: Module get() = SettingKeyHolder17.key.value as Module
val FeatureModule19: Module get() = SettingKeyHolder18.key.value as Module
val FeatureModule20: Module get() = SettingKeyHolder19.key.value as Module
