/*
 * Runs a BaseHttpLogic request off the main thread, then applies the app-wide response rules on
 * the main thread. doInBackground first migrates WebView cookies once, asks the subclass for its
 * logic object, reads the result class from the subclass's generic superclass, and returns the
 * container. onPostExecute either sends recorded exceptions to the connection error handler, or
 * checks maintenance, login state and forced logout before calling onReceiveResult and the finish
 * listener. asObservable offers the same request through an Rx wrapper configured with this task's
 * maintenance and logout flags.
 */
package com.calnelin.roomclip.models.logics.async;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.calnelin.roomclip.app.system.external.LocalServices;
import com.calnelin.roomclip.common.api.HttpUtils;
import com.calnelin.roomclip.common.api.LoginStateTracker;
import com.calnelin.roomclip.common.network.HttpAsyncTaskRxSupport;
import com.calnelin.roomclip.controllers.activities.MainActivity;
import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.models.entities.sqlite.CookieEntity;
import com.calnelin.roomclip.models.logics.BaseHttpLogic;
import com.calnelin.roomclip.models.logics.sqlite.CookieSqliteLogic;
import com.calnelin.roomclip.utils.Define;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.SharedPreferencesManager;
import com.calnelin.roomclip.utils.StringUtils;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.utils.log_tracking.HttpLogTrackManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;

public abstract class BaseHttpAsyncTask<Param extends BaseHttpRequestDto, Result extends BaseHttpResultDto> extends AsyncTask<Param, Void, HttpResultContainer<Result>> {
    private Context context;

    private OnFinishListener<Result> onFinishListener;
    private ConnectionErrorHandler connectionErrorHandler;
    private boolean isToShowDialogUnderMaintainance = false;
    /**
     * True by default; subclasses switch it off for calls whose failed login must not log the user
     * out.
     */
    private boolean logOutIfNotAutherized = true;

    private final LoginStateTracker loginStateTracker;

    public interface OnFinishListener<T extends BaseHttpResultDto> {
        void onFinish(HttpResultContainer<T> result);
    }

    public BaseHttpAsyncTask(Context context) {
        this.context = context;
        // By default, connection failures show a toast; callers may replace the handler with
        // DoingNothingErrorHandler or their own.
        this.setConnectionErrorHandler(new DefaultConnectionErrorHandler(context));
        this.loginStateTracker = LocalServices.getFromContext(context).getLoginStateTrackerForHttpAsyncTask();
    }

    public Context getContext() {
        return  context;
    }

    public void setLogOutIfNotAutherized(boolean enable) {
        this.logOutIfNotAutherized = enable;
    }

