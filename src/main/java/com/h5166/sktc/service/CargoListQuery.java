/*
 * Backs CargoQueryTask's query and queryCargo, both task id 1: six strings go in order to the
 * owner's cargoQueryService.queryCargoList, and its list comes back untyped.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

import java.util.ArrayList;

/**
 * Task for getting a list from six parameters.
 */
class CargoListQuery implements BackgroundTask<String, ArrayList> {

    /**
     * Only the owner's cargoQueryService is used.
     */
    final CargoQueryTask owner;

    CargoListQuery(CargoQueryTask owner) {
        this.owner = owner;
    }

    @Override
    public ArrayList doInBackground(String... param) throws NetworkException {
        // Needs at least six elements, passed in slot order; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        return owner.cargoQueryService.queryCargoList(param[0], param[1], param[2], param[3],
                param[4], param[5]);
    }

}
