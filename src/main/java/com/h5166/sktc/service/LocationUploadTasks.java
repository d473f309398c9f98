/*
 * Starts location uploads in the background. uploadLocation wraps a new LocationUploadTask bound
 * to this runner and hands it, with the listener and the param array, to executeTask. The task
 * reads this runner's locationReportService, so all uploads from one runner share that instance.
 */
package com.h5166.sktc.service;

import com.h5166.framework.task.AsyncTaskRunner;
import com.h5166.framework.task.TaskListener;
import com.h5166.sktc.remote.LocationReportService;

/**
 * Runs {@link LocationReportService} calls in the background under task id 1.
 */
public class LocationUploadTasks extends AsyncTaskRunner {

    LocationReportService locationReportService = new LocationReportService();

    public void cancelUploadLocation() {
        // Cancels id 1, the id uploadLocation starts LocationUploadTask under, so keep the two
        // ids identical.
        cancelTask(1);
    }

    public void uploadLocation(TaskListener listener,
            String[] param) {
        executeTask(1, listener, new LocationUploadTask(this),
                param);
    }

}
