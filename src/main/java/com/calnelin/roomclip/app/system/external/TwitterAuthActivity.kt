/*
 * Runs a Twitter OAuth login inside a dedicated activity that opens with no transition animation,
 * and returns an authorized TwitterClient to the caller. A caller first registers an Auth through
 * registerAuth, which wraps registerForActivityResult and so must run before the host is started.
 * It then calls obtainClient or obtainClientSingle, which launches this activity through Contract
 * with a hasLoggedIn flag. The activity opens the authorize page in Custom Tabs and waits for the
 * callback URI, using onResume and onNewIntent events passed through a shared flow. It returns the
 * client under the "twitter" extra, and the registered callback uses it to resume the suspended
 * obtainClient.
 */
package com.calnelin.roomclip.app.system.external

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.browser.ChromeCustomTabs
import com.calnelin.roomclip.common.network.UnhandledErrors
import com.calnelin.roomclip.common.network.backgroundScope
import com.calnelin.roomclip.common.tracking.CrashReporting
import java.net.URI
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import rx.Single

class TwitterAuthActivity : RcActivity() {
    companion object {
        private fun extras(hasLoggedIn: Boolean): Bundle =
            bundleOf("hasLoggedIn" to hasLoggedIn)

        private fun parseResultExtras(intent: Intent): TwitterClient? =
            intent.extras?.get("twitter") as? TwitterClient

        private fun createResultIntent(client: TwitterClient): Intent =
            Intent().apply { putExtra("twitter", client) }

        @Suppress("unused")
        fun registerAuth(activity: FragmentActivity): Auth {
            val auth = Auth()
            auth.initByRegistration { callback ->
                activity.registerForActivityResult(Auth.Contract(), callback)
            }
            return auth
        }

        @Suppress("unused")
        fun registerAuth(fragment: Fragment): Auth {
            val auth = Auth()
            auth.initByRegistration { callback ->
                fragment.registerForActivityResult(Auth.Contract(), callback)
            }
            return auth
        }
    }

    class Auth {
        private lateinit var launcher: ActivityResultLauncher<Bundle>
        /**
         * Holds the obtainClient call that is suspended until the activity result arrives. The
         * setter cancels any previous continuation that is still active before replacing it, so
         * only the latest call can be resumed.
         */
        private var continueAfterOAuthFinished: CancellableContinuation<TwitterClient?>? = null
            get() = synchronized(this) { field }
            set(value) = synchronized(this) {
                field.let { if (it?.isActive != false) it?.cancel() }
                field = value
            }

        fun initByRegistration(
            registerForActivityResult: (
                ActivityResultCallback<TwitterClient?>
            ) -> ActivityResultLauncher<Bundle>
        ) {
            launcher = registerForActivityResult.invoke(
                object : ActivityResultCallback<TwitterClient?> {
                    override fun onActivityResult(result: TwitterClient?) {
                        // If no call is waiting, the result is dropped.
                        continueAfterOAuthFinished?.resume(result)
                    }
                }
            )
        }

        suspend fun obtainClient(activity: Activity, hasLoggedIn: Boolean): TwitterClient? {
            // A stored client whose token verifies as true is returned without showing any UI. A
            // failed verification returns null without logging in. A result of false falls through
            // to a new login.
            TwitterClient.getIfAuthorized(activity)?.let { client ->
                when (val verified = client.fetchTokenVerified()) {
                    is TwitterClient.Result.Failure -> return null
                    is TwitterClient.Result.Success -> if (verified.value) return client
                }
            }
            // Starts the login flow and waits until the result callback resumes it
            return suspendCancellableCoroutine<TwitterClient?> { continuation ->
                continueAfterOAuthFinished = continuation
                // The continuation is stored before the launch, so the result callback always
                // finds it.
                launcher.launch(extras(hasLoggedIn))
                activity.overridePendingTransition(0, 0)
            }.also {
                // A null result means the login was cancelled or failed, or the result carried no
                // client.
                if (it == null) {
                    val message = activity.getString(R.string.SSO_FAILED)
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                }
            }
        }

        /**
         * Runs obtainClient on the main dispatcher. Unsubscribing cancels the job, which in turn
         * cancels the suspended continuation.
         */
        fun obtainClientSingle(activity: Activity, hasLoggedIn: Boolean): Single<TwitterClient> =
            Single.fromEmitter { emitter ->
                val job = backgroundScope.launch(Dispatchers.Main.immediate) {
                    try {
                        emitter.onSuccess(obtainClient(activity, hasLoggedIn))
                    } catch (e: Throwable) {
                        emitter.onError(e)
                    }
                }
                emitter.setCancellation {
                    if (job.isActive) job.cancel()
                }
            }

