/*
 * Lets the user search existing tags by prefix, pick several, and return them to the calling
 * screen, creating the new ones on the server first. Typing in BottomBar drives
 * AddTagViewViewModel.reload, whose result feeds SearchItems. Picks go into a screen-local list
 * shown by SelectedTags, where a tap removes one. The add button hands that list to the activity,
 * which encodes a tag-add token, posts each tag lacking an id, and stores the list under the
 * "tags" extra. The caller reads it back with the companion tags function.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package com.calnelin.roomclip.app.photo.internal.post.edittag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.generated.api.PostTag
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.infrastructure.misc.await
import com.calnelin.roomclip.utils.ApiTokenUtils
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.app.system.external.rcViewModel
import com.calnelin.roomclip.common.ui.LoadingBox
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcSubHeader
import com.calnelin.roomclip.common.ui.RcTextField
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.common.ui.RcTypography

class AddTagViewActivity : RcActivity(true) {

    companion object {

        /**
         * Reads back the array the activity stores under the "tags" extra on success and casts
         * each element to TagInfo, so a missing extra or an element of another type throws.
         */
        fun tags(intent: Intent): List<TagInfo> {
            val tags: Array<*> = intent.getSerializableExtra("tags") as Array<*>
            return tags.map { it as TagInfo }.toList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {

            // Back finishes without setting a result, so the caller sees a cancel.
            AddTagScreen(
                onBack = { finish() },
                onDone = { tags ->

                    val intent = Intent()
                    val userId = UserDefault.getUserIdNum(baseContext)?.let { UserId(it.toInt()) }
                    if (userId != null) {
                        // The token and tag requests run in the activity's lifecycle scope and are
                        // cancelled if the activity is destroyed; nothing starts when no user id
                        // is stored.
                        lifecycleScope.launch {
                            try {
                                // The token is built from the numeric user id and encoded before
                                // any tag request, because every PostTag call below passes it.
                                val encoded = ApiTokenUtils.createTagAddToken(userId.convertToIntegerValue())
                                    .tryEncode(RcApplication.getFromContext(baseContext))
                                    .await()
                                // Tags are handled in list order, one request per tag without an
                                // id; an exception on any of them skips setResult for the whole
                                // list.
                                val newTags = tags.map { tag ->
                                    if (tag.id == null) {
                                        val request = PostTag(
                                            client = this@AddTagViewActivity.api
                                        )
                                        val result = request.request(
                                            name = tag.name,
                                            token = encoded!!,
                                            userId = userId
                                        )
                                        // The new tag keeps its name and takes the id from the
                                        // response, while tags that already had an id pass through
                                        // unchanged.
                                        tag.copy(id = result.body.tagId)
                                    } else {
                                        // TagId を持っているタグはそのまま使う
                                        tag
                                    }
                                }
                                // Stored as an array so the companion tags function can read it
                                // back with getSerializableExtra.
                                intent.putExtra("tags", newTags.toTypedArray())
                                setResult(Activity.RESULT_OK, intent)
                            } catch (e: Exception) {
                                // On any exception the user sees a connection error and no result
                                // is set, so the caller gets the default cancelled result.
                                Toast.makeText(
                                    this@AddTagViewActivity,
                                    R.string.CONNECTION_FAILED,
                                    Toast.LENGTH_LONG
                                ).show()
                            } finally {
                                // Runs on success and on failure, so the screen closes once the
                                // upload coroutine ends.
                                finish()
                            }
                        }
                    }
                }
            )
        }
    }
}

@Composable
internal fun AddTagScreen(
    onBack: () -> Unit,
    onDone: (List<TagInfo>) -> Unit
) {
    // initialLoad stays null until the user types something non-empty.
    val model = rcViewModel { app -> AddTagViewViewModel(app) }
    // Picks are kept in the order chosen; remember keeps them across recompositions but not when
    // the activity is recreated.
    val postTags = remember { mutableStateListOf<TagInfo>() }

    val focusRequester = remember { FocusRequester() }
    // Unit as key makes this run once, when the screen first composes, to focus the input field.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    RcTheme {
        // The top-bar button shows the pick count, so three picks give the add label followed by
        // "(3)", and it is disabled while nothing is picked, so onDone is not called with an empty
        // list.
        RcScaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                RcTopAppBar(
                    navigationIcon = { RcTopAppBar.GoBackButton({ onBack() }) },
                    actions = {
                        RcTopAppBar.TextButton(
                            text = stringResource(R.string.ADD_TAG) +
                                (if (postTags.isNotEmpty()) "(${postTags.size})" else ""),
                            onClick = { onDone(postTags) },
                            enabled = postTags.isNotEmpty()
                        )
                    }
                )
            },
            content = { innerPadding ->
                LazyColumn(
                    modifier = Modifier
                        .consumeWindowInsets(innerPadding)
                        .padding(innerPadding)
                ) {
                    // Selected chips come first, above the search results.
                    item {
                        SelectedTags(
                            tags = postTags,
                            onRemove = { tag -> postTags.remove(tag) }
                        )
                    }
                    // The results item exists only while a load is set, so clearing the input
                    // removes the whole results block.
                    model.initialLoad?.also {
                        item {
                            LoadingBox(
                                initialLoad = it,
                                modifier = Modifier.fillMaxSize(),
                                content = { response ->
                                    SearchItems(
                                        searchWord = model.searchWord,
                                        tags = response.tags,
                                        selectedTags = postTags,
                                        onSelect = { tag -> postTags.add(tag) }
                                    )
                                }
                            )
                        }
                    }
                }
            },
            bottomBar = {
                BottomBar(
                    focusRequester = focusRequester,
                    onChange = { newValue ->
                        if (newValue.isEmpty()) {
                            // Empty input drops the load instead of querying, so the next
                            // non-empty input builds a fresh one.
                            model.initialLoad = null
                        } else {
                            // Non-empty input searches again with the new word.
                            model.reload(newValue)
                        }
                    }
                )
            }
        )
    }
}

