/*
 * Fetches the confirmed car list for one key by delegating to the carListService of the
 * CarEditService that constructs it, and returns that list as the task result.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

import java.util.ArrayList;

/** 
 * task for getting the list for one key.
 */
class ConfirmedCarListQuery implements BackgroundTask<String, ArrayList> {

    /**
     * The task keeps no service of its own, so it uses whatever carListService the owner holds at
     * the moment it runs.
     */
    final CarEditService owner;

    ConfirmedCarListQuery(CarEditService owner) {
        this.owner = owner;
    }

    @Override
    public ArrayList doInBackground(String... param) throws NetworkException {
        // Uses only param[0] as the key for carListService; an empty array throws
        // ArrayIndexOutOfBoundsException.
        return owner.carListService.getConfirmedCarList(param[0]);
    }

}
