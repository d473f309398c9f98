/*
 * Fetches the online count as a String through the owning DictionaryTasks' dictionaryService.
 * DictionaryTasks.loadOnlineCount starts it under id 2, which cancelLoadOnlineCount targets.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

/**
 * task for getting a string without parameters.
 */
class OnlineCountFetch implements BackgroundTask<String, String> {

    final DictionaryTasks owner;

    OnlineCountFetch(DictionaryTasks owner) {
        this.owner = owner;
    }

    @Override
    public String doInBackground(String... param) throws NetworkException {
        // The param array is declared but never read, so callers may pass any array, empty or not.
        return owner.dictionaryService.getOnlineCount();
    }

}
