package databinding

import app.binding.BaseLabelBinding
import app.binding.ImageToggleBinding

/** The gallery's album row binding (layout item_ve_gallery_album, built as app.binding.AlbumBinding). */
typealias AlbumBindingBase = BaseLabelBinding

/** The gallery's media cell binding (layout item_ve_gallery_media, built as app.binding.AvatarBinding). */
typealias MediaBindingBase = ImageToggleBinding
