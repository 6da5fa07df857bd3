/*
 * Replaces CredentialManager.getCredential under Robolectric from SDK 34. It reads the account
 * from a system property on every call and answers through the caller's executor. The answer is
 * either a no-credential error or a Google ID token credential built for that account. Tests set
 * and clear ACCOUNT_PROPERTY around the flows that need an account.
 */
package com.calnelin.roomclip.common.external;

import android.content.Context;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import backend.GoogleIdTokens;

/**
 * Stands in for the phone's credential service (android.credentials.CredentialManager, the one that
 * androidx.credentials hands its requests to from SDK 34), which answers nothing under Robolectric.
 * The Google account on the device is the one whose e-mail address the system property
 * roomclip.google.account names: a Sign in with Google request is answered with a Google ID token
 * credential for it, the token issued by the backend stand-in (backend.GoogleIdTokens) and read only
 * there. With no account set it answers as a phone with no Google account: no credential.
 * Registered for every test and the start command in robolectric.properties.
 */
@Implements(value = CredentialManager.class, minSdk = 34)
public class ShadowCredentialManager {
    /**
     * Public so that tests set and clear exactly the key this class reads.
     */
    public static final String ACCOUNT_PROPERTY = "roomclip.google.account";

    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
        // The property is read on every call, so a test that sets or clears it changes the next
        // answer without re-registering anything.
        String account = System.getProperty(ACCOUNT_PROPERTY, "");
        // One requested option of the Google ID token type is enough. A request that names only
        // other types gets the error even when an account is set.
        boolean google = request.getCredentialOptions().stream().map(CredentialOption::getType)
                .anyMatch(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL::equals);
        if (account.isEmpty() || !google) {
            // The error goes through the executor the caller passed, just as the success result
            // does.
            executor.execute(() -> callback.onError(
                    new GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "No Google account on this phone")));
            return;
        }
        // The credential's id is the account's e-mail address, and its token comes from
        // GoogleIdTokens.issue for that same address.
        GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
                .setId(account).setIdToken(GoogleIdTokens.issue(account)).build();
        // The response wraps a generic Credential made from the Google credential's own type and
        // data bundle, which is the form the caller receives.
        executor.execute(() -> callback.onResult(
                new GetCredentialResponse(new Credential(credential.getType(), credential.getData()))));
    }
}
