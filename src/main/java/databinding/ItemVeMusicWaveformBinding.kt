package databinding

/** The binding of item_ve_music_waveform (one waveform bar), under its layout's name. */
typealias ItemVeMusicWaveformBinding = app.binding.BaseWaveformBinding
