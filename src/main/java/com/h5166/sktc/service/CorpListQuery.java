/*
 * Fetches the full corp list through the owning VehicleTasks' vehicleService.
 * VehicleTasks.loadCorpList runs it under id 2, which cancelLoadCorpList targets.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

import java.util.ArrayList;

/**
 * task for getting the whole list.
 */
class CorpListQuery implements BackgroundTask<String, ArrayList> {

    /**
     * Every CorpListQuery built by one VehicleTasks reaches that runner's single vehicleService
     * through this reference.
     */
    final VehicleTasks owner;

    CorpListQuery(VehicleTasks owner) {
        this.owner = owner;
    }

    @Override
    public ArrayList doInBackground(String... param) throws NetworkException {
        // The param array is never read, so its length and contents do not affect this call.
        return owner.vehicleService.getCorpList();
    }

}
