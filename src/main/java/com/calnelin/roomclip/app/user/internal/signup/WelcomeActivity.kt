/*
 * Hosts the welcome and sign-up flow. On creation it forwards any browser URL to a deep link,
 * resets the provisional-user and tracking preferences, and sets the token and cookie flags. It
 * puts WelcomeFragment at the bottom only on first creation and shows a re-login dialog after a
 * forced logout. As the SignUpAndLoginEventListener, it receives its fragments' navigation
 * requests. Sign-up, login, name input and completion screens are stacked over the content view.
 * Terms, privacy, forgot-password and onboarding open elsewhere. The top back-stack entry decides
 * what back does, and createBundle builds the extras that onCreate reads.
 */
package com.calnelin.roomclip.app.user.internal.signup

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.IntentCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.RcURI
import com.calnelin.roomclip.app.system.external.RcWebViewActivity
import com.calnelin.roomclip.app.user.external.SignUpAndLoginEventListener
import com.calnelin.roomclip.app.user.external.SignUpAndLoginOpenActions
import com.calnelin.roomclip.common.browser.ChromeCustomTabs
import com.calnelin.roomclip.controllers.activities.MainActivity
import com.calnelin.roomclip.utils.DeepLinkManager
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.utils.SharedPreferencesManager
import com.calnelin.roomclip.utils.UserDefault

/**
 * ウェルカム画面（ランディング画面）
 */
internal class WelcomeActivity : RcActivity(true), SignUpAndLoginEventListener {

    /**
     * The top fragment is found by looking up the last back-stack entry's name as a fragment tag.
     * This works for screens from replaceFragment, which uses the same string for both.
     */
    private val currentFragment: Fragment?
        get() {
            val fragmentManager = supportFragmentManager
            val backStackEntryCount = fragmentManager.backStackEntryCount
            if (backStackEntryCount > 0) {
                val currentTag = fragmentManager.getBackStackEntryAt(backStackEntryCount - 1).name
                val currentFragment = fragmentManager.findFragmentByTag(currentTag)
                return currentFragment
            }
            // With an empty back stack this is null, so onBackPressed uses the default branch.
            return null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ブラウザから渡されたURLがあれば、その画面へ遷移する
        intent.getStringExtra("url_data_from_browser").orEmpty().let { urlFromBrowser ->
            val referrerUri: Uri? = IntentCompat.getParcelableExtra(
                intent,
                "referrer_uri",
                Uri::class.java
            )
            // A missing extra becomes "" through orEmpty, so both missing and blank URLs skip the
            // deep link; the referrer may be null.
            if (!urlFromBrowser.isBlank()) {
                DeepLinkManager.moveToRcUriActivityFromBrowser(this, urlFromBrowser, referrerUri)
            }
        }
        // プロビジョナルユーザーフラグを無効にする
        UserDefault.setProvisionalUserFlag(false, this)
        // EventUtilsに保持してある値を削除
        EventUtils.preferenceReset(applicationContext)

        val s = SharedPreferencesManager(this)
        s.setTokenLoginAuthorized(true)
        s.setAlreadyRevertCookieFlag(true)

        // The welcome screen is opened as the bottom fragment. Screens added later through
        // replaceFragment stack on top of it. After recreation the fragment manager has restored them.
        if (savedInstanceState == null) {
            WelcomeFragment.openAction().execute(
                this,
                this.supportFragmentManager.beginTransaction(),
                "WELCOME_FRAGMENT_NAME",
            )
        }

        // 強制ログアウトされた場合は再ログインのアラートを出す
        if (intent.getBooleanExtra("is_forced_logout", false)) {
            ReLoginDialogFragment.show(this)
            // 一度表示したらextraの値をfalseにしとく
            intent = intent.putExtra("is_forced_logout", false)
        }
    }

    override fun moveToOnboardingView() {
        // オンボーディングに行く
        SignUpAndLoginOpenActions.openOnboarding().execute(this)
    }

    override fun moveToHomeView() {
        openMainActivity()
    }

    override fun moveToSignUpView() {
        // Adds a SignUpTopFragment flagged as opened from the welcome screen.
        replaceFragment(SignUpTopFragment.create(isOpenedFromWelcome = true))
    }

