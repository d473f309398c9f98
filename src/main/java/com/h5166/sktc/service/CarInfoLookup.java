/*
 * Holds a VehicleTasks owner and, in doInBackground, hands param[0] to its
 * vehicleService.getCarInfo, returning the MapEntity unchanged and letting NetworkException
 * propagate.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.model.MapEntity;
import com.h5166.framework.task.BackgroundTask;

/**
 * task for getting an entity by one parameter.
 */
class CarInfoLookup implements BackgroundTask<String, MapEntity> {

    /**
     * The owner supplies the vehicleService, so the lookup uses whatever service instance that
     * owner holds.
     */
    final VehicleTasks owner;

    CarInfoLookup(VehicleTasks owner) {
        this.owner = owner;
    }

    @Override
    public MapEntity doInBackground(String... param) throws NetworkException {
        // Only param[0] is read; an empty array throws ArrayIndexOutOfBoundsException before
        // vehicleService is called.
        return owner.vehicleService.getCarInfo(param[0]);
    }

}
