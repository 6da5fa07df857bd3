/*
 * Turns a stored template into parsed TemplateParams. render looks the template up by key in the
 * provider and expands it into template syntax using the theme and the data and view variables. It
 * then parses that syntax. The companion parse skips lookup and expansion for callers that already
 * hold the syntax.
 */
package app.template

import app.parser.TemplateParser
import app.provider.TemplateCache
import app.provider.TemplateProvider
import app.style.Theme
import com.sendbird.android.exception.SendbirdException
import message.template.model.TemplateParams
import org.json.JSONException

internal class TemplateRenderer(
    private val provider: TemplateProvider,
    templateCache: TemplateCache? = null
) {

    @Throws(SendbirdException::class)
    fun render(
        key: String,
        theme: Theme,
        dataVariables: Map<String, Any?>,
        viewVariables: Map<String, Any?>
    ): TemplateParams {
        val template = provider.getTemplate(key)
        // A missing key fails with code 801000 before any expansion is attempted.
        if (template == null) {
            throw SendbirdException(
                "Template must exist",
                801000
            )
        }
        try {
            val templateSyntax = template.toTemplateSyntax(theme, provider, dataVariables, viewVariables, null)

            val parsedTemplate = TemplateParser.parse(templateSyntax)
            return parsedTemplate
        } catch (e: Exception) {
            throw SendbirdException(
                "Failed to parse template, detail=${e.message}",
                801001
            )
        }
    }

    companion object {
        @Throws(SendbirdException::class, JSONException::class)
        fun parse(templateSyntax: String): TemplateParams {
            return TemplateParser.parse(templateSyntax)
        }
    }

}
