/*
 * Updates the profile through the owning PersonService's accountService and returns its Boolean.
 * PersonService.updatePersonInfo runs it under id 2, with the four values in the order that
 * method's param documents.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

/**
 * task that updates the user's profile, from four parameters.
 */
class PersonInfoUpdateTask implements BackgroundTask<String, Boolean> {

    final PersonService owner;

    PersonInfoUpdateTask(PersonService owner) {
        this.owner = owner;
    }

    @Override
    public Boolean doInBackground(String... param) throws NetworkException {
        // Four elements are required and passed by position; a shorter array throws.
        return owner.accountService.updateUserInfo(param[0], param[1],
                param[2], param[3]);
    }

}
