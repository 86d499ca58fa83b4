package paging;

/**
 * An event that a paged list reports, such as HideRefresh or RefreshLoadMore.
 */
public interface PagingEvent {
}
