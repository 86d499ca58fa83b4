package scope

/** Koin's scope, under the name the screens use. */
typealias DependencyScope = org.koin.core.scope.Scope
