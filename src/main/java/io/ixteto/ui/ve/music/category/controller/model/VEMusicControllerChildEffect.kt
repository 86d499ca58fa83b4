package io.ixteto.ui.ve.music.category.controller.model

/** What the music controller tells the sound lists shown inside its bottom sheet. */
interface VEMusicControllerChildEffect

/** The preview player stopped (ended or went idle). */
data object MusicPlaybackStopped : VEMusicControllerChildEffect
