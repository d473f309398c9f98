/*
 * Checks for an update by passing one string to the owning MixedTasks' updateService and returns
 * the MapEntity it gives back as the task result.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.model.MapEntity;
import com.h5166.framework.task.BackgroundTask;

/**
 * task for getting an entity by one parameter.
 */
class UpdateCheckTask implements BackgroundTask<String, MapEntity> {

    /**
     * The login and logout tasks have the same owner type, but among them only this task reads
     * updateService.
     */
    final MixedTasks owner;

    UpdateCheckTask(MixedTasks owner) {
        this.owner = owner;
    }

    @Override
    public MapEntity doInBackground(String... param) throws NetworkException {
        // This lookup goes through updateService, not accountService; only param[0] is read, so an
        // empty array throws.
        return owner.updateService.checkUpdate(param[0]);
    }

}
