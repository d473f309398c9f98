/*
 * Backs CarEditService.addCar, task id 3: doInBackground forwards the first five strings to the
 * owner's carListService.addCar and returns its Boolean, letting NetworkException pass to the
 * runner.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

/**
 * Task that adds a car, from five parameters.
 */
class CarAddTask implements BackgroundTask<String, Boolean> {

    final CarEditService owner;

    CarAddTask(CarEditService owner) {
        this.owner = owner;
    }

    @Override
    public Boolean doInBackground(String... param) throws NetworkException {
        // Reads indexes 0 to 4 in order; fewer than five elements throws
        // ArrayIndexOutOfBoundsException, and extras are ignored.
        return owner.carListService.addCar(param[0], param[1], param[2], param[3], param[4]);
    }

}
