package com.h5166.sktc.service;

import com.h5166.framework.task.AsyncTaskRunner;
import com.h5166.framework.task.TaskListener;
import com.h5166.sktc.remote.UserAccountService;
import com.h5166.sktc.remote.UpdateService;

/**
 * Runs {@link UserAccountService} and {@link UpdateService} calls in the
 * background, each under its own task id.
 */
public class MixedTasks extends AsyncTaskRunner {

    UserAccountService accountService = new UserAccountService();

    UpdateService updateService = new UpdateService();

    /**
     * Each cancel method stops the task it names, by id: login 1, syncSession 2, loginOffline 3
     * and checkUpdate 4.
     */
    public void cancelCheckUpdate() {
        cancelTask(4);
    }

    public void syncSession(TaskListener listener) {
        // SessionSyncTask takes Void parameters, so an empty Void array takes the place of the
        // String array the other loaders pass.
        executeTask(2, listener, new SessionSyncTask(this),
                new Void[0]);
    }

    public void cancelLogin() {
        cancelTask(1);
    }

    public void checkUpdate(TaskListener listener,
            String[] param) {
        executeTask(4, listener, new UpdateCheckTask(this),
                param);
    }

    public void cancelLoginOffline() {
        cancelTask(3);
    }

    public void login(TaskListener listener,
            String[] param) {
        executeTask(1, listener, new PasswordLoginTask(this),
                param);
    }

    public void cancelSyncSession() {
        cancelTask(2);
    }

    public void loginOffline(TaskListener listener,
            String[] param) {
        executeTask(3, listener, new OfflineLoginTask(this),
                param);
    }

    public void logout(TaskListener listener) {
        executeTask(5, listener, new LogoutTask(this),
                new Void[0]);
    }

}
