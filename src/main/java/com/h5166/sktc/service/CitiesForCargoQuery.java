/*
 * Fetches the city list for one key through the districtService of the CargoQueryTask that builds
 * it, and returns that list as the task result.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

import java.util.ArrayList;

/**
 * task for getting the list for one key.
 */
class CitiesForCargoQuery implements BackgroundTask<String, ArrayList> {

    final CargoQueryTask owner;

    CitiesForCargoQuery(CargoQueryTask owner) {
        this.owner = owner;
    }

    /**
     * An empty array throws ArrayIndexOutOfBoundsException before districtService is reached.
     */
    @Override
    public ArrayList doInBackground(String... param) throws NetworkException {
        // Only the first element is used as the key.
        return owner.districtService.getCities(param[0]);
    }

}
