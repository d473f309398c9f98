/*
 * Starts registration in the background. registerAndLogin wraps a new RegisterAndLoginTask bound
 * to this runner and hands it, with the listener and the param array, to executeTask. The task
 * reads this runner's registrationService, so every registration from one runner shares that
 * instance.
 */
package com.h5166.sktc.service;

import com.h5166.framework.task.AsyncTaskRunner;
import com.h5166.framework.task.TaskListener;
import com.h5166.sktc.remote.RegistrationService;

/**
 * Runs {@link RegistrationService} calls in the background under task id 1.
 */
public class RegistrationTasks extends AsyncTaskRunner {

    RegistrationService registrationService = new RegistrationService();

    /**
     * Cancels task id 1, the id registerAndLogin runs under; both numbers must stay equal or this
     * cancel reaches nothing.
     */
    public void cancelRegisterAndLogin() {
        cancelTask(1);
    }

    /**
     * @param listener
     *            listener notified of the result
     * @param param
     *            the six task parameters
     */
    public void registerAndLogin(TaskListener listener,
            String[] param) {
        executeTask(1, listener,
                new RegisterAndLoginTask(this), param);
    }

}
