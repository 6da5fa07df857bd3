/*
 * Lets the user choose profile filters and then searches for users who match them. The activity
 * keeps one observable list of label/value rows, and the Compose screen draws it. Tapping a row's
 * edit icon opens a picker through UserProfileSearchOpenActions. The chosen value comes back as a
 * local broadcast that rewrites the matching row. The region row exists only while a country is
 * set, and pressing Search normalises every value through FixupProfile before either warning that
 * nothing is chosen or opening the user list with the filters that are set.
 */
package com.calnelin.roomclip.app.user.internal.usersearch

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateListOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.user.external.GetSearchUsersApiByProfile
import com.calnelin.roomclip.app.user.external.UserListActivity
import com.calnelin.roomclip.app.user.external.UserProfileSearchOpenActions
import com.calnelin.roomclip.common.misc.NSLocale
import com.calnelin.roomclip.models.data_classes.MoreProfileViewData
import com.calnelin.roomclip.models.entities.UserProfileEntity
import com.calnelin.roomclip.utils.FixupProfile
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.common.ui.RcScaffold
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.common.ui.RcTopAppBar
import com.calnelin.roomclip.common.ui.RcTypography

/**
 * Rows are identified by their localized label text, so every lookup compares against getString of
 * the same resource ids used in onCreate.
 */
class UserRefineViewActivity : RcActivity(true) {
    /**
     * Holds only MoreProfileViewData rows in display order. Because it is a snapshot state list,
     * adding or removing the region row recomposes the screen. getItem casts every element, so
     * nothing of another type may be added.
     */
    private val objects = mutableStateListOf<Any>()

