/*
 * Schedules cargo publishing and region lookups as background jobs through
 * AsyncTaskRunner.executeTask. Each job is a task object built with this runner. The numeric id
 * passed to executeTask is also the handle that the matching cancel method passes to cancelTask.
 */
package com.h5166.sktc.service;

import com.h5166.framework.task.AsyncTaskRunner;
import com.h5166.framework.task.TaskListener;
import com.h5166.sktc.remote.DistrictService;

/**
 * Runs remote {@link com.h5166.sktc.remote.CargoPublishService} and {@link DistrictService} calls in
 * the background, each under its own task id.
 */
public class PublishService extends AsyncTaskRunner {

    /**
     * Package-private instances created once per runner, alongside districtService. Classes in
     * this package can reach them through the runner handed to each task.
     */
    com.h5166.sktc.remote.CargoPublishService publishService =
            new com.h5166.sktc.remote.CargoPublishService();

    DistrictService districtService = new DistrictService();

    /**
     * Each cancel method pairs with one loader by id: cancelPublish with publishCargo (1),
     * cancelProvinceQuery with loadProvinces (2), cancelCityQuery with loadCities (3), and
     * cancelDistrictQuery with loadDistricts (4).
     */
    public void cancelPublish() {
        cancelTask(1);
    }

    public void cancelProvinceQuery() {
        cancelTask(2);
    }

    public void cancelCityQuery() {
        cancelTask(3);
    }

    public void cancelDistrictQuery() {
        cancelTask(4);
    }

    /**
     * @param listener
     *            listener notified of the result
     * @param param
     *            the six publish slots
     */
    public void publishCargo(TaskListener listener,
            String[] param) {
        // param is passed to executeTask unchanged. Its layout is whatever CargoPublishTask reads
        // from it.
        executeTask(1, listener, new CargoPublishTask(this),
                param);
    }

    public void loadProvinces(TaskListener listener,
            String[] param) {
        executeTask(2, listener, new ProvinceListQuery(this),
                param);
    }

    public void loadCities(TaskListener listener,
            String[] param) {
        // Cities and districts use the same SubDistrictQuery class under different ids (3 and 4),
        // so a city load and a district load are tracked and cancelled separately.
        executeTask(3, listener, new SubDistrictQuery(this),
                param);
    }

    public void loadDistricts(TaskListener listener,
            String[] param) {
        executeTask(4, listener, new SubDistrictQuery(this),
                param);
    }

}
