/*
 * Renders styled text whose link annotations are rebuilt so that taps reach caller callbacks. Both
 * public overloads go through one private base, which rebuilds the AnnotatedString before handing
 * it to Text. The LinkedText overload first parses its value as HTML. It uses bold link styles
 * sized to the text style. Url links keep any listener they already have and fall back to
 * onUrlClick. Clickable links instead let onLinkClick replace their own listener.
 */
package com.calnelin.roomclip.common.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import com.calnelin.roomclip.generated.api.LinkedText

@Composable
fun RcClickableText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    style: TextStyle,
    onUrlClick: ((String) -> Unit)? = null,
    onLinkClick: ((String) -> Unit)? = null,
) {
    RcClickableTextBase(modifier, text, style, onUrlClick, onLinkClick)
}

@Composable
private fun RcClickableTextBase(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    style: TextStyle,
    onUrlClick: ((String) -> Unit)? = null,
    onLinkClick: ((String) -> Unit)? = null,
) {
    // The string is rebuilt on every recomposition, so the listeners always capture the current
    // callbacks.
    Text(
        text = text.setListenerForLink(onUrlClick, onLinkClick),
        modifier = modifier,
        style = style
    )
}


/**
 * Builds a new string from the plain text and copies only span styles and link annotations into
 * it, so paragraph styles and other string annotations are not carried over.
 */
private fun AnnotatedString.setListenerForLink(
    onUrlClick: ((String) -> Unit)?,
    onLinkClick: ((String) -> Unit)?,

    ): AnnotatedString {
    return this.let {
        AnnotatedString.Builder(it.text).apply {
            it.spanStyles.forEach { info ->
                addStyle(info.item, info.start, info.end)
            }
            // The query covers the whole string, so every link annotation is re-added at its
            // original start and end.
            it.getLinkAnnotations(start = 0, end = it.length).forEach { info ->
                when (info.item) {
                    is LinkAnnotation.Url -> {
                        // An existing listener wins here. The wrapper is installed only when the
                        // link has none, and it then calls onUrlClick with the url. If onUrlClick
                        // is null, the wrapper does nothing, and since the listener is non-null
                        // the text does not open the url by itself.
                        addLink(
                            (info.item as LinkAnnotation.Url).let { link ->
                                LinkAnnotation.Url(
                                    url = link.url,
                                    styles = link.styles,
                                    linkInteractionListener = link.linkInteractionListener
                                        ?: LinkInteractionListener {
                                            onUrlClick?.invoke(link.url)
                                        }

                                )
                            },
                            start = info.start,
                            end = info.end
                        )
                    }
                    is LinkAnnotation.Clickable -> {
                        // The precedence is reversed for tags. A non-null onLinkClick replaces the
                        // annotation's listener, and only a null onLinkClick keeps the original.
                        addLink(
                            (info.item as LinkAnnotation.Clickable).let { link ->
                                LinkAnnotation.Clickable(
                                    tag = link.tag,
                                    styles = link.styles,
                                    linkInteractionListener = if (onLinkClick != null)
                                        LinkInteractionListener { onLinkClick(link.tag) }
                                    else link.linkInteractionListener
                                )
                            },
                            start = info.start,
                            end = info.end
                        )
                    }
                }
            }
        }.toAnnotatedString()
    }
}

/**
 * The default link styles copy fontSize from style, so links match the surrounding text. They use
 * the secondary colour normally and the tertiary colour while pressed. With the default empty
 * onLinkClick, HTML links that have no listener of their own do nothing when tapped.
 */
@Composable
fun RcClickableText(
    modifier: Modifier = Modifier,
    linkedText: LinkedText,
    style: TextStyle,
    linkStyles: TextLinkStyles = TextLinkStyles(
        style = SpanStyle(
            color = RcColor.textBlackSecondary,
            fontSize = style.fontSize,
            fontWeight = FontWeight.Bold
        ),
        pressedStyle = SpanStyle(
            color = RcColor.textBlackTertiary,
            fontSize = style.fontSize,
            fontWeight = FontWeight.Bold
        )
    ),
    onLinkClick: (String) -> Unit = {}
) {
    // The links of the HTML go to onLinkClick: a Url link with its url, a Clickable with its tag.
    RcClickableTextBase(
        modifier = modifier,
        text = AnnotatedString.fromHtml(linkedText.value, linkStyles),
        style = style,
        onUrlClick = onLinkClick,
        onLinkClick = onLinkClick
    )
}
