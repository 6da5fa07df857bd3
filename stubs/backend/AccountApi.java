package backend;

import java.util.List;
import java.util.Map;

import static backend.ApiServer.fail;
import static backend.ApiServer.md5;
import static backend.ApiServer.obj;
import static backend.ApiServer.sha1;
import static backend.ApiServer.sha256;

/**
 * Backend stand-in, accounts: token keys, the legacy login (token, email), provisional and email
 * registration, the v2 login/register buttons, the account, profile and push settings, deactivation,
 * logout and the start-up bookkeeping calls.
 */
final class AccountApi {

    /** A provisional registration token lives this long after its key settings were served. */
    private static final int PROVISIONAL_TTL_SECONDS = 600;
    private static final String PROVISIONAL_SALT = ApiServer.randomHex(12);
    /** The push settings of GetUserPushSettings and UpdateUserAboutPush; "0" turns one off. */
    private static final List<String> PUSH_SETTINGS = List.of("push_like", "push_more", "push_comment", "push_follow",
            "push_recommend_photo", "push_mag_published", "push_contest", "push_pickup_user", "push_following_post",
            "push_folder_save", "push_admin_information");

    private AccountApi() {
    }

    static void register(ApiServer s) {
        // TokenKeyGetHttpRequestDto: the keys the app's ApiToken hashes with.
        s.v1("GET", "/key_settings/", r -> obj("body", s.tokenKeys));

        // LoginHttpRequestDto (type token or email) and LoginUserByTwitter/Facebook.
        s.v1("GET", "/users/@all/login", AccountApi::login);

        // UsersAuthGetHttpRequestDto: is this e-mail address taken?
        s.v1("GET", "/users/@all/auth", r -> obj("body", obj("is_duplicated", r.store.userByEmail(r.required("email")) != null)));

        // GetProvisionalKeySettings: the salt and expiry a provisional registration hashes.
        s.v1("GET", "/public_key_settings/@all/provisional", r -> obj("body",
                obj("expired_time", (int) (System.currentTimeMillis() / 1000) + PROVISIONAL_TTL_SECONDS, "salt", PROVISIONAL_SALT)));

        // RegisterUserWithProvisional and the legacy SignUpHttpRequestDto.
        s.v1("POST", "/users", AccountApi::registerUser);

        // PromoteUserToDefinitiveRegistrationByEmail: a provisional user becomes a member.
        s.v1("POST", "/users/{user_id}/promote", r -> {
            Store.User u = r.me();
            if (u.id != r.var("user_id")) throw fail(403, "Not your account");
            r.checkToken("post", String.valueOf(u.id));
            promote(r, u, r.required("name"), r.required("email"), r.required("password"));
            return obj("body", obj("user_id", u.id));
        });

        // UserProfilePutHttpRequestDto (name, e-mail, password; an empty password leaves it) and the push settings form (UpdateUserAboutPush).
        s.v1("PUT", "/users/{user_id}", r -> {
            Store.User u = ownAccount(r);
            r.checkToken("post", String.valueOf(u.id));
            String email = r.str("email");
            if (email != null) {
                Store.User other = r.store.userByEmail(email);
                // The message is what the account setting reads as "this address is taken" (ProfileRepositoryImpl).
                if (other != null && other != u) throw fail(400, "Data duplicate.");
                u.email = email;
            }
            if (r.str("name") != null) u.name = r.str("name");
            if (!r.str("password", "").isEmpty()) u.password = r.str("password");
            for (String push : PUSH_SETTINGS) {
                if ("1".equals(r.str(push))) u.declined.remove(settingKey(push));
                else if (r.str(push) != null) u.declined.add(settingKey(push));
            }
            Map<String, Object> body = obj("user_id", u.id, "name", u.name, "email", u.email, "image", Views.userImage(u));
            body.putAll(pushSettings(u));
            return obj("body", body);
        });
        // GetUserPushSettings
        s.v1("GET", "/users/{user_id}/push_settings", r -> {
            Store.User u = ownAccount(r);
            Map<String, Object> body = obj("user_id", u.id);
            body.putAll(pushSettings(u));
            return obj("body", body);
        });
        // UserProfileEmailHttpRequestDto: one's own profile with the e-mail address (the account setting).
        s.v1("GET", "/users/{user_id}/profiles", r -> obj("body", UserApi.profile(r, ownAccount(r))));
        // ProfileModifyingHttpRequestDto: the profile fields sent ("" clears one).
        s.v1("PUT", "/users/{user_id}/profiles", r -> {
            Store.User u = ownAccount(r);
            if (r.str("description") != null) u.profile = r.str("description");
            if (r.optNum("gender") != null) u.gender = r.num("gender");
            if (r.str("birth") != null) u.birth = r.str("birth");
            if (r.str("country") != null) u.country = r.str("country");
            if (r.str("region") != null) u.region = r.str("region");
            if (r.str("area") != null) u.area = r.str("area");
            if (r.str("job") != null) u.job = r.str("job");
            if (r.str("style") != null) u.style = r.str("style");
            if (r.str("layout") != null) u.layout = r.str("layout");
            if (r.str("website") != null) u.website = r.str("website");
            return obj("body", List.of(UserApi.profile(r, u)));
        });
        // DumpIntoS3HttpRequestDto: the app's recent request history, kept as sent.
        s.v1("POST", "/logs/@all/dump", r -> {
            r.store.dumps.add(r.str("message", ""));
            return obj("body", obj("count", r.store.dumps.size()));
        });
        // DeactivationsHttpRequestDto: the account and its sessions go; the answer's body is the user id (DeactivationsHttpResultDto).
        s.v1("POST", "/deactivations", r -> {
            Store.User u = r.me();
            if (u.id != r.num("user_id")) throw fail(403, "Not your account");
            r.checkToken("post", u.id + r.str("email", ""));
            if (!r.str("email", "").equalsIgnoreCase(u.email)) throw fail(400, "The e-mail address is not this account's");
            r.logout();
            r.store.sessions.values().removeIf(id -> id == u.id);
            r.store.photosWhere(null, p -> p.userId == u.id).forEach(r.store::deletePhoto);
            r.store.users.remove(u.id);
            return obj("body", u.id);
        });
        s.v1("GET", "/users/{user_id}/logout", r -> {
            r.logout();
            return obj("body", obj());
        });

        // AccessTimePostHttpRequestDto and PostUserDevice: start-up bookkeeping of the signed-in user.
        s.v1("POST", "/users/{user_id}/access_time", r -> {
            Store.User u = ownAccount(r);
            r.checkToken("post", String.valueOf(u.id));
            return obj("body", obj("user_id", u.id, "access_time", ApiServer.date(System.currentTimeMillis())));
        });
        s.v1("POST", "/users/{user_id}/devices", r -> {
            Store.User u = ownAccount(r);
            r.checkToken("post", String.valueOf(u.id));
            u.deviceToken = r.str("device_token", u.deviceToken);
            return obj("body", obj("user_id", u.id, "device_name", r.str("device_name")));
        });
        // CurrentAdListHttpRequestDto: no ad tracking campaigns run here.
        s.v1("GET", "/ad/@all/tracking/", r -> obj("body", List.of()));

        s.v2("POST", "/v2/2403/components/login_by_email_and_password_button", r -> {
            Store.User u = r.store.userByEmail(r.required("email"));
            if (u == null || !passwordMatches(u, r.required("password"))) {
                return obj("result", obj("errorMessage", "The e-mail address or password is incorrect."));
            }
            r.login(u);
            return obj("result", obj("loginUserId", u.id));
        });
        registerGoogle(s);
        s.v2("POST", "/v2/2403/components/validate_email_and_password_button", r -> {
            Map<String, Object> failure = validate(r, r.str("email", ""), r.str("password", ""));
            return obj("failure", failure.isEmpty() ? null : failure);
        });
        s.v2("POST", "/v2/2403/components/register_email_and_password_button", r -> {
            String name = r.str("name", "").trim();
            Map<String, Object> invalid = validate(r, r.str("email", ""), r.str("password", ""));
            if (name.isEmpty() || name.length() > 30) {
                return obj("result", obj("failure", obj("nameMessage", "Enter a name of 1 to 30 characters.")));
            }
            if (!invalid.isEmpty()) {
                return obj("result", obj("failure", obj("nameMessage", invalid.values().iterator().next())));
            }
            Store.User current = r.meOrNull();
            Store.User u = current != null && current.provisional ? current : newUser(r, false);
            promote(r, u, name, r.required("email"), r.required("password"));
            r.login(u);
            return obj("result", obj("registeredUserId", u.id));
        });
        s.v2("POST", "/v2/2403/components/register_provisional_user_button", r -> {
            Store.User u = newUser(r, true);
            r.login(u);
            return obj("userId", u.id);
        });
    }

