/*
 * Starts profile reads and updates in the background. Each method wraps a new task object bound to
 * this runner and passes it, with the listener and the param array, to executeTask under id 1 or
 * 2. Both tasks call this runner's accountService, a UserAccountService that is a different object
 * from the one each PasswordTasks creates.
 */
package com.h5166.sktc.service;

import com.h5166.framework.task.AsyncTaskRunner;
import com.h5166.framework.task.TaskListener;
import com.h5166.sktc.remote.UserAccountService;

/**
 * Runs {@link UserAccountService} calls in the background, each under its own task id.
 */
public class PersonService extends AsyncTaskRunner {

    UserAccountService accountService = new UserAccountService();

    /**
     * Cancels id 1, queryPersonInfo's task; cancelPersonInfoUpdate pairs with updatePersonInfo's
     * id 2 the same way.
     */
    public void cancelPersonInfoQuery() {
        cancelTask(1);
    }

    public void cancelPersonInfoUpdate() {
        cancelTask(2);
    }

    /**
     * @param listener
     *            listener notified of the result
     * @param param
     *            the user id in param[0]
     */
    public void queryPersonInfo(TaskListener listener,
            String[] param) {
        // PersonLookup reads only param[0], so any extra elements are ignored.
        executeTask(1, listener, new PersonLookup(this),
                param);
    }

    /**
     * @param listener
     *            listener notified of the result
     * @param param
     *            real name, mobile, phone and id card number, in that order
     */
    public void updatePersonInfo(TaskListener listener,
            String[] param) {
        executeTask(2, listener, new PersonInfoUpdateTask(this),
                param);
    }

}
