/*
 * Hosts a friends list inside a FrameLayout: the layout is inflated into this view on
 * construction, and every public call is forwarded to a Components instance. One of onCreate or
 * onCreateView must run first to build that instance, since the other methods rely on it.
 */
package com.calnelin.roomclip.app.user.external

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.RcFragment
import com.calnelin.roomclip.app.user.external.UserListData.User
import com.calnelin.roomclip.generated.api.UserId
import rx.Single
import rx.Subscriber

class SnsFriendsListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
  : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the root attaches the layout's views as children of this FrameLayout.
     */
    init {
      (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.user_sns_friends_list_view, this)
    }

    /**
     * Set only by initComponents, so any forwarding method called before onCreate or onCreateView
     * throws UninitializedPropertyAccessException, and a second setup call replaces the instance.
     */
    private lateinit var components: Components

    /**
     * The subscriber is passed as a lambda rather than a value, so it is obtained only when that
     * lambda is invoked.
     */
    private fun initComponents(
        activity: FragmentActivity, subscriber: () -> Subscriber<Any?>,
        makeTracker: ((Any?, Any?) -> Any?)?, editable: Boolean
    ) {
      components = Components(
          this,
          activity, subscriber, makeTracker, editable)
    }

    fun loading(fetchFriends: Single<List<User>>): Single<List<User>> {
      return components.loading(fetchFriends)
    }

    fun onCreate(activity: RcActivity, editable: Boolean) {
      // Activity hosts get no tracker factory: null goes where onCreateView supplies makeTracker.
      initComponents(activity, { activity.subscriber() },
          null, editable)
    }

    fun onCreateView(fragment: RcFragment, makeTracker: (Any?, Any?) -> Any?, editable: Boolean) {
      // Uses the fragment's host activity, so requireActivity throws if the fragment is not
      // attached.
      initComponents(fragment.requireActivity(), { fragment.subscriber() },
          makeTracker, editable)
    }

    fun onFollowToggled(position: Int, followed: Boolean) {
      components.onFollowToggled(position, followed)
    }

    fun removeBlockUser(targetUserId: UserId, refresh: Boolean) {
      components.removeBlockUser(targetUserId, refresh)
    }

    fun setResults(friendList: List<User>) {
      components.setResults(friendList)
    }

}
