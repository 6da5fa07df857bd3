/*
 * Draws the full-screen maintenance notice: a home illustration above a red message, centred on
 * the base background colour. It is a Composable function with no parameters or state, so it shows
 * the same content on every call.
 */
@file:JvmName("MaintenanceActivityKt")

package com.calnelin.roomclip.app.system.external

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.R
import com.calnelin.roomclip.common.ui.RcColor

/**
 * An screen compose for communicate the maintenance information to the user.
 */
@Composable
fun MaintenanceScreen() {
    // Order matters here: fillMaxSize and background paint the whole screen first. wrapContentSize
    // then shrinks the content to its natural size and centres it. The system bar and 16dp
    // horizontal padding that follow apply to that centred block, not to the background.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(RcColor.base00)
            .wrapContentSize(Alignment.Center)
            .systemBarsPadding()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it. Its own CenterHorizontally alignment overrides the column's Start alignment.
        Image(
            painter = painterResource(R.drawable.ic_maintenance_home),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = (18).dp)
                .height(140.dp)
                .align(Alignment.CenterHorizontally)
        )
        // fillMaxWidth together with TextAlign.Center centres each wrapped line across the padded
        // width.
        Text(
            text = stringResource(R.string.TIMELINE_UNDER_MAINTENANCE),
            modifier = Modifier.fillMaxWidth(),
            color = RcColor.textRedPrimary,
            textAlign = TextAlign.Center
        )
    }
}
