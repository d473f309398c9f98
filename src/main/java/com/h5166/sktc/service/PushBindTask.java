/*
 * Binds push ids by passing two strings to the owning DictionaryTasks' dictionaryService and
 * returning its Boolean. DictionaryTasks.bindPush starts it under id 3.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

/**
 * task that binds the push user and channel, from two parameters.
 */
class PushBindTask implements BackgroundTask<String, Boolean> {

    /**
     * The dictionary and online-count tasks go through this same owner, so all three share the
     * runner's single DictionaryService.
     */
    final DictionaryTasks owner;

    PushBindTask(DictionaryTasks owner) {
        this.owner = owner;
    }

    @Override
    public Boolean doInBackground(String... param) throws NetworkException {
        // Needs two elements, passed to bindPush in order; an empty or one-element
        // array throws.
        return owner.dictionaryService.bindPush(param[0], param[1]);
    }

}
