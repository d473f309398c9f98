/*
 * Uploads an image by passing three string arguments to the owning VehicleTasks' vehicleService,
 * and returns the String the service gives back. VehicleTasks.uploadImage runs it under id 5.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

// task for getting a string from three parameters.
class ImageUploadTask implements BackgroundTask<String, String> {

    final VehicleTasks owner;

    ImageUploadTask(VehicleTasks owner) {
        this.owner = owner;
    }

    @Override
    public String doInBackground(String... param) throws NetworkException {
        // Reads exactly the first three elements; fewer throws ArrayIndexOutOfBoundsException, and
        // later ones are never used.
        return owner.vehicleService.uploadImage(param[0], param[1], param[2]);
    }

}
