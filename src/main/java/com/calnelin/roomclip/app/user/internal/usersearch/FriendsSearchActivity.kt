/*
 * Runs a friend search screen that looks users up either by a numeric room number or by a nickname
 * prefix, and shows the results in a paged list. Text from the edit box, the search button or the
 * error text goes through startSearch, which validates it and subscribes loadResponse to a request
 * built by searchById or searchByText. loadResponse replaces the adapter contents, resets the
 * Pager with the next anchor and switches among four views (progress, list, error, empty), of
 * which the show methods leave exactly one visible. Scrolling then calls loadNextResponse with
 * searchByText(currentSearchWord, pager.next) to append more rows. Follow, sign-up and block
 * broadcasts registered in onCreate keep the list current until onDestroy unregisters them.
 */
package com.calnelin.roomclip.app.user.internal.usersearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.user.external.UserListData
import com.calnelin.roomclip.common.api.ProgressMonitor
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog
import com.calnelin.roomclip.common.design.loading.Page
import com.calnelin.roomclip.common.design.loading.Pager
import com.calnelin.roomclip.common.design.loading.addOnScrollListener
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.android.hideKeyboard
import com.calnelin.roomclip.infrastructure.misc.Zenkaku
import com.calnelin.roomclip.models.dtos.params.UserFilteredListHttpResultDto
import com.calnelin.roomclip.models.dtos.results.UserFilteredListHttpRequestDto
import com.calnelin.roomclip.models.logics.async.UserFilteredListHttpAsyncTask
import com.calnelin.roomclip.utils.SharedPreferencesManager
import com.calnelin.roomclip.utils.UserDefault
import com.calnelin.roomclip.utils.receivers.BlockUserBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.DefinitiveSignUpCompletedBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.FollowToggledBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager
import rx.Observable
import rx.Single

