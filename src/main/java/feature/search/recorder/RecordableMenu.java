package feature.search.recorder;

/** A menu whose items the search recorder may list while it is open. */
public interface RecordableMenu {
    void release();
}
