/*
 * Fetches the profile for one user id through the owning PersonService's accountService and
 * returns only a Boolean. PersonService.queryPersonInfo starts it under id 1.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

/**
 * task that reads the user's profile into the session, by user id.
 */
class PersonLookup implements BackgroundTask<String, Boolean> {

    final PersonService owner;

    PersonLookup(PersonService owner) {
        this.owner = owner;
    }

    @Override
    public Boolean doInBackground(String... param) throws NetworkException {
        // Only param[0] is read; an empty array throws ArrayIndexOutOfBoundsException.
        return owner.accountService.fetchUserProfile(param[0]);
    }

}
