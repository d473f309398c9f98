/*
 * Starts and cancels cargo query tasks through the inherited executeTask and cancelTask, keyed by
 * id: 1 for the cargo list, 2 for provinces, 3 for regions. Each task gets this instance and reads
 * the district or cargo service field from it.
 */
package com.h5166.sktc.service;

import com.h5166.framework.task.AsyncTaskRunner;
import com.h5166.framework.task.TaskListener;
import com.h5166.sktc.remote.CargoQueryService;
import com.h5166.sktc.remote.DistrictService;

/**
 * Runs {@link CargoQueryService} and {@link DistrictService} calls in the background, each under
 * its own task id.
 */
public class CargoQueryTask extends AsyncTaskRunner {

    DistrictService districtService = new DistrictService();

    /**
     * Shared by the tasks of query and queryCargo; the cargo task reads it through its owner
     * rather than making its own.
     */
    CargoQueryService cargoQueryService = new CargoQueryService();

    /**
     * cancelQuery stops id 1 (query and queryCargo), cancelQueryProvinces id 2 and
     * cancelQueryRegions id 3.
     */
    public void cancelQuery() {
        cancelTask(1);
    }

    public void cancelQueryProvinces() {
        cancelTask(2);
    }

    public void cancelQueryRegions() {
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
        executeTask(1, listener, new CargoListQuery(this),
                param);
    }

    public void queryCargo(TaskListener listener,
            String[] param) {
        // Identical to query: same id, same task type and same slot order, so either name may be
        // used.
        executeTask(1, listener, new CargoListQuery(this),
                param);
    }

    public void queryProvinces(TaskListener listener,
            String[] param) {
        // Uses id 2, apart from the cargo list, so cancelQuery does not stop a province load.
        executeTask(2, listener, new ProvincesForCargoQuery(this),
                param);
    }

    public void queryRegions(TaskListener listener,
            String[] param) {
        executeTask(3, listener, new CitiesForCargoQuery(this),
                param);
    }

}
