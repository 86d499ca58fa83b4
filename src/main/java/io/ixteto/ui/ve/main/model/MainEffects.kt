package io.ixteto.ui.ve.main.model

// The editor's shared effects that reach the camera (app.camera.EffectCollector's kind 2) under the
// names it gives them: a trimmed gallery clip (AddVideoSegment), a sound with its music effects
// (AddMusicEffects), and the editor's effects back to their defaults (ResetCamera).

typealias VEMainEffect = Any

typealias ResetCamera = editor.action.ResetToDefaultEffects
