/*
 * Exception used to report log data found in the older intent extra format, carrying that data in
 * its message.
 */
package com.calnelin.roomclip.app.notification.internal

class OldNotificationFormatException(data: String): Exception("旧データ: $data")
