package settings

/** The video editor's animation setting: with reduced animations its dialogs close without their end transition. */
object AnimationFlags {
    @JvmField
    var ve_reduce_animations = false
}
