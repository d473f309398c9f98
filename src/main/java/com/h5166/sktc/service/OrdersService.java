/*
 * Starts order queries and order-status updates in the background. Each public method wraps a new
 * task object around this runner and passes it, with the listener and the caller's param array, to
 * executeTask under a fixed id. The cargo and car task objects are built with this runner so they
 * can read its cargoQueryService and vehicleQueryService fields.
 */
package com.h5166.sktc.service;

import com.h5166.framework.task.AsyncTaskRunner;
import com.h5166.framework.task.TaskListener;
import com.h5166.sktc.remote.CargoQueryService;
import com.h5166.sktc.remote.VehicleQueryService;

/**
 * Runs {@link CargoQueryService} and {@link VehicleQueryService} calls in the background, each
 * under its own task id.
 */
public class OrdersService extends AsyncTaskRunner {

    CargoQueryService cargoQueryService = new CargoQueryService();

    VehicleQueryService vehicleQueryService = new VehicleQueryService();

    /**
     * cancelQueryOrders stops id 1 (queryOrders), cancelCargoOrders id 2 (queryCargoOrders),
     * cancelCarOrders id 3 (queryCarsOrders), and cancelOrderStatus id 4, which both status
     * updates share.
     */
    public void cancelQueryOrders() {
        cancelTask(1);
    }

    public void cancelCargoOrders() {
        cancelTask(2);
    }

    public void cancelCarOrders() {
        cancelTask(3);
    }

    public void cancelOrderStatus() {
        cancelTask(4);
    }

    /**
     * @param listener
     *            listener notified of the result
     * @param param
     *            the six query slots
     */
    public void queryOrders(TaskListener listener,
            String[] param) {
        // queryOrders and queryCargoOrders both build a CargoOrderQuery. They differ only in the
        // id passed to executeTask: 1 here and 2 there, so each has its own cancel method.
        executeTask(1, listener, new CargoOrderQuery(this),
                param);
    }

    public void queryCargoOrders(TaskListener listener,
            String[] param) {
        executeTask(2, listener, new CargoOrderQuery(this),
                param);
    }

    public void queryCarsOrders(TaskListener listener,
            String[] param) {
        executeTask(3, listener, new CarOrderQuery(this),
                param);
    }

    /**
     * @param listener
     *            listener notified of the result
     * @param param
     *            the publish id and the new status
     */
    public void updateCargoStatus(TaskListener listener,
            String[] param) {
        executeTask(4, listener, new CargoStatusUpdate(this),
                param);
    }

    public void updateCarsStatus(TaskListener listener,
            String[] param) {
        // Shares id 4 with updateCargoStatus, so a single cancelOrderStatus call targets whichever
        // status update holds that id.
        executeTask(4, listener, new CarStatusUpdate(this),
                param);
    }

}
