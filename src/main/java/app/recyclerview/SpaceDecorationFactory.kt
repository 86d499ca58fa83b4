package app.recyclerview

/** The list spacing factory (decoration.SpaceDecorationFactory). */
typealias SpaceDecorationFactory = decoration.SpaceDecorationFactory
