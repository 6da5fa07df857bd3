// Stand-in for com.sendbird.android.message.SendingStatus of the Sendbird Chat SDK, which no
// registry serves.
package com.sendbird.android.message;

public enum SendingStatus { NONE, PENDING, FAILED, SUCCEEDED, CANCELED, SCHEDULED }
