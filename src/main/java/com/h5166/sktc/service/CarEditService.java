/*
 * Starts and cancels car list tasks through the inherited executeTask and cancelTask, keyed by
 * integer id: 1 for loadCars, 2 shared by loadConfirmedCars and loadPage, 3 for addCar. Every task
 * is built around this instance so it can reach the one carListService field.
 */
package com.h5166.sktc.service;

import com.h5166.framework.task.AsyncTaskRunner;
import com.h5166.framework.task.TaskListener;
import com.h5166.sktc.remote.CarListService;

/**
 * Runs {@link CarListService} calls in the background, each under its own task id.
 */
public class CarEditService extends AsyncTaskRunner {

    /**
     * One remote service instance is shared by every task this runner starts.
     */
    CarListService carListService = new CarListService();

    /**
     * Cancels id 1, loadCars' task; cancelLoadConfirmedCars pairs with id 2, which
     * loadConfirmedCars and loadPage share.
     */
    public void cancelLoadCars() {
        cancelTask(1);
    }

    public void cancelLoadConfirmedCars() {
        cancelTask(2);
    }

    /**
     * @param listener
     *            listener notified of the result
     * @param param
     *            the page number in param[0]
     */
    public void loadCars(TaskListener listener,
            String[] param) {
        executeTask(1, listener, new CarListQuery(this),
                param);
    }

    public void loadConfirmedCars(TaskListener listener,
            String[] param) {
        executeTask(2, listener, new ConfirmedCarListQuery(this),
                param);
    }

    public void loadPage(TaskListener listener,
            String[] param) {
        executeTask(2, listener, new ConfirmedCarListQuery(this),
                param);
    }

    public void addCar(TaskListener listener,
            String[] param) {
        // No cancel method exists for id 3, and only addCar uses it.
        executeTask(3, listener, new CarAddTask(this),
                param);
    }

}
