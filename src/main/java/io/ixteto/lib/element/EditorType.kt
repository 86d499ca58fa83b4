package io.ixteto.lib.element

/** What an element placed over the video is: an emoji, a sticker or a text. */
enum class EditorType { EMOJI, STICKER, TEXT }
