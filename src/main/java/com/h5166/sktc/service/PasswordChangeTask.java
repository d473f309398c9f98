/*
 * Changes the password through the owning PasswordChangeTasks' accountService and returns its
 * Boolean. PasswordChangeTasks.changePassword runs it under id 1, which cancelChangePassword
 * targets.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

/**
 * Task that changes the password, from two parameters.
 */
class PasswordChangeTask implements BackgroundTask<String, Boolean> {

    /**
     * Each task reads the owner's single AccountService and never makes its own.
     */
    final PasswordChangeTasks owner;

    PasswordChangeTask(PasswordChangeTasks owner) {
        this.owner = owner;
    }

    @Override
    public Boolean doInBackground(String... param) throws NetworkException {
        // Order matters: param[0] and param[1] go to changePassword by position, and fewer than two
        // elements throws.
        return owner.accountService.changePassword(param[0], param[1]);
    }

}
