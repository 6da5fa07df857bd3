/*
 * Tracks the Shopify web page, which declares no views; the page name is the literal ShopifyWeb
 * and the referrer always comes from the URL.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value

class ShopifyWebPageTracker private constructor(
    referrer : Value?,
    delegate: Delegate
) : AbstractActionTracker("ShopifyWeb", referrer, delegate) {
    constructor(url: String, delegate: Delegate) : this (
        valueOfUrl(url),
        delegate
    )

}
