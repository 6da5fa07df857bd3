/*
 * Shows a form for posting a review of one item. The entry point gets an ItemReviewFormViewModel
 * for the item id and passes its InitialLoad to the scaffold. While the load is pending,
 * LoadingBox covers the content; once loaded, the scaffold shows the item summary, a star rating,
 * title and impression text fields with length counters, an anonymous switch and a post button.
 * Every input writes straight into the loaded ItemReviewFormState through its setters. On tap, the
 * post button asks that same state for validationStringResourceId to choose between a validation
 * dialog and onPostReview.
 */
package com.calnelin.roomclip.app.item.internal.review

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Switch
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.rcViewModel
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.ui.LoadingBox
import com.calnelin.roomclip.common.ui.RcSingleActionDialog
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcContainedButton
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.common.ui.RcTypography
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.tracking.ItemReviewFormPageTracker

@Composable
fun ItemReviewFormScreen(itemId: ItemId,
                         onPostReview: (ItemReviewFormState) -> Unit,
                         onFinish: () -> Unit,
                         tracker: ItemReviewFormPageTracker
) {
    // The factory lambda receives the RcApplication and hands it, together with this screen's
    // itemId, to the view model constructor.
    val model: ItemReviewFormViewModel = rcViewModel { app: RcApplication -> ItemReviewFormViewModel(app, itemId) }
    // This runs on every recomposition and overwrites the loaded state's itemId with the current
    // parameter; until the load has a value, the safe call skips the assignment.
    model.initialLoad.valueOfInitialLoad?.itemId = itemId
    ItemReviewFormScaffold(model.initialLoad, onPostReview, onFinish, tracker)
}

