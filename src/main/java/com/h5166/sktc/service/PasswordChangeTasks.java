/*
 * Starts password changes in the background. changePassword wraps a new PasswordChangeTask bound
 * to this runner and hands it, with the listener and the param array, to executeTask. The task
 * calls this runner's accountService, which is an AccountService, not the UserAccountService that
 * PasswordTasks uses.
 */
package com.h5166.sktc.service;

import com.h5166.framework.task.AsyncTaskRunner;
import com.h5166.framework.task.TaskListener;
import com.h5166.sktc.remote.AccountService;

/**
 * Runs {@link AccountService} calls in the background under task id 1.
 */
public class PasswordChangeTasks extends AsyncTaskRunner {

    AccountService accountService = new AccountService();

    public void cancelChangePassword() {
        // Cancels id 1, the id changePassword runs PasswordChangeTask under; changing one number
        // without the other breaks cancellation.
        cancelTask(1);
    }

    /**
     * @param listener
     *            listener notified of the result
     * @param param
     *            the two task parameters
     */
    public void changePassword(TaskListener listener,
            String[] param) {
        executeTask(1, listener, new PasswordChangeTask(this),
                param);
    }

}
