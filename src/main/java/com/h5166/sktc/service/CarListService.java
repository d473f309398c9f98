/*
 * Schedules district, publish and located-car tasks through the inherited executeTask and
 * cancelTask by integer id. Ids 1 to 3 load provinces, cities and districts, 4 publishes and 5
 * loads cars; loadCities and loadCityList share id 2 and the same task type. The three service
 * fields are package visible so the task classes, built with this instance, can call them.
 */
package com.h5166.sktc.service;

import com.h5166.framework.task.AsyncTaskRunner;
import com.h5166.framework.task.TaskListener;
import com.h5166.sktc.remote.DistrictService;
import com.h5166.sktc.remote.VehiclePublishService;

/**
 * Runs remote {@link com.h5166.sktc.remote.CarListService}, {@link VehiclePublishService} and
 * {@link DistrictService} calls in the background, each under its own task id.
 */
public class CarListService extends AsyncTaskRunner {

    /**
     * Fully qualified because this class has the same simple name as the remote service it wraps.
     */
    com.h5166.sktc.remote.CarListService carListService =
            new com.h5166.sktc.remote.CarListService();

    VehiclePublishService vehiclePublishService = new VehiclePublishService();

    DistrictService districtService = new DistrictService();

    /**
     * Each cancel method stops the loader it names; cancelLoadCities also stops loadCityList (2),
     * and cancelLoadCars and cancelLocatedCarsQuery both stop loadCars (5).
     */
    public void cancelLoadProvinces() {
        cancelTask(1);
    }

    public void cancelLoadCities() {
        cancelTask(2);
    }

    public void cancelLoadDistrictList() {
        cancelTask(3);
    }

    public void cancelPublishCars() {
        cancelTask(4);
    }

    public void cancelLoadCars() {
        cancelTask(5);
    }

    public void cancelLocatedCarsQuery() {
        cancelTask(5);
    }

    public void loadProvinces(TaskListener listener,
            String[] param) {
        executeTask(1, listener, new CarProvinceQuery(this),
                param);
    }

    public void loadCities(TaskListener listener,
            String[] param) {
        executeTask(2, listener, new CarDistrictQuery(this),
                param);
    }

    public void loadCityList(TaskListener listener,
            String[] param) {
        executeTask(2, listener, new CarDistrictQuery(this),
                param);
    }

    public void loadDistrictList(TaskListener listener,
            String[] param) {
        // Same task type as loadCities but id 3, so cancelLoadDistrictList stops it without
        // touching id 2.
        executeTask(3, listener, new CarDistrictQuery(this),
                param);
    }

    /**
     * @param listener
     *            listener notified of the result
     * @param param
     *            the eleven publish slots
     */
    public void publishCars(TaskListener listener,
            String[] param) {
        // param must follow CarPublishTask's eleven-slot order; the user id is taken from the
        // session, not from param.
        executeTask(4, listener, new CarPublishTask(this),
                param);
    }

    public void loadCars(TaskListener listener,
            String[] param) {
        executeTask(5, listener, new LocatedCarsQuery(this),
                param);
    }

}
