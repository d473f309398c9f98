package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

/**
 * Task for a six-parameter check.
 */
class SixFieldTaskCheck implements BackgroundTask<String, Boolean> {

    final CounterTasks owner;

    SixFieldTaskCheck(CounterTasks owner) {
        this.owner = owner;
    }

    @Override
    public Boolean doInBackground(String... param) throws NetworkException {
        // All six elements are passed by position; an array shorter than six throws
        // ArrayIndexOutOfBoundsException.
        return owner.counter.check(param[0], param[1], param[2], param[3],
                param[4], param[5]);
    }

}
