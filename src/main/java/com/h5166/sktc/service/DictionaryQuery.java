/*
 * Loads one dictionary by key through the owning DictionaryTasks' dictionaryService.
 * DictionaryTasks.loadDictionary starts it under id 1.
 */
package com.h5166.sktc.service;

import com.h5166.framework.exception.NetworkException;
import com.h5166.framework.task.BackgroundTask;

import java.util.ArrayList;

/**
 * Passes param[0] to dictionaryService.getDictionary; an empty array throws
 * ArrayIndexOutOfBoundsException, and extras are ignored.
 */
class DictionaryQuery implements BackgroundTask<String, ArrayList> {

    /**
     * doInBackground reads the service through this reference when it runs, not when the task is
     * built.
     */
    final DictionaryTasks owner;

    DictionaryQuery(DictionaryTasks owner) {
        this.owner = owner;
    }

    @Override
    public ArrayList doInBackground(String... param) throws NetworkException {
        return owner.dictionaryService.getDictionary(param[0]);
    }

}
