package app.effects2

/** The music effects that ApplyMusicEffects carries to the editor. */
typealias MusicEffectData = com.fenriro.sdk.ve.effects.music.MusicEffect

/** ApplyMusicEffects is one of the music detail screen's effects. */
typealias EffectAction = effect.VEMusicDetailEffect
