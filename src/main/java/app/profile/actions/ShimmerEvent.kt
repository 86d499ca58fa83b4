package app.profile.actions

/** A row of the celpick winners list (SearchPickListRenderer): a candidate's info or its shimmer. */
interface ShimmerEvent
