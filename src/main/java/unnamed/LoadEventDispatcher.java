package unnamed;

/** Hears when a media load starts and completes. */
public interface LoadEventDispatcher {
    void loadStarted(int windowIndex, PeriodId periodId, LoadEvent event, LoadData data);

    void loadCompleted(int windowIndex, PeriodId periodId, LoadEvent event, LoadData data);
}