@Composable
fun BottomBar(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
    placeholder: String = "",
    onChange: (String) -> Unit
) {
    // The placeholder argument only seeds the field's initial text; the hint shown comes from a
    // string resource.
    var text by remember { mutableStateOf(TextFieldValue(placeholder)) }
    Box(
        modifier = modifier
            .navigationBarsPadding()
            .imePadding()
            .fillMaxWidth()
    ) {
        RcTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .let { if (focusRequester != null) it.focusRequester(focusRequester) else it },
            value = text,
            placeholder = stringResource(R.string.ADD_TAG_PLACEHOLDER),
            onValueChange = { newValue ->
                text = newValue
                // Wait until the IME has finished composing
                if (newValue.composition != null) return@RcTextField
                if (newValue.text.length > 20) {
                    // Input longer than 20 characters is cut to its first 20 and the cursor moved
                    // to the end; pasting 25 characters keeps characters 1 to 20 with the cursor
                    // at 20.
                    text = newValue.copy(text = newValue.text.take(20), selection = TextRange(20))
                }
                onChange(text.text)
            }
        )
    }
}

@Composable
private fun SearchItems(
    searchWord: String,
    tags: List<TagInfo>?,
    selectedTags: List<TagInfo>,
    onSelect: (TagInfo) -> Unit
) {
    Column(
        modifier = Modifier.padding(bottom = 16.dp)
    ) {
        RcSubHeader(stringResource(R.string.ADD_TAG_SEARCH_RESULT))
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            // Results already picked are hidden using the selected list's contains check, so the
            // same result cannot be added twice from here.
            tags?.forEach { info ->
                if (!selectedTags.contains(info)) {
                    TagItem(
                        modifier = Modifier.padding(end = 4.dp, bottom = 4.dp),
                        name = info.name,
                        onClick = { onSelect(info) }
                    )
                }
            }
            // Offer the typed word itself as a new tag unless it already exists
            if (!(tags?.any { it.name == searchWord } == true || selectedTags.any { it.name == searchWord })) {
                // Typing "sofa" with results "sofa bed" and "sofa cover" adds a "sofa" chip, and
                // picking it yields a TagInfo built from the word alone.
                TagItem(
                    modifier = Modifier.padding(end = 4.dp, bottom = 4.dp),
                    name = searchWord,
                    onClick = { onSelect(TagInfo(searchWord)) }
                )
            }
        }
    }
}

@Composable
private fun SelectedTags(
    modifier: Modifier = Modifier,
    tags: List<TagInfo>,
    onRemove: (TagInfo) -> Unit
) {
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp)
    ) {
        // Each chip is drawn selected; tapping removes it, which lets it show again in the search
        // results.
        tags.forEach { info ->
            TagItem(
                modifier = Modifier.padding(end = 4.dp, bottom = 4.dp),
                name = info.name,
                selected = true,
                onClick = { onRemove(info) }
            )
        }
    }
}

@Composable
private fun TagItem(
    modifier: Modifier = Modifier,
    name: String,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    // Border and clip share an 8 dp rounded shape, so clipping before the background and click
    // keeps the fill and press effect inside the corners, and applying padding last makes the
    // padding part of the clickable area.
    Box(
        modifier = modifier
            .border(1.dp, if (selected) RcColor.mainA else RcColor.base03, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .then(if (selected) Modifier.background(RcColor.mainA) else Modifier)
            .clickable { onClick() }
            .padding(horizontal = 8.dp, vertical = 8.dp)
    ) {
        // White text sits on the mainA fill of selected chips, black text on unselected ones.
        val color = if (selected) RcColor.textWhitePrimary else RcColor.textBlackPrimary
        Text(text = name, color = color, style = RcTypography.medium)
    }
}
