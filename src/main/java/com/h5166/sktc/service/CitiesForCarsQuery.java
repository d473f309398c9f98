/*
 * Looks up the cities for one key through the districtService of the CarsQueryTask that created
 * it. CarsQueryTask.queryCities runs it under task id 3, so cancelQueryCities is the call that
 * targets it.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

import java.util.ArrayList;

/**
 * task for getting the list for one key.
 */
class CitiesForCarsQuery implements BackgroundTask<String, ArrayList> {

    /**
     * Set once at construction; doInBackground reads the owner's service through it and holds no
     * service of its own.
     */
    final CarsQueryTask owner;

    CitiesForCarsQuery(CarsQueryTask owner) {
        this.owner = owner;
    }

    @Override
    public ArrayList doInBackground(String... param) throws NetworkException {
        // Only the first element is used as the key; an empty array throws
        // ArrayIndexOutOfBoundsException.
        return owner.districtService.getCities(param[0]);
    }

}
