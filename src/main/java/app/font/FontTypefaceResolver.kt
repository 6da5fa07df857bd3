/*
 * Picks a typeface for a TypefaceRequest according to the kind of its font family and wraps it as
 * an immutable result.
 */
package app.font

import androidx.compose.ui.text.platform.AndroidTypeface

class FontTypefaceResolver {

    private val typefaceLoader = createPlatformTypefaces()

    fun resolve(
        request: TypefaceRequest,
        fontLoader: PlatformFontLoader,
        onAsyncCompletion: Function1<*, *>,
        createDefaultTypeface: Function1<*, *>
    ): TypefaceResult? {
        val fontFamily = request.fontFamily
        // A null family and DefaultFontFamily both get the platform default for the requested
        // weight and style. A loaded family delegates to its AndroidTypeface, and any other family
        // kind yields null.
        return if (fontFamily == null || fontFamily is DefaultFontFamily) {
            TypefaceResult.Immutable(typefaceLoader.createDefault(request.fontWeight, request.fontStyle))
        } else if (fontFamily is NamedFontFamily) {
            TypefaceResult.Immutable(typefaceLoader.createNamed(request.fontFamily as NamedFontFamily, request.fontWeight, request.fontStyle))
        } else if (fontFamily is LoadedFontFamily) {
            TypefaceResult.Immutable(((request.fontFamily as LoadedFontFamily).typeface as AndroidTypeface).a(request.fontWeight, request.fontStyle, request.fontSynthesis))
        } else null
    }
}
