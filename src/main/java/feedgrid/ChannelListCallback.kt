package feedgrid

/** What the hashtag grid's rows report by position: a video tapped, its writer's profile tapped. */
interface ChannelListCallback {
    fun onVideoClick(position: Int)

    fun onProfileClick(position: Int)
}
