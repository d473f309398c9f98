/*
 * Starts background lookups of vehicle lists, provinces and cities. Each public query method
 * builds a new task object bound to this runner and hands it to executeTask with a fixed numeric
 * id, the listener and the caller's String array. The task objects read this runner's
 * districtService and vehicleQueryService fields, so every task started here shares those two
 * instances. A cancel method reaches a task only through the id its query method used.
 */
package com.h5166.sktc.service;

import com.h5166.framework.task.AsyncTaskRunner;
import com.h5166.framework.task.TaskListener;
import com.h5166.sktc.remote.DistrictService;
import com.h5166.sktc.remote.VehicleQueryService;

/**
 * Runs {@link VehicleQueryService} and {@link DistrictService} calls in the background, each
 * under its own task id.
 */
public class CarsQueryTask extends AsyncTaskRunner {

    DistrictService districtService = new DistrictService();

    VehicleQueryService vehicleQueryService = new VehicleQueryService();

    /**
     * cancelQuery stops id 1 (query and queryCars), cancelQueryProvinces id 2 and
     * cancelQueryCities id 3.
     */
    public void cancelQuery() {
        cancelTask(1);
    }

    public void cancelQueryProvinces() {
        cancelTask(2);
    }

    public void cancelQueryCities() {
        cancelTask(3);
    }

    /**
     * @param listener
     *            listener notified of the result
     * @param param
     *            the six query slots
     */
    public void query(TaskListener listener,
            String[] param) {
        executeTask(1, listener, new VehicleListQuery(this),
                param);
    }

    public void queryCars(TaskListener listener,
            String[] param) {
        // Uses the same id and the same task type as query, so a call to either method runs
        // VehicleListQuery under id 1, and cancelQuery covers both.
        executeTask(1, listener, new VehicleListQuery(this),
                param);
    }

    public void queryProvinces(TaskListener listener,
            String[] param) {
        executeTask(2, listener, new ProvincesForCarsQuery(this),
                param);
    }

    public void queryCities(TaskListener listener,
            String[] param) {
        executeTask(3, listener, new CitiesForCarsQuery(this),
                param);
    }

}
