// Stand-in for com.google.firebase.appindexing.FirebaseAppIndex (Firebase App Indexing, not on Maven
// Central). App indexing is not rebuilt: updates complete at once and go nowhere.
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class FirebaseAppIndex {
    private static final FirebaseAppIndex INSTANCE = new FirebaseAppIndex() {
    };

    public static synchronized FirebaseAppIndex getInstance() {
        return INSTANCE;
    }

    public Task<Void> update(Indexable... indexables) {
        return Tasks.forResult(null);
    }
}
