/*
 * Holds a VehicleTasks owner and, in doInBackground, passes param[0] as the car id to its
 * vehicleService.removeCar, returning that Boolean and letting NetworkException propagate.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

/**
 * task that removes a car by its id.
 */
class CarRemoveTask implements BackgroundTask<String, Boolean> {

    /**
     * The owner supplies vehicleService at run time.
     */
    final VehicleTasks owner;

    CarRemoveTask(VehicleTasks owner) {
        this.owner = owner;
    }

    @Override
    public Boolean doInBackground(String... param) throws NetworkException {
        // Needs at least one element; an empty array throws ArrayIndexOutOfBoundsException, and
        // extras are ignored.
        return owner.vehicleService.removeCar(param[0]);
    }

}
