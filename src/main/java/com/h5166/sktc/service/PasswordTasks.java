/*
 * Starts password updates and recoveries in the background. Each method wraps a new task object
 * bound to this runner and passes it, with the listener and the param array, to executeTask. Both
 * task types call this runner's accountService.
 */
package com.h5166.sktc.service;

import com.h5166.framework.task.AsyncTaskRunner;
import com.h5166.framework.task.TaskListener;
import com.h5166.sktc.remote.UserAccountService;

/**
 * Runs {@link UserAccountService} calls in the background, each under its own task id.
 */
public class PasswordTasks extends AsyncTaskRunner {

    /**
     * A new UserAccountService for each instance, not shared with MixedTasks.
     */
    UserAccountService accountService = new UserAccountService();

    public void cancelUpdatePassword() {
        // Cancels id 1, which is updatePassword's task; cancelRecoverPassword pairs with
        // recoverPassword's id 2 the same way.
        cancelTask(1);
    }

    public void cancelRecoverPassword() {
        cancelTask(2);
    }

    /**
     * param must hold two elements, which PasswordUpdateTask reads in order.
     */
    public void updatePassword(TaskListener listener,
            String[] param) {
        executeTask(1, listener, new PasswordUpdateTask(
                this), param);
    }

    /**
     * param needs four elements, though PasswordRecoverTask sends only three of them to the
     * service.
     */
    public void recoverPassword(TaskListener listener,
            String[] param) {
        executeTask(2, listener, new PasswordRecoverTask(
                this), param);
    }

}
