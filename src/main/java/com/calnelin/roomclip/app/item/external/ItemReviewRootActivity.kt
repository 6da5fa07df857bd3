/*
 * Hosts the item review screens in Compose, passing the view model's navigation state and initial
 * loads to ItemReviewNavigation along with callbacks for delete, post, finish and opening item
 * detail. Delete and post requests run in coroutines launched on the scope from
 * foregroundScopes(). A failed request shows a toast and skips the caller's success callback. The
 * companion builds OpenActions for this activity: one for the review form, carrying an item id,
 * and one for the user's own reviews, with no extras.
 */
package com.calnelin.roomclip.app.item.external

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.internal.review.ItemReviewNavigation
import com.calnelin.roomclip.app.item.internal.review.ItemReviewNavigationViewModel
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.ItemReviewId
import com.calnelin.roomclip.generated.api.PostItemReviewForm
import com.calnelin.roomclip.generated.api.PutItemReviewDeleteButton
import kotlinx.coroutines.launch

class ItemReviewRootActivity : RcActivity() {
    private val vm: ItemReviewNavigationViewModel by rcViewModels()
    private val scope by foregroundScopes()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            RcTheme {
                // These are read inside the composable lambda, so each composition takes the view
                // model's current values rather than ones captured once in onCreate.
                val navigationState = vm.getNavigationState()
                val initialLoadMyItemReviews = vm.getInitialLoadMyItemReviews()
                val initialLoadMyItemReviewHistory = vm.getInitialLoadMyItemReviewHistory()
                ItemReviewNavigation(
                    navigationState,
                    vm::refreshScreen,
                    initialLoadMyItemReviews,
                    initialLoadMyItemReviewHistory,
                    ::deleteItemReview,
                    ::putItemReview,
                    ::finish,
                    { itemId ->
                        ItemOpenActions.ItemDetailOpenAction(itemId.toItemIdOrOldProductId(), null, null)
                            .execute(this, null)
                    },
                )
            }
        }
    }

    /**
     * Returns at once; the request runs in a coroutine, so doSuccess is called later, after the
     * request returns normally.
     */
    private fun deleteItemReview(reviewId: ItemReviewId, doSuccess: () -> Unit) {
        scope.launch {
            // doSuccess runs unless the request failed
            var isSuccess = true
            try {
                // Any Exception thrown here, whatever its cause, leads to the same delete-failed
                // toast.
                PutItemReviewDeleteButton(api).request(reviewId)
            } catch (e: Exception) {
                isSuccess = false
                Toast.makeText(
                    this@ItemReviewRootActivity,
                    R.string.ITEM_REVIEW_TOAST_DELETE_FAILED,
                    Toast.LENGTH_SHORT
                ).show()
            } finally {
                if (isSuccess) doSuccess()
            }
        }
    }

    private fun putItemReview(
        itemId: ItemId,
        rating: Int,
        title: String,
        content: String,
        isAnonymous: Boolean,
        doSuccess: () -> Unit,
    ) {
        // Built before launching so the coroutine can show and hide the same instance; it is not
        // cancelable, so the user cannot dismiss it while the form is sending.
        val progressDialog =
            ProgressDialog(this, R.style.Rc_Theme_Dialog_Progress).apply {
                setMessage(getString(R.string.SENDING))
                setCancelable(false)
            }
        scope.launch {
            // doSuccess runs unless the request failed
            var isSuccess = true
            try {
                // Shown inside try so that finally hides it whether the request returns or throws.
                progressDialog.show()
                PostItemReviewForm(api).request(
                    itemId,
                    rating,
                    title,
                    content,
                    isAnonymous
                )
            } catch (e: Exception) {
                isSuccess = false
                Toast.makeText(
                    this@ItemReviewRootActivity,
                    R.string.ITEM_REVIEW_TOAST_POST_FAILED,
                    Toast.LENGTH_SHORT
                ).show()
            } finally {
                // The dialog is hidden before doSuccess, so success handling never runs with the
                // dialog still showing.
                progressDialog.hide()
                if (isSuccess) doSuccess()
            }
        }
    }

    companion object {
        /**
         * The item id goes under the key "ItemId", and whatever reads the form's arguments must
         * use that same key.
         */
        fun openItemReviewForm(itemId: ItemId): OpenAction =
            OpenAction.of(
                ItemReviewRootActivity::class.java,
                Bundle().apply {
                    putSerializable("ItemId", itemId)
                }
            )

        /**
         * The bundle is empty, so the activity starts with no item id.
         */
        fun openMyItemReviews(): OpenAction =
            OpenAction.of(
                ItemReviewRootActivity::class.java,
                Bundle()
            )
    }
}