    /**
     * Receives picker results as 'content_changed' broadcasts whose 'column' extra is a row label
     * and whose 'content' extra is the new value. It is registered in onCreate and unregistered in
     * onDestroy.
     */
    private val contentChangeReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent
            ) {
                val col = intent.getStringExtra("column")
                val content = intent.getStringExtra("content")

                // This is null when no row carries that label, in which case the final assignment
                // below does nothing.
                val item = getItem(col)
                if (col == getString(R.string.COUNTRY)) {
                    // The region handling runs only when the country really changes, so picking
                    // the same country again keeps the chosen region.
                    if (content != item!!.contentData.value) {
                        // The region row (index 1) only exists while a country is chosen
                        if (content.isNullOrEmpty()) {
                            objects.removeAt(1)
                        } else {
                            val regionData: MoreProfileViewData? = getItem(R.string.REGION)
                            if (regionData == null) {
                                val newRegionData = MoreProfileViewData()
                                newRegionData.columnData = context.getString(R.string.REGION)
                                newRegionData.contentData.value = ""
                                objects.add(1, newRegionData)
                            } else {
                                // An existing region belonged to the previous country, so it is
                                // blanked rather than kept.
                                regionData.contentData.value = ""
                            }
                        }
                    }
                }

                // Runs for every column, including country after its region handling above.
                item?.contentData?.value = content
            }
        }

    /**
     * Resolves the resource id to its localized label and delegates to the String overload further
     * down.
     */
    private fun getItem(resId: Int): MoreProfileViewData? = getItem(getString(resId))

    /**
     * Gathers the current row values into a UserProfileEntity that is handed to each picker.
     * Fields with no row, such as region before a country is chosen, keep whatever
     * UserProfileEntity() starts with.
     */
    private fun itemsToEntity(): UserProfileEntity {
        val entity = UserProfileEntity()
        for (it in objects) {
            if (it is MoreProfileViewData) {
                when (it.columnData) {
                    getString(R.string.REGION) -> {
                        entity.region = it.contentData.value as String?
                    }
                    getString(R.string.COUNTRY) -> {
                        entity.country = it.contentData.value as String?
                    }
                    getString(R.string.STYLE) -> {
                        entity.style = it.contentData.value as String?
                    }
                    getString(R.string.JOB) -> {
                        entity.job = it.contentData.value as String?
                    }
                    getString(R.string.GENDER) -> {
                        // Gender is stored as a code: the localized MALE, FEMALE and OTHER labels
                        // map to 1, 2 and 3. Anything else, including the empty starting value,
                        // maps to 0.
                        val ret = it.contentData.value as String?
                        if (ret == getString(R.string.MALE)) {
                            entity.gender = 1
                        } else if (ret == getString(R.string.FEMALE)) {
                            entity.gender = 2
                        } else if (ret == getString(R.string.OTHER)) {
                            entity.gender = 3
                        } else {
                            entity.gender = 0
                        }
                    }
                    getString(R.string.BIRTH) -> {
                        entity.birthYear = it.contentData.value as String?
                    }
                    getString(R.string.LAYOUT) -> {
                        entity.layout = it.contentData.value as String?
                    }
                    getString(R.string.AREA) -> {
                        entity.area = it.contentData.value as String?
                    }
                }
            }
        }

        return entity
    }

    /**
     * Opens the picker for the tapped row, passing its current value and the whole filter state
     * from itemsToEntity. When the device language is ja, region, style, job and layout values
     * first go through the matching EnToJa converter.
     */
    private fun onItemClick(data: MoreProfileViewData) {
        val column: String? = data.columnData
        val entity = itemsToEntity()
        var value = data.contentData.value as String?

        if (column == getString(R.string.COUNTRY)) {
            UserProfileSearchOpenActions.openCountry(value, entity).execute(this)
        } else if (column == getString(R.string.REGION)) {
            if (NSLocale.lang() == "ja") {
                value = FixupProfile.regionEnToJa(value)
            }
            // Region is the only picker that also receives the current country value.
            val country = getItem(R.string.COUNTRY)?.contentData?.value as String?
            UserProfileSearchOpenActions.openRegion(value, country, entity).execute(this)
        } else if (column == getString(R.string.STYLE)) {
            var style = value
            if (NSLocale.lang() == "ja") {
                style = FixupProfile.styleEnToJa(style)
            }
            UserProfileSearchOpenActions.openStyle(style, entity).execute(this)
        } else if (column == getString(R.string.JOB)) {
            var job = value
            if (NSLocale.lang() == "ja") {
                job = FixupProfile.jobEnToJa(job)
            }
            UserProfileSearchOpenActions.openJob(job, entity).execute(this)
        } else if (column == getString(R.string.GENDER)) {
            UserProfileSearchOpenActions.openGender(value, entity).execute(this)
        } else if (column == getString(R.string.BIRTH)) {
            UserProfileSearchOpenActions.openBirth(value, entity).execute(this)
        } else if (column == getString(R.string.LAYOUT)) {
            var layout = value
            if (NSLocale.lang() == "ja") {
                layout = FixupProfile.layoutEnToJa(layout)
            }
            UserProfileSearchOpenActions.openLayout(layout, entity).execute(this)
        } else if (column == getString(R.string.AREA)) {
            UserProfileSearchOpenActions.openArea(value, entity).execute(this)
        }
    }

    /**
     * Builds the search. Each row value is read with "" as the default and then normalised by
     * FixupProfile. Style, job and layout pass through the ...JaToEn converter and then the
     * ...TwToEn one, while region passes only through regionJaToEn.
     */
    private fun onSearchClick() {
        val country = FixupProfile.other(getItem(R.string.COUNTRY)?.contentData?.value as String? ?: "")
        val region = FixupProfile.regionJaToEn(getItem(R.string.REGION)?.contentData?.value as String? ?: "")
        val style = FixupProfile.styleTwToEn(FixupProfile.styleJaToEn(getItem(R.string.STYLE)?.contentData?.value as String? ?: ""))
        val job = FixupProfile.jobTwToEn(FixupProfile.jobJaToEn(getItem(R.string.JOB)?.contentData?.value as String? ?: ""))
        val gender = FixupProfile.gender(getItem(R.string.GENDER)?.contentData?.value as String? ?: "")
        val birth = FixupProfile.other(getItem(R.string.BIRTH)?.contentData?.value as String? ?: "")
        val layout = FixupProfile.layoutTwToEn(FixupProfile.layoutJaToEn(getItem(R.string.LAYOUT)?.contentData?.value as String? ?: ""))
        val area = FixupProfile.other(getItem(R.string.AREA)?.contentData?.value as String? ?: "")

        // A gender result of "0" counts as no choice, so g becomes "" and drops out of both the
        // empty check and the request.
        val g = if (gender == "0") "" else gender

        // When every filter is empty, the search is refused and the user is asked to choose at
        // least one.
        if ("" == area && "" == birth && "" == country && "" == g && "" == job && "" == layout && "" == region && "" == style) {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.CHOOSE_MORE_THAN_ONE_FILTER))
                .setPositiveButton("OK") { _, _ -> }
                .show()
        } else {
            // Empty values become null, so only chosen filters are sent. For example, with only
            // job set the request carries job and seven nulls.
            UserListActivity.open(
                R.string.SEARCH_USERS,
                GetSearchUsersApiByProfile(
                    country.ifEmpty { null },
                    region.ifEmpty { null },
                    style.ifEmpty { null },
                    job.ifEmpty { null },
                    g.ifEmpty { null },
                    birth.ifEmpty { null },
                    layout.ifEmpty { null },
                    area.ifEmpty { null }
                ),
                R.string.NO_USERS
            ).execute(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the display order of the rows; these labels also serve as the keys used by getItem,
        // itemsToEntity and the broadcast 'column' extra.
        val columns = arrayOf(
            resources.getString(R.string.COUNTRY),
            resources.getString(R.string.REGION),
            resources.getString(R.string.STYLE),
            resources.getString(R.string.JOB),
            resources.getString(R.string.GENDER),
            resources.getString(R.string.BIRTH),
            resources.getString(R.string.LAYOUT),
            resources.getString(R.string.AREA)
        )

        // The region row is added later, once a country has been chosen
        for (idx in 0 until columns.size) {
            // Every row starts with an empty value, so seven of the eight columns become rows
            // here.
            if (columns[idx] != resources.getString(R.string.REGION)) {
                val data = MoreProfileViewData()
                data.columnData = columns[idx]
                data.contentData.value = ""
                objects.add(data)
            }
        }

        // Passes the same objects list, so rows the receiver adds, removes or updates later are
        // drawn on recomposition.
        setContent {
            UserRefineScreen(
                list = objects,
                onBackClick = { finish() },
                onItemClick = { onItemClick(it as MoreProfileViewData) },
                onSearchClick = { onSearchClick() },
            )
        }

        // Listens only for in-app 'content_changed' broadcasts; the matching unregister happens in
        // onDestroy.
        LocalBroadcastManager
            .getInstance(this)
            .registerReceiver(contentChangeReceiver, IntentFilter("content_changed"))
    }

    override fun onDestroy() {
        LocalBroadcastManager
            .getInstance(this)
            .unregisterReceiver(contentChangeReceiver)
        super.onDestroy()
    }

    /**
     * Returns the first row whose label equals col, or null when there is none.
     */
    private fun getItem(col: String?): MoreProfileViewData? = objects
        .firstOrNull { (it as MoreProfileViewData).columnData == col } as MoreProfileViewData?

    companion object {
        // Builds the explicit intent that callers use to start this screen.
        fun createIntent(context: Context): Intent = Intent(context, UserRefineViewActivity::class.java)
    }
}

