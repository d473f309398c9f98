/*
 * Fetches located cars with a total through the carListService field of the CarListService that
 * owns it. It passes three string arguments by position and returns the resulting list.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

import java.util.ArrayList;

/**
 * task to get a list from three parameters.
 */
class LocatedCarsQuery implements BackgroundTask<String, ArrayList> {

    /**
     * The service is reached through this owner each time the task runs.
     */
    final CarListService owner;

    LocatedCarsQuery(CarListService owner) {
        this.owner = owner;
    }

    @Override
    public ArrayList doInBackground(String... param) throws NetworkException {
        // Reads exactly the first three elements; fewer throws ArrayIndexOutOfBoundsException.
        return owner.carListService.getLocatedCarsWithTotal(param[0], param[1], param[2]);
    }

}
