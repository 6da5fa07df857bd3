/*
 * Builds action-log trackers that send a page, an optional item and a view name with its state to
 * a GeneralActionLogging. A page-level tracker gets a new Page from a Delegate, whose location is
 * fixed when the Delegate is built. section() passes that page and logger to item-level trackers,
 * which add an Item holding the section name, index and value. view() returns a ViewTracker whose
 * wrapped click handlers log first and then call the original.
 */
package com.calnelin.roomclip.common.tracking.firebase

import android.view.View
import android.widget.Checkable
import android.widget.RadioButton

import com.calnelin.roomclip.infrastructure.apiref.IdValueLike
import com.calnelin.roomclip.infrastructure.apiref.StringValue

/**
 * Only the secondary constructors below reach this one, so item is null for page-level trackers
 * and non-null for item-level ones.
 */
abstract class AbstractActionTracker private constructor(
    val page: ActionLog.Page,
    val item: ActionLog.Item?,
    private val logger: GeneralActionLogging,
) {

    abstract class PageDescription(val pageName: String)

    class Delegate internal constructor(
        val logger: GeneralActionLogging,
        private val pageLocation: PageLocation,
        private val onCreatePage: (ActionLog.Page) -> Unit,
    ) {
        /**
         * Each call builds a new Page at this delegate's location and runs onCreatePage on it
         * before returning it.
         */
        fun createPage(name: String, value: ActionLog.Value?): ActionLog.Page {
            return ActionLog.Page(pageLocation, name, value).also(onCreatePage)
        }
    }

    class Section internal constructor(
        val page: ActionLog.Page,
        val sectionName: String?,
        val logger: GeneralActionLogging,
    )

    constructor(
        pageName: String,
        value: ActionLog.Value?,
        delegate: Delegate,
    ) : this(
        page = delegate.createPage(pageName, value),
        item = null,
        logger = delegate.logger,
    )

    constructor(
        pageName: String,
        pageEntityId: IdValueLike,
        delegate: Delegate,
    ) : this(
        pageName, ActionLog.Value.of(pageEntityId), delegate
    )

    constructor(
        pageName: String,
        delegate: Delegate,
    ) : this(
        pageName, null as ActionLog.Value?, delegate
    )

    /**
     * Item-level trackers reuse the section's page instead of creating one, so onCreatePage does
     * not run for them.
     */
    constructor(
        section: Section,
        index: Int,
        value: ActionLog.Value?,
    ) : this(
        page = section.page,
        item = ActionLog.Item(section.sectionName, index, value),
        logger = section.logger,
    )

    constructor(
        section: Section,
        index: Int,
        entityId: IdValueLike,
    ) : this(
        section, index, ActionLog.Value.of(entityId)
    )

    fun section(sectionName: String? = null) = Section(page, sectionName, logger)

    fun sendLog(viewName: String, viewState: String?) {
        logger.log(page, item, viewName, viewState)
    }

    fun view(viewName: String) = ViewTracker(this, viewName)

    class ViewTracker internal constructor(
        private val actionTracker: AbstractActionTracker,
        private val viewName: String,
    ) {
        fun sendLog(checked: Boolean) {
            sendLog(checked.viewStateOf())
        }

        fun sendLog(viewState: String?) {
            actionTracker.sendLog(viewName, viewState)
        }

        // Only checkable views other than radio buttons report "on" or "off", read when the
        // listener runs; radio buttons and plain views give null.
        private fun View.obtainViewState() = if (this is Checkable && this !is RadioButton) {
            isChecked.viewStateOf()
        } else null

        private fun Boolean.viewStateOf(): String = if (this) "on" else "off"

        fun onClick(source: (v: View) -> Unit): View.OnClickListener {
            return View.OnClickListener { v ->
                sendLog(v.obtainViewState())
                // The log is sent before the wrapped handler runs, so it is recorded even if the
                // handler throws.
                source(v)
            }
        }

        fun onClick(source: View.OnClickListener?): View.OnClickListener? {
            // A null listener stays null, so nothing is installed and no click is logged.
            if (source == null) return null
            return View.OnClickListener { v ->
                sendLog(v.obtainViewState())
                source.onClick(v)
            }
        }

        fun click(source: () -> Unit): () -> Unit {
            return {
                sendLog(null)
                source()
            }
        }

        fun sendLog(view: View) {
            sendLog(view.obtainViewState())
        }
    }

    companion object {
        fun valueOf(value: IdValueLike?) = value?.let { ActionLog.Value.of(it) }

        fun valueOf(value: StringValue?) = value?.let { ActionLog.Value.of(it.value) }

        // Long URLs keep their first 50 and last characters, joined by "...", within 100 characters
        fun valueOfUrl(value: String?) = value?.let {
            if (it.length > 100) {
                // For a 250-character URL this keeps 50 characters, adds "...", then the last 47,
                // giving exactly 100.
                val c = it.substring(0, 50)
                "${c}...${it.takeLast(97 - c.length)}"
            } else {
                it
            }.let { ac ->
                ActionLog.Value.of(ac)
            }
        }

        fun valueOfKeyword(value: String?) = value?.let {
            // Keywords over 100 characters are cut to their first 100, with no marker added.
            val c = if (it.length > 100) it.slice(0..99) else it
            ActionLog.Value.of(c)
        }

    }
}
