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

    UserAccountService settingRepo = new UserAccountService();

    UpdateService cacheRepo = new UpdateService();

    /**
     * Cancel ids are not in method order: resetMixed stops loadMixedA (4), clearMixed stops
     * loadMixedB (1), pauseMixed stops loadMixedC (3), and stopMixed stops syncMixed (2).
     */
    public void resetMixed() {
        cancelTask(4);
    }

    public void syncMixed(TaskListener listener) {
        // NoArgCheck takes Void parameters, so an empty Void array takes the place of the String
        // array the other loaders pass.
        executeTask(2, listener, new NoArgCheck(this),
                new Void[0]);
    }

    public void clearMixed() {
        cancelTask(1);
    }

    public void loadMixedA(TaskListener listener,
            String[] param) {
        executeTask(4, listener, new ExtraEntityLookup(this),
                param);
    }

    public void pauseMixed() {
        cancelTask(3);
    }

    public void loadMixedB(TaskListener listener,
            String[] param) {
        executeTask(1, listener, new TripleCheck(this),
                param);
    }

    public void stopMixed() {
        cancelTask(2);
    }

    public void loadMixedC(TaskListener listener,
            String[] param) {
        executeTask(3, listener, new PairServerCheck(this),
                param);
    }

    public void logout(TaskListener listener) {
        executeTask(5, listener, new LogoutCheck(this),
                new Void[0]);
    }

}