    /** push_like to pushLike, the setting's key among the user's declined ones. */
    private static String settingKey(String push) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("_(.)").matcher(push);
        return m.replaceAll(x -> x.group(1).toUpperCase());
    }

    private static Map<String, Object> pushSettings(Store.User u) {
        Map<String, Object> out = obj();
        PUSH_SETTINGS.forEach(push -> out.put(push, u.declined.contains(settingKey(push)) ? "0" : "1"));
        return out;
    }

    /** The signed-in user, who must be the one in the path. */
    static Store.User ownAccount(ApiServer.Req r) {
        Store.User u = r.me();
        if (u.id != r.var("user_id")) throw fail(403, "Not your account");
        return u;
    }

    private static Object login(ApiServer.Req r) {
        String type = r.required("type");
        Store.User u;
        switch (type) {
            case "token": {
                // One token login per user (the app's move from stored ids to sessions).
                u = r.store.users.get(r.num("user_id"));
                if (u == null || !sha1(u.id + ApiServer.LOGIN_CLASSIFICATION_KEY).equals(r.str("token"))) {
                    throw new ApiServer.ApiError(401, "Invalid auth token", 401, "AuthError");
                }
                if (u.tokenLoginUsed) throw new ApiServer.ApiError(401, "Auth token history exists", 401, "AuthError");
                u.tokenLoginUsed = true;
                break;
            }
            case "email":
                u = r.store.userByEmail(r.required("email"));
                if (u == null || !passwordMatches(u, r.required("password"))) {
                    throw new ApiServer.ApiError(401, "Incorrect e-mail address or password", 401, "AuthError");
                }
                break;
            default:
                throw new ApiServer.ApiError(404, "No user is linked to this " + type + " account", 404, "NotFound");
        }
        r.login(u);
        return obj("body", obj("user_id", u.id, "name", u.name, "image", Views.userImage(u)));
    }

    private static Object registerUser(ApiServer.Req r) {
        String type = r.required("register_type");
        if (type.equals("provisional")) {
            int expired = r.num("expired_time");
            if (expired < System.currentTimeMillis() / 1000) throw fail(400, "Registration key expired");
            if (!sha256(expired + PROVISIONAL_SALT).equals(r.str("token"))) {
                throw new ApiServer.ApiError(403, "Invalid token", 403, "InvalidToken");
            }
            Store.User u = newUser(r, true);
            r.login(u);
            return obj("body", obj("user_id", u.id));
        }
        if (!type.equals("email")) throw fail(400, "Registration by " + type + " is not available");
        Map<String, Object> invalid = validate(r, r.str("email", ""), r.str("password", ""));
        if (!invalid.isEmpty()) throw fail(400, (String) invalid.values().iterator().next());
        Store.User u = newUser(r, false);
        promote(r, u, r.required("name"), r.required("email"), r.required("password"));
        if (r.files.containsKey("uploadFile")) {
            u.image = "u" + u.id + "_" + ApiServer.randomHex(4) + ".jpg";
            r.store.images.put(u.image, r.files.get("uploadFile"));
        }
        r.login(u);
        return obj("body", obj("user_id", u.id, "name", u.name, "image", Views.userImage(u)));
    }

    static Store.User newUser(ApiServer.Req r, boolean provisional) {
        Store.User u = new Store.User();
        u.id = r.store.newId();
        u.provisional = provisional;
        u.created = System.currentTimeMillis();
        u.name = provisional ? "Guest" : null;
        r.store.users.put(u.id, u);
        return u;
    }

    private static void promote(ApiServer.Req r, Store.User u, String name, String email, String password) {
        Store.User other = r.store.userByEmail(email);
        if (other != null && other != u) throw fail(400, "This e-mail address is already registered");
        u.name = name;
        u.email = email;
        u.password = password;
        u.provisional = false;
    }

    /** The app sends the password as typed (v2) or as its MD5 digest (legacy login). */
    private static boolean passwordMatches(Store.User u, String given) {
        return u.password != null && (given.equals(u.password) || given.equals(md5(u.password)));
    }

    private static Map<String, Object> validate(ApiServer.Req r, String email, String password) {
        Map<String, Object> failure = obj();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            failure.put("emailMessage", "Enter a valid e-mail address.");
        } else if (r.store.userByEmail(email) != null) {
            failure.put("emailMessage", "This e-mail address is already registered.");
        }
        if (password.length() < 6) failure.put("passwordMessage", "Use 6 or more characters for the password.");
        return failure;
    }

    // ---- Google accounts: the ID tokens of the phone's Google sign-in stand-in (GoogleIdTokens); a Google account
    // links to at most one user

    private static void registerGoogle(ApiServer s) {
        // PostLoginByGoogleButton: the linked user logs in; an address registered but not linked asks for the password.
        s.v2("POST", "/v2/2310/components/login_by_google_button", r -> {
            String google = googleAccount(r);
            Store.User u = r.store.userByGoogle(google);
            if (u == null) {
                return obj("result", r.store.userByEmail(google) != null ? obj("emailAddressAlreadyExist", obj())
                        : obj("userNotFound", obj()));
            }
            r.login(u);
            return obj("result", obj("loginUserId", u.id));
        });
        // PostLoginByEmailAndPasswordAndGoogleIdToken: the password step links the Google account and logs in.
        s.v2("POST", "/v2/2311/components/login_by_email_and_password_and_googleidtoken", r -> {
            String google = googleAccount(r);
            Store.User u = r.store.userByEmail(r.required("email"));
            if (u == null || !passwordMatches(u, r.required("password"))) {
                throw fail(400, "The e-mail address or password is incorrect.");
            }
            Store.User linked = r.store.userByGoogle(google);
            if (linked != null && linked != u) throw fail(400, "This Google account is linked to another user");
            u.google = google;
            r.login(u);
            return obj("userId", u.id);
        });
        // PostRegisterByGoogleButton: a new member (or the provisional user signed in) linked to the Google account.
        s.v2("POST", "/v2/2310/components/register_by_google_button", r -> {
            String google = googleAccount(r);
            if (r.store.userByEmail(google) != null || r.store.userByGoogle(google) != null) {
                return obj("result", obj("emailAddressAlreadyExist", obj()));
            }
            Store.User current = r.meOrNull();
            Store.User u = current != null && current.provisional ? current : newUser(r, false);
            promote(r, u, r.required("name"), google, null);
            u.google = google;
            r.login(u);
            return obj("result", obj("registeredUserId", u.id));
        });
        // PostPromoteByGoogleButton: the provisional user signed in becomes a member linked to the Google account.
        s.v2("POST", "/v2/2310/components/promote_by_google_button", r -> {
            String google = googleAccount(r);
            Store.User u = r.me();
            if (r.store.userByGoogle(google) != null) throw fail(400, "This Google account is linked to another user");
            promote(r, u, r.required("name"), google, null);
            u.google = google;
            return obj("userId", u.id);
        });
        // PostConnectGoogleAccountButton (settings): links the Google account to the user signed in.
        s.v2("POST", "/v2/2311/components/connect_google_account_button", r -> {
            String google = googleAccount(r);
            Store.User u = r.me();
            Store.User linked = r.store.userByGoogle(google);
            if (linked != null && linked != u) return obj("error", obj("connectedToAnotherUser", obj()));
            u.google = google;
            return obj();
        });
    }

    /** The Google account of the request's ID token, which the phone's Google sign-in stand-in must have issued. */
    private static String googleAccount(ApiServer.Req r) {
        String google = GoogleIdTokens.account(r.required("googleIdToken"));
        if (google == null) throw fail(400, "The Google ID token is not valid");
        return google;
    }
}
