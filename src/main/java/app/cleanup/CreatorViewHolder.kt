package app.cleanup

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseVideoCardBinding
import app.creator.CreatorListHost
import app.hls.HlsSegmentSource
import app.list.ListCallbacks
import app.listener.CreatorListener
import app.player.FeedPlayer
import app.player.TimerCallback
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.MimeTypes
import io.ixteto.core.data.model.CreatorEntity
import io.ixteto.th.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 크리에이터 목록 ViewHolder: 썸네일/아바타/타입 아이콘과 HLS 프리페치, 플레이어 바인딩 담당
class CreatorViewHolder(
    val binding: BaseVideoCardBinding, // 크리에이터 카드 공통 바인딩
    private val cacheStreamKeys: ArrayList<StreamKey>, // 캐시 재생 필요 시 사용할 스트림 키 목록
    private val cacheDataSourceFactory: CacheDataSource.Factory, // 로컬 저장소 캐시를 사용하는 HLS DataSource 팩토리
    private val callbacks: CreatorListener
) : RecyclerView.ViewHolder(binding.root), ListCallbacks, TimerCallback {

    lateinit var creator: CreatorEntity
    private var mediaSource: MediaSource? = null
    private var currentLoader: HlsSegmentSource? = null // 프리페치 취소를 위해 현재 로딩 중인 소스 보관
    private val playerListener = PlaybackStateListener(this)

    init {
        // 클릭 → 해당 프로필로 이동
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.progressBar, 0L, {
            com.bumptech.glide.NavigationHelpers.openProfile(callbacks as CreatorListHost, creator.profileId, null, null, 14)
        }, 3)
        // 팔로우 버튼 클릭
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(binding.tvFollow, 0L, {
            val profileId = creator.profileId
            val host = callbacks as CreatorListHost
            com.bumptech.glide.NavigationHelpers.runIfLoggedIn(host, null, null, null, null, { host.onFollowClicked(profileId) }, 15)
        }, 3)
    }

    fun bind(item: CreatorEntity) {
        creator = item
        binding.setVideoUrl(item.nickname) // 닉네임 표시

        // 썸네일과 프로필 이미지 로드
        Glide.with(binding.root).load(item.videoThumbnailUrl).into(binding.ivHolder)
        Glide.with(binding.root).load(item.profileImageUrl)
            .placeholder(R.drawable.ic_profile_default)
            .into(binding.ivAvatar)
        binding.ivAvatar.visibility = View.VISIBLE

        // 타입별 뱃지 아이콘 적용
        val iconRes = when (item.type) {
            "CREATOR" -> R.drawable.ic_profile_badge_creator
            "OFFICIAL" -> R.drawable.ic_profile_badge_official
            else -> 0
        }
        val hasBadge = iconRes != 0

        // 아이콘이 있을 때만 표시
        val badgeView = binding.pauseIcon!!
        badgeView.setVisibility(if (hasBadge) View.VISIBLE else View.GONE)
        if (hasBadge) {
            badgeView.setImageResource(iconRes)
        }

        // 프리페치: 영상 URL이 존재하면 백그라운드에서 HLS 세그먼트를 디스크 캐시로 준비
        val url = item.videoUrl
        if (url.isNotBlank()) {
            val mediaItem = MediaItem.Builder().apply {
                setUri(url)
                setMimeType(MimeTypes.APPLICATION_M3U8) // HLS mime
                setStreamKeys(cacheStreamKeys)
            }.build()

            mediaSource = HlsMediaSource.Factory(cacheDataSourceFactory)
                .setAllowChunklessPreparation(true)
                .createMediaSource(mediaItem)

            currentLoader?.cancel() // 이전 로딩 취소
            val loader = HlsSegmentSource(mediaItem, cacheDataSourceFactory)
            currentLoader = loader

            rv.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                withContext(Dispatchers.IO) {
                    loader.download(null) // 메인 스레드 밖에서 프리페치
                }
            }
        }
    }

    fun cancelPrefetch() {
        currentLoader?.cancel()
    }

    /** Stops the card's prefetch when the list recycles it, under the name the adapter calls. */
    fun cancelLoad() = cancelPrefetch()

    /** The card's own view, whose lifecycle owner runs the prefetch. */
    private val rv: View get() = itemView

    override fun setListener(player: FeedPlayer) {
        // 본격 재생 시 프리페치 취소
        currentLoader?.cancel()

        mediaSource?.let { src ->
            player.prepare()
            // 재생 상태에 따라 썸네일 표시를 갱신하는 리스너 등록
            player.attachListeners(playerListener, this)
            val view = binding.videoView
            player.enabled = false
            player.videoSurfaceRef = WeakReference(view)
            player.player.setVideoTextureView(view) // TextureView 설정
            player.player.setMediaSource(src)
            player.player.prepare()
            player.setPlaybackEnabled(true)
        }
    }

    override fun refresh() { }

    override fun onPositionChanged(position: Long) { }

    override fun onDurationChanged(duration: Long) { }

    override fun onTimerFinished() { }


    override fun getIds(): IntArray = IntArray(6)

    override fun getCount(): Int = if (::creator.isInitialized) creator.profileId else Int.MAX_VALUE
}