        class Contract : ActivityResultContract<Bundle, TwitterClient?>() {
            override fun createIntent(context: Context, input: Bundle) =
                Intent(context, TwitterAuthActivity::class.java).apply {
                    putExtras(input)
                }

            /**
             * Any result code other than RESULT_OK, and any missing extra, maps to null.
             */
            override fun parseResult(resultCode: Int, intent: Intent?): TwitterClient? =
                if (resultCode != Activity.RESULT_OK) null
                else intent?.let { parseResultExtras(it) }
        }
    }

    private sealed class ActivityEvent {
        object Resume : ActivityEvent()
        class NewIntent(val uri: Uri) : ActivityEvent()
    }

    private val foregroundScope: CoroutineScope by foregroundScopes()
    /**
     * A default MutableSharedFlow has no replay, so events emitted while nothing is collecting are
     * lost. Only events that occur while waitCallbackIntent is collecting count.
     */
    private val activityEvents = MutableSharedFlow<ActivityEvent>()

    private fun closeActivity() {
        finish()
        @Suppress("DEPRECATION") overridePendingTransition(0, 0)
    }

    /**
     * startAuth passes the authorize URL to the lambda, which opens it in Custom Tabs. The
     * callback URI is then exchanged through end. A failure at either step, or no callback at all,
     * gives null.
     */
    private suspend fun runAuth(): TwitterClient? {
        TwitterClient.startAuth(this) {
            ChromeCustomTabs.open(URI.create(it))
                .execute(this@TwitterAuthActivity)
        }.let { result ->
            when (result) {
                is TwitterClient.Result.Success -> {
                    val auth = result.value
                    return auth.end(waitCallbackIntent() ?: return null, this).let { result ->
                        when (result) {
                            is TwitterClient.Result.Success -> result.value
                            else -> null
                        }
                    }
                }
                else -> return null
            }
        }
    }

    /**
     * The first event decides the outcome. If it is a NewIntent, its URI is returned. If it is a
     * Resume, the user is back in this activity, and a late NewIntent is allowed up to 1000 ms.
     * For example, a Resume with no callback within one second yields null.
     */
    private suspend fun waitCallbackIntent(): Uri? = activityEvents.subscribing { _, events ->
        when (val head = events.first()) {
            is ActivityEvent.Resume ->
                withTimeoutOrNull(1000) {
                    val callback =
                        events.mapNotNull { (it as? ActivityEvent.NewIntent)?.uri }.first()
                    // A callback that arrives after onResume is still used, but it is reported as
                    // a non-fatal exception.
                    CrashReporting.recordException(
                        IllegalStateException("Twitter 認証で onResume の後に onNewIntent が呼ばれました")
                    )
                    callback
                }
            is ActivityEvent.NewIntent -> head.uri
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing hasLoggedIn extra means the activity was not started through Contract, so it
        // closes at once.
        when (val result = intent.extras?.get("hasLoggedIn") as? Boolean) {
            null -> closeActivity()
            else -> foregroundScope.launch {
                try {
                    runAuth()?.let {
                        // The Twitter ID upload runs only when hasLoggedIn is true. It uses
                        // backgroundScope so that it outlives this activity.
                        if (result) backgroundScope.launch { it.uploadTwitterId(this@TwitterAuthActivity) }
                        // The result must be set before finish, which the finally block
                        // guarantees.
                        setResult(Activity.RESULT_OK, createResultIntent(it))
                    }
                } catch (e: Throwable) {
                    UnhandledErrors.handle(e)
                } finally {
                    // Runs on every path, including cancellation. If no result was set, the caller
                    // receives RESULT_CANCELED, which Contract maps to null.
                    closeActivity()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent ?: return
        intent.data?.let { uri ->
            if (RcURI.twitterCallback().toString() in uri.toString()) {
                foregroundScope.launch {
                    activityEvents.emit(ActivityEvent.NewIntent(uri))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Emitted on every resume. While a login is waiting, this signals that the user has
        // returned from Custom Tabs.
        foregroundScope.launch {
            activityEvents.emit(ActivityEvent.Resume)
        }
    }
}
