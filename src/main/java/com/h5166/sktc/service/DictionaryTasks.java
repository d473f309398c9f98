/*
 * Starts dictionary, online-count and push-binding calls in the background. Each public method
 * wraps a new task object around this runner and passes it, with the listener and the param array,
 * to executeTask under id 1, 2 or 3. All three task types call the single dictionaryService field,
 * so they share one DictionaryService instance per runner.
 */
package com.h5166.sktc.service;

import com.h5166.framework.task.AsyncTaskRunner;
import com.h5166.framework.task.TaskListener;
import com.h5166.sktc.remote.DictionaryService;

/**
 * Runs {@link DictionaryService} calls in the background, each under its own task id.
 */
public class DictionaryTasks extends AsyncTaskRunner {

    DictionaryService dictionaryService = new DictionaryService();

    public void cancelLoadDictionary() {
        // Cancels id 1, which is loadDictionary's task; cancelLoadOnlineCount pairs with
        // loadOnlineCount's id 2 the same way.
        cancelTask(1);
    }

    public void cancelLoadOnlineCount() {
        cancelTask(2);
    }

    /**
     * @param listener
     *            listener notified of the result
     * @param param
     *            the task parameters
     */
    public void loadDictionary(TaskListener listener,
            String[] param) {
        executeTask(1, listener, new DictionaryQuery(this),
                param);
    }

    public void loadOnlineCount(TaskListener listener,
            String[] param) {
        // The param array is passed, but OnlineCountFetch never reads it, so its contents do not
        // matter.
        executeTask(2, listener, new OnlineCountFetch(this),
                param);
    }

    /**
     * Runs under id 3, which differs from the dictionary and online-count ids. PushBindTask reads
     * two elements of param in order, so a shorter array fails inside the task.
     */
    public void bindPush(TaskListener listener,
            String[] param) {
        executeTask(3, listener, new PushBindTask(this),
                param);
    }

}
