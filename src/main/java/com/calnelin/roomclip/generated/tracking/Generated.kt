package com.calnelin.roomclip.generated.tracking

/** Marks a tracker class written by the tracking generator */
annotation class Generated