    public void setOnFinishListener(OnFinishListener<Result> onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public void setConnectionErrorHandler(ConnectionErrorHandler connectionErrorHandler) {
        this.connectionErrorHandler = connectionErrorHandler;
    }
    
    public void setToShowDialogUnderMaintainance(boolean isToShow) {
        isToShowDialogUnderMaintainance = isToShow;
    }

    /**
     * The provisional flag is read first, before the preferences and session are cleared, and it
     * decides the forced-logout extra on the restarted MainActivity.
     */
    private static void logOut(Context context) {
        boolean provisionalUser = UserDefault.isProvisionalUser(context); //is provisional user check

        //logout
        EventUtils.preferenceReset(context);//前回の設定をリセット
        // delete sessions
        HttpUtils.clearSession(context);

        //back to main activity, flagged as forced logout unless provisional user
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("is_forced_logout", provisionalUser ? false : true);
        // CLEAR_TOP drops the activities above an existing MainActivity so the user returns to a
        // fresh root; NEW_TASK lets a task given the application context start it too.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Logs out, then sends the forced-logout log unless the flag is set. onPostExecute sets that
     * flag when the failing task is a LogoutHttpAsyncTask.
     */
    public static void onUnexpectedAuthorizationFailure(String debugString, boolean isDontSendForcedLogoutLogTask, Context context) {
        logOut(context);

        if (!isDontSendForcedLogoutLogTask) {
            EventUtils.sendForcedLogoutLog(BaseHttpAsyncTask.class, "onUnexpectedAuthorizationFailure (" + debugString + ")");
        }
    }

    /**
     * A one-time migration guarded by a stored preference. The flag is set after the revert, so
     * each later doInBackground call skips it.
     */
    public static void prepareRequest(Context context) {
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(context);
        if (!sharedPreferencesManager.getAlreadyRevertCookieFlag()) {
            revertCookie(context);
            sharedPreferencesManager.setAlreadyRevertCookieFlag(true);
        }
    }

    /**
     * Copies two API-domain cookies from the WebView cookie manager into the SQLite cookie store,
     * for example "rc_ci_session=abc; other=x". Only pairs that split into exactly two parts are
     * used, so a value containing "=" is skipped, and every other cookie name is ignored.
     */
    private static void revertCookie(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        String apiDomainUrl = Define.API_DOMAIN_URL;
        String cookieString = cookieManager.getCookie(apiDomainUrl);

        if (!TextUtils.isEmpty(cookieString)) {
            String[] cookieSet = cookieString.split(";");
            for (String cookieLine : cookieSet) {
                cookieLine = cookieLine.trim();
                String[] keyValue = cookieLine.split("=");
                if (keyValue.length == 2) {
                    String key = keyValue[0].trim();
                    String value = keyValue[1].trim();

                    Long expire = 0L;
                    if (key.equals("rc_ci_session")) {
                        // The session cookie gets 20 * 60 * 1000 = 1,200,000 ms of lifetime from
                        // now.
                        expire = StringUtils.getCurrenTimeForTimeZone() + 20 * 60 * 1000L; // 20 minutes
                    } else if (key.equals("rc_autologin")) {
                        // 2 * 365 * 24 * 3600 = 63,072,000 fits in an int; the L suffix makes the
                        // final product 63,072,000,000 ms a long.
                        expire = StringUtils.getCurrenTimeForTimeZone() + 2 * 365 * 24 * 3600 * 1000L; // 2Year
                    } else {
                        continue;
                    }

                    CookieSqliteLogic cookieSqliteLogic = new CookieSqliteLogic(context.getApplicationContext());
                    CookieEntity cookieEntity = new CookieEntity();
                    // Removes only the http or https scheme, keeping everything after it,
                    // including any path.
                    cookieEntity.setDomain(apiDomainUrl.replaceAll("^https?://(.+)", "$1"));
                    cookieEntity.setPath("/");
                    cookieEntity.setExpire(expire);
                    cookieEntity.setName(key);
                    cookieEntity.setValue(value);
                    cookieSqliteLogic.insertCookie(cookieEntity);
                }
            }
        }
    }

    /**
     * Does not run this task; it builds a separate Rx-based request from this task's class,
     * context and flags, bound to the activity's lifetime.
     */
    public Observable<Result> asObservable(Param param) {
        return HttpAsyncTaskRxSupport.whileActivityIsOpen(
                new HttpAsyncTaskRxSupport<Param, Result>(getClass(), context)
                    .showMaintainanceDialog(isToShowDialogUnderMaintainance)
                    .logoutIfNotAuthorized(logOutIfNotAutherized)
                    .param(param)
                    .asObservable(),
                context
        );
    }

    protected abstract BaseHttpLogic<Param, Result> prepareHttpLogic(); //abstracted by child class

    /**
     * Only params[0] is sent. The generic lookup works only when the concrete class directly
     * extends BaseHttpAsyncTask with concrete type arguments, as the three tasks here do; index 1
     * is Result.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected HttpResultContainer<Result> doInBackground(Param... params) {
        prepareRequest(context);

        BaseHttpLogic<Param, Result> baseHttpLogic = prepareHttpLogic();
        //analyze generics
        ParameterizedType parameteraizedType = (ParameterizedType) (getClass().getGenericSuperclass());
        Class<Result> resultDefinedClass = (Class<Result>) parameteraizedType.getActualTypeArguments()[1];
        return baseHttpLogic.request(params[0], resultDefinedClass);
    }

    @Override
    protected void onPostExecute(HttpResultContainer<Result> resultContainer) {
        // On any exception, only the error handler runs; onReceiveResult, the finish listener and
        // the history log are skipped.
        if (resultContainer.getExceptionList().size() != 0) {
            if(connectionErrorHandler != null) {
                connectionErrorHandler.onError(resultContainer.getExceptionList());
            }
        }
        else {
            // A 503 with the flag on opens the maintenance screen, but processing of the result
            // continues.
            if (resultContainer.getStatusCode() == 503 && isToShowDialogUnderMaintainance) {
                showMaintainanceDialog();
            }
            BaseHttpResultDto.SessionsAuth auth = resultContainer.getResultDto().getAuth();
            if (auth != null) {
                boolean isSuccess = auth.isLogin();
                loginStateTracker.onResult(resultContainer.getRequestStringForTracking(), isSuccess);
                // A failed login with logout enabled sends the recent history while the user id
                // still exists, then logs out. It returns without recording this call or notifying
                // onReceiveResult and the listener.
                if (!isSuccess && logOutIfNotAutherized) {
                    boolean isDontSendForcedLogoutLogTask = this instanceof LogoutHttpAsyncTask;
                    String debugString = resultContainer.getResponseStringForTracking();
                    debugString = TextUtils.isEmpty(debugString) ? "" : debugString;
                    // The recent request history goes up with this exchange, while the user id is
                    // still stored.
                    HttpLogTrackManager.sendHttpHistory(context, resultContainer.getHttpDto(), UserDefault.getUserIdNum(context));
                    onUnexpectedAuthorizationFailure(debugString, isDontSendForcedLogoutLogTask, context);
                    return;
                }
            }
            HttpLogTrackManager.addHttp(context, resultContainer.getHttpDto());
            onReceiveResult(resultContainer);
            if (onFinishListener != null) {
                onFinishListener.onFinish(resultContainer);
            }
        }
    }

    /**
     * A hook for subclasses, called before the finish listener; it does nothing by default.
     */
    protected void onReceiveResult(HttpResultContainer<Result> resultContainer) {

    }

    /**
     * Both overloads call AsyncTask.execute and return this task with its own type.
     */
    public BaseHttpAsyncTask<Param, Result> executeAA(Param[] params) {
        return (BaseHttpAsyncTask<Param, Result>) execute(params);
    }

    public BaseHttpAsyncTask<Param, Result> executeAA(Param param) {
        return (BaseHttpAsyncTask<Param, Result>) execute(param);
    }

    public static interface ConnectionErrorHandler {
        public void onError(List<Exception> exceptions);
    }

    /**
     * Ignores the exception list and shows a connection-failed toast.
     */
    public static class DefaultConnectionErrorHandler implements ConnectionErrorHandler {
        private Context context;

        public DefaultConnectionErrorHandler(Context context) {
            this.context = context;
        }

        @Override
        public void onError(List<Exception> exceptions) {
            EventUtils.showConnectionFailedToast(context);
        }
    }

    /**
     * Swallows connection errors without any user feedback.
     */
    public static class DoingNothingErrorHandler implements ConnectionErrorHandler {
        @Override
        public void onError(List<Exception> exceptions) {
        }
    }

    private void showMaintainanceDialog() {
        EventUtils.moveToMaintencaceScreen(context);
    }
}
