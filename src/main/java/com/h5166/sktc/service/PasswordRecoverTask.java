/*
 * Resets a forgotten password through the owning PasswordTasks' accountService.
 * PasswordTasks.recoverPassword runs it under id 2.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

/**
 * task that sets a new password for a forgotten one, from four parameters.
 */
class PasswordRecoverTask implements BackgroundTask<String, Boolean> {

    final PasswordTasks owner;

    PasswordRecoverTask(PasswordTasks owner) {
        this.owner = owner;
    }

    /**
     * The argument order differs from the slot order: for phone p, code c and password w, the call
     * is recoverPassword(p, null, w, c).
     */
    @Override
    public Boolean doInBackground(String... param) throws NetworkException {
        // Slots: [0] phone, [1] code, [2] password, [3] confirmation (not sent). The screen gives
        // no identity number. A shorter array throws ArrayIndexOutOfBoundsException.
        return owner.accountService.recoverPassword(param[0], null,
                param[2], param[1]);
    }

}
