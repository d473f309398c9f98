package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

/**
 * task for a four-parameter check.
 */
class QuadValidate implements BackgroundTask<String, Boolean> {

    final SettingTasks owner;

    QuadValidate(SettingTasks owner) {
        this.owner = owner;
    }

    @Override
    public Boolean doInBackground(String... param) throws NetworkException {
        // Four elements are required and passed to checkQuad by position; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        return owner.settingRepo.checkQuad(param[0], param[1],
                param[2], param[3]);
    }

}