/**
 * Draws one filter row: the label in a fixed 128 dp column, then its current value, then an edit
 * icon pushed to the end by the weighted Spacer. Only the icon is clickable, not the whole row.
 */
@Composable
private fun UserRefineColumn(
    data: MoreProfileViewData,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = data.columnData ?: "",
            color = RcColor.textBlackPrimary,
            style = RcTypography.medium,
            textAlign = TextAlign.Start,
            modifier = Modifier.width(128.dp)
        )
        Text(
            text = data.contentData.value as String? ?: "",
            color = RcColor.textBlackPrimary,
            style = RcTypography.medium
        )
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            modifier = Modifier
                .padding(8.dp)
                .clickable { onClick() },
            painter = painterResource(id = R.drawable.system_edit_vector),
            contentDescription = null,
            tint = RcColor.mainA
        )
    }
}

/**
 * Stateless screen: the top bar's back and Search buttons call the given callbacks, and each
 * MoreProfileViewData in list becomes a row, while items of other types are skipped.
 */
@Composable
internal fun UserRefineScreen(
    list: List<Any>,
    onBackClick: () -> Unit,
    onItemClick: (Any) -> Unit,
    onSearchClick: () -> Unit
) {

    RcTheme {
        RcScaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                RcTopAppBar(
                    title = {},
                    navigationIcon = {
                        RcTopAppBar.GoBackButton(onBackClick)
                    },
                    actions = {
                        RcTopAppBar.TextButton(stringResource(R.string.SEARCH), onSearchClick)
                    }
                )
            }
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .consumeWindowInsets(innerPadding)
                    .padding(innerPadding)
                    .padding(horizontal = 16.dp)
                    .fillMaxSize(),
            ) {
                // Fixed heading drawn above the rows.
                Text(
                    text = stringResource(id = R.string.FILTER_CRITERIA),
                    color = RcColor.textBlackPrimary,
                    style = RcTypography.medium,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                )
                // Rows are drawn in list order, so a region row inserted at index 1 appears
                // directly under the country row.
                list.forEach { listWhile ->
                    if (listWhile is MoreProfileViewData) {
                        // The click lambda is remembered per callback and row, so it is rebuilt
                        // only when one of them changes rather than on every recomposition.
                        UserRefineColumn(
                            listWhile,
                            remember(
                            key1 = onItemClick,
                            key2 = listWhile
                        ) {
                            {
                                onItemClick(listWhile)
                            }
                        })
                    }
                }
            }
        }
    }
}
