/*
 * Updates the password through the owning PasswordTasks' accountService, a UserAccountService, and
 * returns its Boolean. PasswordTasks.updatePassword starts it under id 1.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

/**
 * task that updates the password, from two parameters.
 */
class PasswordUpdateTask implements BackgroundTask<String, Boolean> {

    /**
     * Final, so the task keeps calling the runner that built it.
     */
    final PasswordTasks owner;

    PasswordUpdateTask(PasswordTasks owner) {
        this.owner = owner;
    }

    @Override
    public Boolean doInBackground(String... param) throws NetworkException {
        // Reads param[0] and param[1] in that order; fewer than two elements throws
        // ArrayIndexOutOfBoundsException.
        return owner.accountService.updatePassword(param[0], param[1]);
    }

}
