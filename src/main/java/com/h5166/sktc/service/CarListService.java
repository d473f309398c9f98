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

    com.h5166.sktc.remote.CarListService carListService =
            new com.h5166.sktc.remote.CarListService();

    VehiclePublishService vehiclePublishService = new VehiclePublishService();

    DistrictService districtService = new DistrictService();

    /**
     * release stops loadProvinces (1), stop loadCities and loadCityList (2), shutdown
     * loadDistrictList (3), cancel publishCars (4), and clear and pause loadCars (5).
     */
    public void release() {
        cancelTask(1);
    }

    public void stop() {
        cancelTask(2);
    }

    public void shutdown() {
        cancelTask(3);
    }

    public void cancel() {
        cancelTask(4);
    }

    public void clear() {
        cancelTask(5);
    }

    public void pause() {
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
        executeTask(4, listener, new CarPublishTask(this),
                param);
    }

    public void loadCars(TaskListener listener,
            String[] param) {
        executeTask(5, listener, new LocatedCarsQuery(this),
                param);
    }

}
