package com.h5166.sktc.service;

import com.h5166.framework.task.AsyncTaskRunner;
import com.h5166.framework.task.TaskListener;
import com.h5166.sktc.remote.UserAccountService;

/**
 * Runs {@link UserAccountService} calls in the background, each under its own task id.
 */
public class SettingTasks extends AsyncTaskRunner {

    /**
     * A new UserAccountService for each instance, not shared with MixedTasks.
     */
    UserAccountService settingRepo = new UserAccountService();

    public void initSettings() {
        // Cancels id 1, which is loadSettingA's task; clearSettings pairs with loadSettingB's id 2
        // the same way.
        cancelTask(1);
    }

    public void clearSettings() {
        cancelTask(2);
    }

    public void loadSettingA(TaskListener listener,
            String[] param) {
        executeTask(1, listener, new PairValidate(
                this), param);
    }

    public void loadSettingB(TaskListener listener,
            String[] param) {
        executeTask(2, listener, new QuadValidate(
                this), param);
    }

}
