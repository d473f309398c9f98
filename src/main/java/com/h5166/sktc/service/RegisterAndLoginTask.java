/*
 * Registers and logs in through the owning RegistrationTasks' registrationService, reordering the
 * six slots into that call's argument order.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

/**
 * Task that registers and logs in, from six parameters.
 */
class RegisterAndLoginTask implements BackgroundTask<String, Boolean> {

    final RegistrationTasks owner;

    RegisterAndLoginTask(RegistrationTasks owner) {
        this.owner = owner;
    }

    /**
     * For slots name n, phone p, code c, password w, device d and role r, the call is
     * registerAndLogin(p, w, p, n, d, r).
     */
    @Override
    public Boolean doInBackground(String... param) throws NetworkException {
        // Slots: [0] name, [1] phone, [2] code, [3] password, [4] device id, [5] role. The phone is
        // both login name and mobile; the code is not sent. A shorter array throws.
        return owner.registrationService.registerAndLogin(param[1], param[3], param[1], param[0],
                param[4], param[5]);
    }

}