    override fun moveToLoginView() {
        replaceFragment(SignUpAndLoginOpenActions.createLoginFragment())
    }

    override fun moveToNameInputView(fragment: Fragment) {
        replaceFragment(fragment)
    }

    override fun moveToCompleteMessage() {
        replaceFragment(SignUpCompleteMessageFragment.create(isOpenedFromWelcome = true))
    }

    override fun moveToTermsView() {
        RcWebViewActivity.openTerms(RcURI.terms()).execute(this)
    }

    override fun moveToPrivacyPolicy() {
        RcWebViewActivity.openTerms(RcURI.privacyPolicy()).execute(this)
    }

    override fun backToPreviousView() {
        // This goes through the overridden onBackPressed, so the welcome and completion rules
        // below also apply here.
        onBackPressed()
    }

    override fun openForgotPasswordWebPage() {
        ChromeCustomTabs.open(RcURI.forgotPassword()).execute(this)
    }

    // ウェルカム画面（もう少し言うと最下層のフラグメント）でbackボタンを押した時はこのアプリを中断する
    override fun onBackPressed() {
        // For example, if the top entry is SignUpCompleteMessageFragment, back starts MainActivity
        // and finishes this activity instead of popping the stack.
        when (currentFragment) {
            is WelcomeFragment -> moveTaskToBack(true)
            // 登録完了画面からはホーム画面に移動する
            is SignUpCompleteMessageFragment -> moveToHomeView()
            else -> super.onBackPressed()
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        // CREATED以上の状態でのみフラグメントを追加する
        if (!this.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            return
        }

        // The class's simple name is used as both the tag and the back-stack name, which
        // currentFragment depends on.
        val tag = fragment::class.java.simpleName
        // add is used rather than replace, so earlier screens stay under the new one in
        // android.R.id.content and appear again when it is popped. commitAllowingStateLoss lets
        // the transaction commit even after state has been saved.
        this.supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                // 画面遷移のアニメーションを適用
                R.anim.rc_fragment_open_enter,
                R.anim.rc_fragment_open_exit,
                R.anim.rc_fragment_close_enter,
                R.anim.rc_fragment_close_exit,
            )
            .add(android.R.id.content, fragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    private fun openMainActivity() {
        startActivity(MainActivity.getOpenIntent(this))
        // finish removes this activity from the task, so back from MainActivity does not return
        // here.
        finish()
    }

    /**
     * 強制ログアウト時に再ログインを促すダイアログ
     */
    internal class ReLoginDialogFragment : DialogFragment() {

        companion object {
            fun show(activity: WelcomeActivity) {
                val fragment = ReLoginDialogFragment()
                fragment.show(activity.supportFragmentManager, "ReLoginDialogFragment")
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            isCancelable = false // タップやbackボタンでの中断をさせない
            // The positive button sends the user to the login screen through the host activity.
            // The negative button has no listener and only dismisses.
            return AlertDialog.Builder(requireActivity(), R.style.Rc_Theme_Dialog_Alert)
                .setTitle(R.string.FORCED_LOGOUT_TITLE)
                .setMessage(R.string.FORCED_LOGOUT_MESSAGE)
                .setPositiveButton(R.string.FORCED_LOGOUT_MOVE_TO_LOGIN) { _, _ ->
                    (activity as? WelcomeActivity)?.moveToLoginView()
                }
                .setNegativeButton(R.string.CANCEL, null)
                .create()
        }
    }

    companion object {
        fun createBundle(urlFromBrowser: String?, referrerUri: Uri?, isForcedLogout: Boolean): Bundle {
            return Bundle().apply {
                // The URL and referrer are stored only for a non-blank URL, so a referrer given
                // with no URL is dropped. The forced-logout flag is always stored.
                if (urlFromBrowser != null && !urlFromBrowser.isBlank()) {
                    putString("url_data_from_browser", urlFromBrowser)
                    putParcelable("referrer_uri", referrerUri)
                }
                putBoolean("is_forced_logout", isForcedLogout)
            }
        }
    }
}
