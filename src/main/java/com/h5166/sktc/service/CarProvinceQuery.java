/*
 * Backs CarListService.loadProvinces, task id 1: it calls the owner's
 * districtService.getProvincesWithoutAll and returns that list.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

import java.util.ArrayList;

/**
 * task for getting the whole list.
 */
class CarProvinceQuery implements BackgroundTask<String, ArrayList> {

    /**
     * The owner is used only for its districtService field.
     */
    final CarListService owner;

    CarProvinceQuery(CarListService owner) {
        this.owner = owner;
    }

    @Override
    public ArrayList doInBackground(String... param) throws NetworkException {
        // Ignores the parameters entirely, so null reaches the same call.
        return owner.districtService.getProvincesWithoutAll();
    }

}
