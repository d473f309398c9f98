/*
 * Backs CarEditService.loadCars, task id 1: doInBackground hands the page number in param[0] to
 * the owner's carListService.getCarList and returns that list.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

import java.util.ArrayList;

/**
 * task to get a list from one parameter.
 */
class CarListQuery implements BackgroundTask<String, ArrayList> {

    /**
     * The owner is kept only to reach its carListService field at run time.
     */
    final CarEditService owner;

    CarListQuery(CarEditService owner) {
        this.owner = owner;
    }

    @Override
    public ArrayList doInBackground(String... param) throws NetworkException {
        // Only the first element reaches carListService.getCarList; an empty array throws
        // ArrayIndexOutOfBoundsException, and extras are dropped.
        return owner.carListService.getCarList(param[0]);
    }

}