@Composable
private fun ItemReviewFormScaffold(load: InitialLoad<ItemReviewFormState>,
                                   onPostReview: (ItemReviewFormState) -> Unit,
                                   onFinish: () -> Unit,
                                   tracker: ItemReviewFormPageTracker) {
    // Flag for the validation dialog, kept with remember so it persists across recompositions of
    // this scaffold; it is raised only by the post button and cleared only by the dialog's
    // callbacks.
    val showValidationDialog = remember { mutableStateOf(false) }
    // All form inputs read and write through this reference, while the item summary reads the
    // value LoadingBox passes in; when state is null, the fields fall back to 0, an empty string
    // or false.
    val state = load.valueOfInitialLoad
    RcScaffold(modifier = Modifier.fillMaxSize(),
               topBar = { RcTopAppBar(title = { Text(text = stringResource(id = R.string.ITEM_REVIEW_FORM_TITLE_ITEM_REVIEW_CREATE))},
                                      navigationIcon = { RcTopAppBar.CloseButton(onClick = { onFinish() }) }) },
               content = { innerPadding ->
                   LoadingBox(initialLoad = load,
                              modifier = Modifier.fillMaxSize()) { value ->
                       Column(modifier = Modifier.imePadding()
                               .verticalScroll(rememberScrollState())
                               .consumeWindowInsets(innerPadding)
                               .padding(innerPadding)
                               .fillMaxWidth()
                               .padding(start = 16.dp, end = 16.dp)) {
                           // A null maker becomes an empty string, because ItemInfoSheet takes a
                           // non-null String.
                           ItemInfoSheet(modifier = Modifier.padding(top = 16.dp),
                                         image = value.currentItemInfo.itemInfo.itemImage,
                                         name = value.currentItemInfo.itemInfo.name,
                                         maker = value.currentItemInfo.itemInfo.maker ?: "",
                                         orderDateText = value.currentItemInfo.itemInfo.orderDateText)
                           FormSubHeader(title = stringResource(id = R.string.ITEM_REVIEW_FORM_SUBTITLE_RATING),
                                         required = true)
                           // A rating of 0 leaves all five stars grey; a tap stores the tapped
                           // star's 1-based position into state.rating.
                           RatingField(rating = state?.rating ?: 0,
                                       onRatingChange = { state?.rating = it })
                           FormSubHeader(title = stringResource(id = R.string.ITEM_REVIEW_FORM_SUBTITLE_TITLE),
                                         required = true)
                           // The 30 only drives the counter below the field; the text itself is
                           // not cut, so 31 characters are kept and the counter shows "31" in red
                           // next to "/30".
                           FormOutlinedTextField(singleLine = true,
                                                 maxLines = 1,
                                                 maxLength = 30,
                                                 placeholder = stringResource(id = R.string.ITEM_REVIEW_FORM_PLACEHOLDER_TITLE),
                                                 value = state?.reviewTitle ?: "",
                                                 onValueChange = { state?.reviewTitle = it })
                           FormSubHeader(title = stringResource(id = R.string.ITEM_REVIEW_FORM_SUBTITLE_IMPRESSION),
                                         required = true)
                           // The impression field has no line limit and counts against 400
                           // characters, with the same non-truncating counter as the title.
                           FormOutlinedTextField(maxLength = 400,
                                                 singleLine = false,
                                                 maxLines = Int.MAX_VALUE,
                                                 placeholder = stringResource(id = R.string.ITEM_REVIEW_FORM_PLACEHOLDER_IMPRESSION),
                                                 value = state?.reviewContent ?: "",
                                                 onValueChange = { state?.reviewContent = it })
                           Column(modifier = Modifier.padding(top = 16.dp)
                                   .fillMaxWidth()
                           ) {

                               Text(text = stringResource(id = R.string.ITEM_REVIEW_FORM_NORTICE),
                                    color = RcColor.textBlackSecondary,
                                    style = RcTypography.small)
                           }
                           Column(modifier = Modifier.padding(top = 20.dp)
                                   .fillMaxWidth()) {
                               // The offset draws the row 14dp to the left without changing its
                               // measured width, so the switch is shifted relative to the text
                               // above it.
                               Row(modifier = Modifier.fillMaxWidth()
                                       .offset(x = (-14).dp),
                                   verticalAlignment = Alignment.CenterVertically) {
                                   // The toggle sends the new value to the tracker first and then
                                   // stores it in the state.
                                   Switch(checked = state?.reviewAnonymous ?: false,
                                          onCheckedChange = {
                                              tracker.isAnonymousButton.sendLog(it)
                                              state?.reviewAnonymous = it })
                                   Text(text = stringResource(id = R.string.ITEM_REVIEW_FORM_SUBTITLE_ANONYMOUSE))
                               }
                           }
                           // The handler dereferences state with !!; a non-null resource id from
                           // validationStringResourceId means the form is incomplete and raises
                           // the dialog flag, while a null id logs the post tap and passes the
                           // same mutable state object to onPostReview.
                           RcContainedButton(text = stringResource(id = R.string.ITEM_REVIEW_FORM_BUTTON_POST_REVIEW),
                                             onClick = {
                                                 if (state!!.validationStringResourceId() != null) {
                                                     showValidationDialog.value = true
                                                 } else {
                                                     tracker.reiviewPostButton.sendLog(null)
                                                     onPostReview(state)
                                                 }
                                             },
                                             modifier = Modifier.padding(top = 16.dp, bottom = 36.dp).fillMaxWidth())
                       }
                       // The message id is asked for again while composing the dialog; dismiss and
                       // confirm both just clear the flag, so the entered values stay as they are.
                       if(showValidationDialog.value) {
                           RcSingleActionDialog(stringResource(state!!.validationStringResourceId()!!),
                                                onDismissRequest = { showValidationDialog.value = false },
                                                onConfirmRequest = { showValidationDialog.value = false })
                       }
                   }
               })
}

/**
 * Draws five star icons in a row and colours each icon whose index is below rating. For rating 3,
 * indices 0 to 2 are yellow and 3 to 4 are grey, and tapping the fourth star (index 3) reports 4.
 * The modifier parameter goes on every star, not on the Row. The unbounded ripple radius of 18dp
 * is half the 36dp icon size, and interactionSource is null.
 */
@Composable
internal fun RatingField(modifier: Modifier = Modifier,
                         rating: Int,
                         onRatingChange: (Int) -> Unit) {
    Row {
        repeat(5) { index ->
            Icon(painter = painterResource(id = R.drawable.system_star_filled_vector),
                 contentDescription = null,
                 tint = if(index < rating) colorResource(id = R.color.accent_yellow) else colorResource(id = R.color.base_02),
                 modifier = modifier.size(36.dp)
                         .clickable(indication = ripple(bounded = false, radius = 18.dp, color = colorResource(id = R.color.accent_yellow)),
                                    interactionSource = null,
                                    onClick = {
                                        onRatingChange(index + 1)
                                    }))
        }
    }
}

