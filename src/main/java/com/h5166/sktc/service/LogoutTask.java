/*
 * Logs out through the owning MixedTasks' accountService and returns the Boolean that logout gives
 * back as the task result.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

// task for the logout, without parameters.
class LogoutTask implements BackgroundTask<Void, Boolean> {

    final MixedTasks owner;

    LogoutTask(MixedTasks owner) {
        this.owner = owner;
    }

    @Override
    public Boolean doInBackground(Void... param) throws NetworkException {
        return owner.accountService.logout();
    }

}
