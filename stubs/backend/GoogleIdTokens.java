package backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for Google's ID tokens. The phone's Google sign-in stand-in (the credential service
 * shadow of the test sources) has one issued here for the Google account on the device, and only
 * the backend stand-in's Google routes read the account back from it. A token not issued in this
 * process is unknown; none proves anything outside this project.
 */
public final class GoogleIdTokens {
    /** token to the Google account (its e-mail address) it was issued for */
    private static final Map<String, String> ISSUED = new ConcurrentHashMap<>();

    private GoogleIdTokens() {
    }

    /** A new ID token for the Google account with this e-mail address. */
    public static String issue(String email) {
        // Google's ID tokens are signed JWTs that carry the account; this is a random string,
        // resolvable only through ISSUED.
        String token = "stand-in-google-id-token." + ApiServer.randomHex(24);
        ISSUED.put(token, email);
        return token;
    }

    /** The Google account the token was issued for, or null for a token not issued here. */
    static String account(String token) {
        return token == null ? null : ISSUED.get(token);
    }
}
