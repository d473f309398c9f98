/*
 * Logs in with a password by passing three strings, by position, to the owning MixedTasks'
 * accountService and returning its Boolean as the task result.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

/**
 * task for the password login, from three parameters.
 */
class PasswordLoginTask implements BackgroundTask<String, Boolean> {

    /**
     * This login and the logout task go through the same MixedTasks owner, so they call the same
     * accountService.
     */
    final MixedTasks owner;

    PasswordLoginTask(MixedTasks owner) {
        this.owner = owner;
    }

    @Override
    public Boolean doInBackground(String... param) throws NetworkException {
        // Three elements are required in order; a shorter array throws
        // ArrayIndexOutOfBoundsException before accountService is called.
        return owner.accountService.loginWithPassword(param[0], param[1], param[2]);
    }

}
