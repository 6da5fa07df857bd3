// Stand-in for com.google.firebase.appindexing.Action (Firebase App Indexing, not on Maven Central).
package com.google.firebase.appindexing;

public interface Action {
}
