package io.ixteto.util.recyclerview.model

/** Where a horizontal list puts its spacing: around every item, or only between items. */
enum class HorizontalSpaceType { ALL, BETWEEN_ONLY }

/** Where a vertical list puts its spacing: around every item, or only between items. */
enum class VerticalSpaceType { ALL, BETWEEN_ONLY }
