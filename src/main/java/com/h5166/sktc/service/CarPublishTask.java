/*
 * Backs CarListService.publishCars, task id 4: it reorders ten of the eleven slots into the
 * argument order of vehiclePublishService.publishVehicle, puts the session's user id first, and
 * returns that call's Boolean. Since param[10] is read, an array shorter than eleven throws
 * ArrayIndexOutOfBoundsException even though slot 5 is dropped.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;
import com.h5166.sktc.support.SessionStore;

/**
 * Task that publishes a vehicle offer, from eleven parameters.
 */
class CarPublishTask implements BackgroundTask<String, Boolean> {

    final CarListService owner;

    CarPublishTask(CarListService owner) {
        this.owner = owner;
    }

    @Override
    public Boolean doInBackground(String... param) throws NetworkException {
        // Slots: [0] start, [1] end, [2] phones, [3] validity days, [4] description, [5] type
        // (not sent), [6] plate, [7] car type, [8] length, [9] weight, [10] chosen car ids. The
        // user comes from the session.
        return owner.vehiclePublishService.publishVehicle(SessionStore.getUserId(), param[4],
                param[0], param[1], param[3], param[2], param[6], param[8], param[7], param[9],
                param[10]);
    }

}
