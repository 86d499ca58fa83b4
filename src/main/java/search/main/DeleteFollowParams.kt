package search.main

/** An effect of the search main screen, such as [ShowOnBoardingState]. */
interface DeleteFollowParams
