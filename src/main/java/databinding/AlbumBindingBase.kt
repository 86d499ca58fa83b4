package databinding

import app.binding.BaseLabelBinding
import app.binding.ImageToggleBinding

/** The gallery's album row binding (layout item_ve_gallery_album, built as app.binding.AlbumBinding). */
typealias AlbumBindingBase = BaseLabelBinding

/** The gallery's media cell binding (layout item_ve_gallery_media, built as app.binding.AvatarBinding). */
typealias MediaBindingBase = ImageToggleBinding

/** The album's media count, which the row shows in its subtitle. */
var BaseLabelBinding.mediaCount: String?
    get() = subtitle
    set(value) = setSubtitle(value)

/** The album's cover image. */
val BaseLabelBinding.iconView get() = icon

/** The video length the media cell shows; its binding has no setter for it, so it rebinds all. */
var ImageToggleBinding.duration: String?
    get() = iconName
    set(value) {
        iconName = value
        invalidateAll()
    }

/** Whether the cell's media is a video (the duration shows only then). */
var ImageToggleBinding.isSelected: Boolean
    get() = selected == true
    set(value) = setSelected(value)
