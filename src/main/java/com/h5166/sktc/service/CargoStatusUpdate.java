/*
 * Holds an OrdersService owner and, in doInBackground, hands two strings, the cargo id and the new
 * status, to its cargoQueryService.updateCargoStatus, returning the Boolean it gives.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

/**
 * task that sets the status of a cargo offer, from two parameters.
 */
class CargoStatusUpdate implements BackgroundTask<String, Boolean> {

    /**
     * Only cargoQueryService is read from the owner.
     */
    final OrdersService owner;

    CargoStatusUpdate(OrdersService owner) {
        this.owner = owner;
    }

    @Override
    public Boolean doInBackground(String... param) throws NetworkException {
        // Reads param[0] and param[1] in that order; fewer than two elements throws.
        return owner.cargoQueryService.updateCargoStatus(param[0], param[1]);
    }

}
