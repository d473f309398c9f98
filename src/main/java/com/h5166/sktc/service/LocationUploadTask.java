/*
 * Sends one location report through the owning LocationUploadTasks' locationReportService and
 * returns the service's Boolean as the task result.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

/**
 * Task that uploads one location report.
 */
class LocationUploadTask implements BackgroundTask<String, Boolean> {

    /**
     * Final and set once, so the task always reports through the runner it was built for.
     */
    final LocationUploadTasks owner;

    LocationUploadTask(LocationUploadTasks owner) {
        this.owner = owner;
    }

    @Override
    public Boolean doInBackground(String... param) throws NetworkException {
        // Only param[0] goes to locationReportService.uploadLocation; an empty array throws
        // ArrayIndexOutOfBoundsException.
        return owner.locationReportService.uploadLocation(param[0]);
    }

}
