package databinding

/** The binding of activity_ve_music_detail (the music detail screen), under its layout's name. */
typealias ActivityVeMusicDetailBinding = app.binding.SoundDetailBinding