/**
 * Shows a 100dp square image at the left and, to its right, the name in at most two lines and the
 * maker and order date in one line each. Each text ends in an ellipsis when it overflows and has
 * 8dp of bottom spacing.
 */
@Composable
internal fun ItemInfoSheet(modifier: Modifier = Modifier,
                           image: Image,
                           name: String,
                           maker: String,
                           orderDateText: String) {
    Row(modifier = modifier.fillMaxWidth()) {
        RcAsyncImage(info = image,
                     description = null,
                     modifier = Modifier.width(100.dp)
                             .height(100.dp))
        Column(modifier = Modifier.padding(start = 16.dp)
                .fillMaxWidth()) {
            Text(text = name,
                 color = RcColor.textBlackPrimary,
                 maxLines = 2,
                 softWrap = false,
                 overflow = TextOverflow.Ellipsis,
                 modifier = Modifier.padding(bottom = 8.dp),
                 style = RcTypography.medium)
            Text(text = maker,
                 color = RcColor.textBlackSecondary,
                 maxLines = 1,
                 softWrap = false,
                 overflow = TextOverflow.Ellipsis,
                 modifier = Modifier.padding(bottom = 8.dp),
                 style = RcTypography.small)
            Text(text = orderDateText,
                 color = RcColor.textBlackSecondary,
                 maxLines = 1,
                 softWrap = false,
                 overflow = TextOverflow.Ellipsis,
                 modifier = Modifier.padding(bottom = 8.dp),
                 style = RcTypography.small)
        }
    }
}

/**
 * Renders a bold section title, followed by a red required marker only when required is true.
 */
@Composable
private fun FormSubHeader(modifier: Modifier = Modifier,
                          title: String,
                          required: Boolean) {
    // The bottom padding (30 / 2).dp comes to 15dp, against 24dp on top.
    Row(modifier = modifier.padding(top = 24.dp, bottom = (30 / 2).dp)
            .fillMaxWidth()) {
        Text(text = title,
             color = RcColor.textBlackPrimary,
             fontWeight = FontWeight.Bold,
             style = RcTypography.medium)
        if(required) {
            Text(text = stringResource(id = R.string.ITEM_REVIEW_FORM_REQUIERED_ITEM),
                 color = RcColor.textRedPrimary,
                 fontWeight = FontWeight.Bold,
                 style = RcTypography.medium)
        }
    }
}

/**
 * Wraps an OutlinedTextField and, when maxLength is non-null, adds a character counter under it.
 * onValueChange is passed through unchanged, so the field accepts input of any length and the
 * limit only shows up in the counter's colour. The placeholder slot draws nothing when placeholder
 * is null.
 */
@Composable
internal fun FormOutlinedTextField(modifier: Modifier = Modifier,
                                   maxLines: Int = Int.MAX_VALUE,
                                   maxLength: Int? = null,
                                   singleLine: Boolean = false,
                                   placeholder: String? = null,
                                   value: String,
                                   onValueChange: (String) -> Unit) {
    Column {
        OutlinedTextField(value = value,
                          onValueChange = onValueChange,
                          modifier = modifier.fillMaxWidth(),
                          placeholder = {
                              if (placeholder != null) {
                                  Text(text = placeholder,
                                       color = RcColor.textBlackSecondary,
                                       style = RcTypography.medium)
                              }
                          },
                          singleLine = singleLine,
                          maxLines = maxLines)
        // The counter appears only when a limit is given; without one, the field stands alone in
        // the Column.
        maxLength?.let {
            val length = value.length
            Row(modifier = Modifier.padding(start = 16.dp, top = 4.dp)) {
                // The count is value.length in UTF-16 chars, which stays grey up to and including
                // the limit and turns red once it is exceeded. For example, 400 of 400 is grey and
                // 401 is red.
                Text(text = length.toString(),
                     color = if (length <= it) RcColor.textBlackSecondary else RcColor.textRedPrimary,
                     style = RcTypography.small)
                // The limit is drawn as a separate grey Text, so only the current count changes
                // colour.
                Text(text = "/$it",
                     color = RcColor.textBlackSecondary,
                     style = RcTypography.small)
            }
        }
    }
}
