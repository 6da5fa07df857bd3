// Stand-in for com.google.firebase.appindexing.FirebaseUserActions (Firebase App Indexing, not on Maven
// Central). User actions are not rebuilt: start and end complete at once and go nowhere.
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class FirebaseUserActions {
    private static final FirebaseUserActions INSTANCE = new FirebaseUserActions() {
    };

    public static synchronized FirebaseUserActions getInstance() {
        return INSTANCE;
    }

    public Task<Void> start(Action action) {
        return Tasks.forResult(null);
    }

    public Task<Void> end(Action action) {
        return Tasks.forResult(null);
    }
}
