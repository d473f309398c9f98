/*
 * Holds a VehicleTasks owner and, in doInBackground, forwards eleven strings unchanged to its
 * vehicleService.registerCar, so param must already be in the order registerCar expects.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

/**
 * task that registers a car, from eleven parameters.
 */
class CarRegisterTask implements BackgroundTask<String, Boolean> {

    /**
     * Only the owner's vehicleService field is read.
     */
    final VehicleTasks owner;

    CarRegisterTask(VehicleTasks owner) {
        this.owner = owner;
    }

    @Override
    public Boolean doInBackground(String... param) throws NetworkException {
        // Reads indexes 0 to 10 in order; fewer than eleven elements throws
        // ArrayIndexOutOfBoundsException.
        return owner.vehicleService.registerCar(param[0], param[1], param[2], param[3], param[4],
                param[5], param[6], param[7], param[8], param[9], param[10]);
    }

}
