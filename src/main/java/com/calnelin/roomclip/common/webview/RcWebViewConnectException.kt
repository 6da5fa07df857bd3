package com.calnelin.roomclip.common.webview

import java.io.IOException

/** A web view page load that failed for want of a connection (see RcWebViewError.handle). */
class RcWebViewConnectException(message: String) : IOException(message)
