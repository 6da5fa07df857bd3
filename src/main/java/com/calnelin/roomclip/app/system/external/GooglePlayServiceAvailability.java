/*
 * Checks whether Google Play services are usable on the device and, when they are not, records the
 * result code as a custom analytics event. The shared instance holds no state. Its log method uses
 * the Application both to query availability and to reach the event logger through LocalServices.
 */
package com.calnelin.roomclip.app.system.external;

import android.app.Application;

import com.google.android.gms.common.GoogleApiAvailability;
import com.calnelin.roomclip.common.tracking.firebase.CustomEventLogger;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GooglePlayServiceAvailability {
    public static final GooglePlayServiceAvailability INSTANCE = new GooglePlayServiceAvailability();

    private GooglePlayServiceAvailability() {
    }

    public final void log(Application application) {
        String str;
        Intrinsics.checkNotNullParameter(application, "application");
        // The code follows ConnectionResult: 0 is success, 1 missing, 2 update required, 3
        // disabled and 9 invalid. Any other code is logged as its bare number.
        int isGooglePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application);
        if (isGooglePlayServicesAvailable == 0) {
            // A null message on success means nothing is logged, so only devices with a problem
            // produce an event.
            str = null;
        } else if (isGooglePlayServicesAvailable == 1) {
            str = isGooglePlayServicesAvailable + " : 端末内にGoogle Playサービスがない";
        } else if (isGooglePlayServicesAvailable == 2) {
            str = isGooglePlayServicesAvailable + " : Google Playサービスのバージョンが古い";
        } else if (isGooglePlayServicesAvailable == 3) {
            str = isGooglePlayServicesAvailable + " : インストールされているGoogle Playサービスのバージョンが無効";
        } else if (isGooglePlayServicesAvailable != 9) {
            str = String.valueOf(isGooglePlayServicesAvailable);
        } else {
            str = isGooglePlayServicesAvailable + " : インストールされているGoogle Playサービスのバージョンが信頼できない";
        }
        if (str != null) {
            CustomEventLogger customEventLogger = LocalServices.Companion.get(application).getCustomEventLogger();
            String simpleName = GooglePlayServiceAvailability.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
            // The event is named after the class's simple name and has one parameter,
            // ConnectionResult. For code 2 its value starts with "2 : ", followed by the fixed
            // description.
            customEventLogger.log(simpleName, MapsKt.mapOf(TuplesKt.to("ConnectionResult", str)));
        }
    }
}
