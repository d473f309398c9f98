package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

/**
 * Task for a two-parameter check.
 */
class PairCheck implements BackgroundTask<String, Boolean> {

    final ReportTasks owner;

    PairCheck(ReportTasks owner) {
        this.owner = owner;
    }

    @Override
    public Boolean doInBackground(String... param) throws NetworkException {
        // Order matters: param[0] and param[1] go to checkPair by position, and fewer than two
        // elements throws.
        return owner.reportRepo.changePassword(param[0], param[1]);
    }

}
