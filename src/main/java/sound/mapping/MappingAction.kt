package sound.mapping

/** An intent of the theme list's presenter: a preview starts, moves on, or stops. */
interface MappingAction