class FriendsSearchActivity : RcActivity(),
    FollowToggledBroadcastReceiver.OnFollowToggledListener,
    DefinitiveSignUpCompletedBroadcastReceiver.OnDefinitiveSignUpCompletedListener,
    BlockUserBroadcastReceiver.OnBlockUserListener {

    /**
     * Each search type carries the string resource that onCreate sets as the input hint.
     */
    enum class SearchType(@StringRes val histStringId: Int) {
        ID_SEARCH(R.string.ENTER_FRIENDS_ID_USING_NUMERIC_CARACTERS),
        NAME_SEARCH(R.string.ENTER_NICKNAMES)
    }

    private lateinit var searchType: SearchType

    private val progressMonitor = ProgressMonitor()
    /**
     * The pager gets the same ProgressMonitor that loadResponse composes, and its pages are keyed
     * by Int photo-count anchors.
     */
    private val pager = Pager<Int>(progressMonitor)

    /**
     * Holds the last nickname accepted by startSearchByText; every scroll-triggered request reuses
     * it, so it stays empty until a name search is sent.
     */
    private var currentSearchWord = ""

    private lateinit var adapter: UserListAdapter
    private lateinit var listView: RecyclerView
    private lateinit var progressBar: View
    private lateinit var errorText: TextView
    private lateinit var noUserText: TextView

    /**
     * Appends a following page (addAll with false, while loadResponse passes true to replace) and
     * hands the next anchor to the pager as Page.of(anchor); an unsuccessful response throws, so
     * the Single ends in error.
     */
    private fun loadNextResponse(responseObservable: Single<UserFilteredListHttpResultDto>): Single<Page<Int>> {
        return responseObservable.map { response ->
            if (!response.isSucceeded) throw RuntimeException("Unexpected result")
            val (photoRequestToken, data) = response.userListData()
            adapter.addAll(data, false)
            Page.of(photoRequestToken)
        }
    }

    /**
     * Hides the keyboard on subscribe and shows the progress view while progressMonitor reports
     * work. On success the adapter contents are replaced and the pager is reset to the new anchor;
     * any error, including an unsuccessful response, shows the error text.
     */
    private fun loadResponse(responseObservable: Single<UserFilteredListHttpResultDto>): Observable<UserFilteredListHttpResultDto> {
        return responseObservable.toObservable()
            .doOnSubscribe { hideKeyboard() }
            .compose(progressMonitor.progress { inProgress -> if (inProgress) showProgress() })
            .doOnNext { response ->
                if (!response.isSucceeded) throw RuntimeException("Unexpected result")
                val (photoRequestToken, data) = response.userListData()
                adapter.addAll(data, true)
                pager.reset(photoRequestToken)
                // Checked after addAll, so itemCount reflects only the new result.
                if (adapter.itemCount == 0) {
                    showNoUserMessage()
                } else {
                    showList()
                }
            }.doOnError {
                showErrorMessage()
            }
    }

    private fun searchById(roomNum: Int): Single<UserFilteredListHttpResultDto> {
        val requestDto =
            UserFilteredListHttpRequestDto()
                .also {
                    it.setRoomNumber(roomNum)
                    it.setEnduserId(UserDefault.getUserId(this).toInt())
                }
        return UserFilteredListHttpAsyncTask(applicationContext).asObservable(requestDto).toSingle()
    }

    private fun searchByText(text: String, pos: Int?): Single<UserFilteredListHttpResultDto> {
        val requestDto =
            UserFilteredListHttpRequestDto()
                .also {
                    it.setName(text)
                    // Passing null as pos asks for the first page; later pages pass the
                    // photo-count anchor produced by userListData.
                    it.setMatchType("prefix")
                    it.setEnduserId(UserDefault.getUserId(this).toInt())
                    it.setPageAnchorPhotoCount(pos)
                }
        return UserFilteredListHttpAsyncTask(applicationContext).asObservable(requestDto).toSingle()
    }

    private fun showErrorMessage() {
        progressBar.visibility = View.GONE
        listView.visibility = View.GONE
        errorText.visibility = View.VISIBLE
        noUserText.visibility = View.GONE
    }

    private fun showList() {
        progressBar.visibility = View.GONE
        listView.visibility = View.VISIBLE
        errorText.visibility = View.GONE
        noUserText.visibility = View.GONE
    }

    private fun showNoUserMessage() {
        progressBar.visibility = View.GONE
        listView.visibility = View.GONE
        errorText.visibility = View.GONE
        noUserText.visibility = View.VISIBLE
    }

    private fun showProgress() {
        progressBar.visibility = View.VISIBLE
        listView.visibility = View.GONE
        errorText.visibility = View.GONE
        noUserText.visibility = View.GONE
    }

    private fun startSearch(text: CharSequence) {
        when (searchType) {
            SearchType.NAME_SEARCH -> startSearchByText(text.toString())
            SearchType.ID_SEARCH -> startSearchById(text.toString())
        }
    }

    /**
     * Empty input returns without a dialog. The regex admits ASCII and full-width digits, which
     * toInt also parses, so "１２３" becomes 123.
     */
    private fun startSearchById(text: String) {
        if (text == "") {
            return
        }
        // Half-width or full-width digits only
        if (!Regex("^[0-9\uff10-\uff19]+$").matches(text)) {
            SingleOptionAlertDialog.show(
                this, "", getString(R.string.ENTER_IN_NUMERIC_FORMAT)
            )
        } else if (text.length > 9) {
            SingleOptionAlertDialog.show(this, "", getString(R.string.INPUT_WIHIN_9_CHARACTER))
        } else {
            val roomNum = text.toInt()
            loadResponse(searchById(roomNum)).subscribe(subscriber())
        }
    }

    private fun startSearchByText(text: String) {
        // Empty text, a single space, or any run of two spaces is ignored silently; "ab  c"
        // returns here with no dialog.
        if (text.isEmpty() || text == " " || text.indexOf("  ") != -1) {
            return
        }
        // Length is checked before full-width characters, so a long full-width string gets the
        // 20-character message.
        if (text.length > 20) {
            SingleOptionAlertDialog.show(this, "", getString(R.string.INPUT_WIHIN_20_CHARACTER))
        } else if (Zenkaku.includeZenkaku(text)) {
            SingleOptionAlertDialog.show(this, "", getString(R.string.ENTER_IN_ASCII_FORMAT))
        } else {
            // Set only when a request is actually sent, so paging continues the last accepted
            // query.
            currentSearchWord = text
            loadResponse(searchByText(text, null)).subscribe(subscriber())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra must be an exact constant name such as "ID_SEARCH"; a missing extra fails at
        // !!, and an unknown name fails in valueOf.
        searchType = SearchType.valueOf(intent.getStringExtra(ARGS_SEARCH_TYPE)!!)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        setContentView(R.layout.usersearch_friends_search_activity)

        val text = findViewById<EditText>(R.id.edittext)!!
        text.setHint(searchType.histStringId)
        text.requestFocus()
        // Any editor action starts a search regardless of its action id; returning true consumes
        // the event.
        text.setOnEditorActionListener { _, _, _ ->
            startSearch(text.text)
            true
        }
        if (searchType == SearchType.ID_SEARCH) {
            text.setRawInputType(InputType.TYPE_CLASS_NUMBER)
        }
        findViewById<Button>(R.id.search_button)!!.setOnClickListener { startSearch(text.text) }

        // ID search shows the user's own room number, hidden for provisional users until
        // onDefinitiveSignUpCompleted makes it visible.
        if (searchType == SearchType.ID_SEARCH) {
            val preferencesManager = SharedPreferencesManager(this)
            val roomNo = preferencesManager.roomNo
            findViewById<TextView>(R.id.search_query_id)!!.text = roomNo.toString()
            findViewById<View>(R.id.search_query_id_container)!!.visibility = if (!UserDefault.isProvisionalUser(this)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            findViewById<View>(R.id.search_query_id_container)!!.visibility = View.GONE
        }

        this.adapter = UserListAdapter.create(this)
        this.listView = findViewById(R.id.search_result_list)!!
        listView.setAdapter(adapter)
        listView.setLayoutManager(LinearLayoutManager(this))
        // Each scroll-triggered load asks for the page after the anchor the pager holds, using the
        // current nickname.
        listView.addOnScrollListener(pager) { loadNextResponse(searchByText(currentSearchWord, pager.next)) }

        this.progressBar = findViewById(R.id.search_result_progress)!!
        this.errorText = findViewById(R.id.search_error)!!
        // Tapping the error text retries with whatever is currently typed.
        errorText.setOnClickListener { startSearch(text.text) }
        this.noUserText = findViewById(R.id.user_search_no_user)!!

        // These registrations must be balanced by unregisterReceivers in onDestroy.
        ApplicationBroadcastManager.getInstance().apply {
            registerFollowToggledBroadcastReceiver(this@FriendsSearchActivity)
            registerDefinitiveSignUpCompletedBroadcastReceiver(this@FriendsSearchActivity)
            registerBlockUserBroadcastReceiver(this@FriendsSearchActivity, this@FriendsSearchActivity)
        }
    }

    override fun onDefinitiveSignUpCompleted() {
        findViewById<View>(R.id.search_query_id_container)!!.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        ApplicationBroadcastManager.getInstance().unregisterReceivers(this)
    }

    override fun onFollowToggled(userId: Int, isFollow: Boolean) {
        adapter.updateFollowState(UserId(userId), isFollow)
    }

    override fun onBlockUser(data: BlockUserBroadcastReceiver.Data) {
        // Removal is delegated to the adapter with the target id and the block flag from the
        // broadcast.
        adapter.removeBlockUser(data.targetUserId, data.block)
    }

    companion object {

        private const val ARGS_SEARCH_TYPE = "search_type"

        /**
         * searchType must be one of the SearchType names, since onCreate resolves it with valueOf;
         * the activity opens without a transition animation.
         */
        fun open(context: Context, searchType: String) = Intent(
            context,
            FriendsSearchActivity::class.java
        )
            .apply {
                flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                putExtra(ARGS_SEARCH_TYPE, searchType)
            }
    }
}

// Returns the next page anchor (photo count of the last user, or null on the last page) and the list data
private fun UserFilteredListHttpResultDto.userListData(): Pair<Int?, UserListData> {
    // On the last page the token is null; otherwise it is the photo count of the last user, which
    // searchByText sends back as the page anchor. A non-last page with an empty list also yields
    // null.
    val token = if (isLast) {
        null
    } else {
        userList.lastOrNull()?.scores?.photoCount
    }
    // Blank thumbnail names become null, and hasFollowed is treated as followed only when it
    // equals 1.
    val newData = userList.map {
        UserListData.User(
            UserId(it.userId),
            it.userName,
            it.userThumbnailFileName?.takeIf { src -> !TextUtils.isEmpty(src) },
            false,
            it.hasFollowed == 1
        )
    }
    // The same anchor goes to the pager as an Int and into UserListData as a string, or null on
    // the last page.
    return Pair(token, UserListData(newData, token?.toString()))
}
