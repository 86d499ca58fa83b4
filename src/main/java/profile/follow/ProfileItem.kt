package profile.follow

/** The follow lists' profile row, as the view model's follow actions name it. */
typealias ProfileItem = Item

