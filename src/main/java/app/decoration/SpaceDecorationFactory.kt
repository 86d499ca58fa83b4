package app.decoration

/** The list spacing factory (decoration.SpaceDecorationFactory). */
typealias SpaceDecorationFactory = decoration.SpaceDecorationFactory
