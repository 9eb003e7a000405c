package unnamed;

import android.app.job.JobParameters;

/** Handles a scheduled job. */
public interface JobHandler {
    void handleJob(JobParameters params);
}
