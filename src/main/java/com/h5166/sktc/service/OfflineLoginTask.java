/*
 * Logs in offline by passing two strings, in order, to the owning MixedTasks' accountService and
 * returning its Boolean.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.DBException;
import com.h5166.framework.exception.ServerException;
import com.h5166.framework.task.BackgroundTask;

/**
 * task for the offline login against the locally kept user, from two parameters.
 */
class OfflineLoginTask implements BackgroundTask<String, Boolean> {

    /**
     * The password login, logout and session sync tasks also call this owner's accountService, so
     * all of them share one service.
     */
    final MixedTasks owner;

    OfflineLoginTask(MixedTasks owner) {
        this.owner = owner;
    }

    /**
     * This declares ServerException and DBException instead of the NetworkException the other tasks
     * declare; fewer than two elements throws.
     */
    @Override
    public Boolean doInBackground(String... param) throws ServerException, DBException {
        return owner.accountService.loginOffline(param[0], param[1]);
    }

}
