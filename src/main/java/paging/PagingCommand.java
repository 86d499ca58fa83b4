package paging;

/**
 * A command sent to a paged list, such as GetPageData.
 */
public interface PagingCommand {
}
