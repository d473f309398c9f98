/*
 * Returns the Boolean from syncSession on the owning MixedTasks' accountService, the same service
 * that the login and logout tasks use.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.DBException;
import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

// task that syncs the session, without parameters.
class SessionSyncTask implements BackgroundTask<Void, Boolean> {

    /**
     * Final reference to the runner; the task reads the service through it when it runs.
     */
    final MixedTasks owner;

    SessionSyncTask(MixedTasks owner) {
        this.owner = owner;
    }

    /**
     * The param array is never read, and this is the only task here that also declares
     * DBException.
     */
    @Override
    public Boolean doInBackground(Void... param) throws DBException, NetworkException {
        return owner.accountService.syncSession();
    }

}
