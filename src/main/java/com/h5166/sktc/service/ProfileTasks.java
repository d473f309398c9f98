package com.h5166.sktc.service;

import com.h5166.framework.task.AsyncTaskRunner;
import com.h5166.framework.task.TaskListener;
import com.h5166.sktc.remote.LocationReportService;

/**
 * Runs {@link LocationReportService} calls in the background under task id 1.
 */
public class ProfileTasks extends AsyncTaskRunner {

    LocationReportService profileRepo = new LocationReportService();

    public void initProfiles() {
        // Cancels id 1, the id loadProfile starts SingleCheck under, so keep the two ids
        // identical.
        cancelTask(1);
    }

    public void loadProfile(TaskListener listener,
            String[] param) {
        executeTask(1, listener, new SingleCheck(this),
                param);
    }

}
