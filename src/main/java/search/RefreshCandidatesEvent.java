package search;

/** The celeb pick's candidates are to be loaded again (SearchCandidatesViewModel reloads them). */
public final class RefreshCandidatesEvent {
    public static final RefreshCandidatesEvent instance = new RefreshCandidatesEvent();

    private RefreshCandidatesEvent() {
    }
}
