package com.h5166.sktc.service;

import com.h5166.framework.task.AsyncTaskRunner;
import com.h5166.framework.task.TaskListener;
import com.h5166.sktc.remote.VehicleService;

/**
 * Runs {@link VehicleService} calls in the background, each under its own task id.
 */
public class SyncTasks extends AsyncTaskRunner {

    VehicleService vehicleService = new VehicleService();

    /**
     * Each cancel method here pairs with one loader by id: refreshAll with loadUsers, clearAll
     * with loadProducts, resetAll with loadOrders, flushAll with loadItems, and closeAll with
     * loadTags.
     */
    public void refreshAll() {
        cancelTask(1);
    }

    public void clearAll() {
        cancelTask(2);
    }

    public void loadUsers(TaskListener listener,
            String[] param) {
        executeTask(1, listener, new CarInfoLookup(
                this), param);
    }

    public void resetAll() {
        cancelTask(3);
    }

    public void loadProducts(TaskListener listener,
            String[] param) {
        // The param array is passed on, but CorpListQuery never reads it, so an empty array is
        // fine.
        executeTask(2, listener, new CorpListQuery(this),
                param);
    }

    public void flushAll() {
        cancelTask(4);
    }

    public void loadOrders(TaskListener listener,
            String[] param) {
        executeTask(3, listener, new CarRegisterTask(this),
                param);
    }

    public void closeAll() {
        cancelTask(5);
    }

    public void loadItems(TaskListener listener,
            String[] param) {
        executeTask(4, listener, new CarRemoveTask(this),
                param);
    }

    public void loadTags(TaskListener listener,
            String[] param) {
        executeTask(5, listener, new ImageUploadTask(this),
                param);
    }

}
