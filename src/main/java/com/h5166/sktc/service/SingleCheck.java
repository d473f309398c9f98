package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

/**
 * Task for a check on one parameter.
 */
class SingleCheck implements BackgroundTask<String, Boolean> {

    final ProfileTasks owner;

    SingleCheck(ProfileTasks owner) {
        this.owner = owner;
    }

    @Override
    public Boolean doInBackground(String... param) throws NetworkException {
        // Only param[0] goes to profileRepo.check; an empty array throws
        // ArrayIndexOutOfBoundsException.
        return owner.profileRepo.uploadLocation(param[0]);
    }

}
