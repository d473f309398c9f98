/*
 * Starts car-info lookups, corp lists, car registration, car removal and image uploads in the
 * background. Each action method wraps a new task object bound to this runner and passes it, with
 * the listener and the param array, to executeTask. Every task reads this runner's vehicleService,
 * so they share one instance. The ids are 1 for car info, 2 for the corp list, 3 for registration,
 * 4 for removal and 5 for the image upload.
 */
package com.h5166.sktc.service;

import com.h5166.framework.task.AsyncTaskRunner;
import com.h5166.framework.task.TaskListener;
import com.h5166.sktc.remote.VehicleService;

/**
 * Runs {@link VehicleService} calls in the background, each under its own task id.
 */
public class VehicleTasks extends AsyncTaskRunner {

    VehicleService vehicleService = new VehicleService();

    /**
     * Each cancel method here stops the loader it names, by the same id.
     */
    public void cancelLoadCarInfo() {
        cancelTask(1);
    }

    public void cancelLoadCorpList() {
        cancelTask(2);
    }

    public void loadCarInfo(TaskListener listener,
            String[] param) {
        executeTask(1, listener, new CarInfoLookup(
                this), param);
    }

    public void cancelRegisterCar() {
        cancelTask(3);
    }

    public void loadCorpList(TaskListener listener,
            String[] param) {
        // The param array is passed on, but CorpListQuery never reads it, so an empty array is
        // fine.
        executeTask(2, listener, new CorpListQuery(this),
                param);
    }

    public void cancelRemoveCar() {
        cancelTask(4);
    }

    public void registerCar(TaskListener listener,
            String[] param) {
        executeTask(3, listener, new CarRegisterTask(this),
                param);
    }

    public void cancelUploadImage() {
        cancelTask(5);
    }

    public void removeCar(TaskListener listener,
            String[] param) {
        executeTask(4, listener, new CarRemoveTask(this),
                param);
    }

    public void uploadImage(TaskListener listener,
            String[] param) {
        // ImageUploadTask reads three elements of param, in order.
        executeTask(5, listener, new ImageUploadTask(this),
                param);
    }

}
