/*
 * Holds a PublishService owner and, in doInBackground, sends the session's user id plus five
 * slots, reordered, to its publishService.submitPublish, returning that Boolean. Only indexes 0 to
 * 4 are read, so a five-element array is enough.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;
import com.h5166.sktc.support.SessionStore;

/**
 * Task that publishes a cargo offer, from six parameters.
 */
class CargoPublishTask implements BackgroundTask<String, Boolean> {

    /**
     * The owner's publishService field makes the network call.
     */
    final PublishService owner;

    CargoPublishTask(PublishService owner) {
        this.owner = owner;
    }

    @Override
    public Boolean doInBackground(String... param) throws NetworkException {
        // Slots: [0] start, [1] end, [2] phones, [3] validity days, [4] description, [5] type
        // (not sent; "99999" days marks same-city). The user comes from the session.
        return owner.publishService.submitPublish(SessionStore.getUserId(), param[4], param[0],
                param[1], param[3], param[2]);
    }

}
