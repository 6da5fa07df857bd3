/*
 * Hosts the Compose photo image pager inside a classic Android view. Callers pass the images, a
 * PagerState and the click callbacks through setState, which bundles them into one State held in
 * Compose mutable state. Content reads that state, so storing a new State redraws PhotoImagePager
 * inside RcTheme with the latest values. Until setState is first called, the view draws nothing.
 */
package com.calnelin.roomclip.app.photo.external

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.QuestionId

/**
 * 写真の画像 Pager の View 実装。
 */
class PhotoImagePagerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Null until the first setState call; Content reads this snapshot state, so assigning a
     * different value schedules recomposition.
     */
    private val stateHolder = mutableStateOf<State?>(null)

    fun setState(
        images: List<PhotoImageState>,
        pagerState: PagerState,
        onClickImage: (ImageLoadInfo) -> Unit,
        onOpenItemDetail: (itemIndex: Int, itemId: ItemId) -> Unit,
        onOpenQuestion: (questionIndex: Int, questionId: QuestionId) -> Unit,
        addOnClickToggleButton: (showBadges: Boolean) -> Unit
    ) {
        setState(
            State(
                images = images,
                pagerState = pagerState,
                onClickImage = onClickImage,
                onOpenItemDetail = onOpenItemDetail,
                onOpenQuestion = onOpenQuestion,
                addOnClickToggleButton = addOnClickToggleButton,
            )
        )
    }

    private fun setState(state: State) {
        // mutableStateOf compares by structural equality by default, so storing a State equal to
        // the current one (equal image list, same PagerState and same lambda instances) does not
        // trigger recomposition.
        stateHolder.value = state
    }

    private fun getState(): State? = stateHolder.value

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun Content() {
        // Returning early renders empty content until state has been set.
        val state = getState() ?: return
        RcTheme {
            PhotoImagePager(
                images = state.images,
                pagerState = state.pagerState,
                onClickImage = state.onClickImage,
                onOpenItemDetail = state.onOpenItemDetail,
                onOpenQuestion = state.onOpenQuestion,
                addOnClickToggleButton = state.addOnClickToggleButton
            )
        }
    }

    data class State(
        val images: List<PhotoImageState>,
        val pagerState: PagerState,
        val onClickImage: (ImageLoadInfo) -> Unit,
        val onOpenItemDetail: (itemIndex: Int, itemId: ItemId) -> Unit,
        val onOpenQuestion: (questionIndex: Int, questionId: QuestionId) -> Unit,
        val addOnClickToggleButton: (showBadges: Boolean) -> Unit,
    )
}
