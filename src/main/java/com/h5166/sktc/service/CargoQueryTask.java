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

    CargoQueryService cargoQueryService = new CargoQueryService();

    /**
     * cancel stops id 1 (query and queryCargo), close stops id 2 (reload), and release stops id 3
     * (queryRegions).
     */
    public void cancel() {
        cancelTask(1);
    }

    public void close() {
        cancelTask(2);
    }

    public void release() {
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
        executeTask(1, listener, new CargoListQuery(this),
                param);
    }

    public void reload(TaskListener listener,
            String[] param) {
        executeTask(2, listener, new ProvincesForCargoQuery(this),
                param);
    }

    public void queryRegions(TaskListener listener,
            String[] param) {
        executeTask(3, listener, new CitiesForCargoQuery(this),
                param);
    }

}
