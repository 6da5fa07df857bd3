/*
 * Builds an Android view tree from parsed TemplateParams. buildView checks the version, makes a
 * vertical full-width LinearLayout and adds one view per top-level body item. createView picks a
 * builder by the concrete ViewParams type; box params recurse back into createView for their
 * children, passing their own orientation down. Each builder creates its view and lets actionRoot
 * attach to it when present. It then applies the params using the parent's orientation. actionBody
 * reaches only the carousel and cascade builders, which hand it to their views.
 */
package app.template

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.action.ActionHandler
import app.message.view.BorderedImageView
import app.message.view.CarouselView
import app.message.view.ImageParamsView
import app.message.view.ItemListLayout
import app.message.view.LeafView
import app.message.view.ListViewLayout
import app.message.view.ParamsLinearLayout
import app.style.Orientation
import app.style.Theme
import message.template.model.BoxViewParams
import message.template.model.CarouselViewParams
import message.template.model.CascadeViewParams
import message.template.model.ImageOverlayParams
import message.template.model.ImageParams
import message.template.model.LeafViewParams
import message.template.model.ListViewParams
import message.template.model.TemplateParams
import message.template.model.ViewParams

internal object ViewBuilder {
    /**
     * Fills a ParamsLinearLayout depth-first. Each child is built with the box's orientation as
     * its parent orientation and with actionBody null, then added in list order; null items leave
     * the container empty.
     */
    private fun createContainerView(
        context: Context,
        theme: Theme,
        params: BoxViewParams,
        parentOrientation: Orientation,
        actionRoot: ActionHandler?,
    ): ViewGroup {
        val containerView = ParamsLinearLayout(context)
        // actionRoot attaches to the container itself; each child gets its own attach call from
        // its builder.
        actionRoot?.attach(containerView, params)
        containerView.applyParams(params, parentOrientation)
        params.items?.let { items ->
            for (child in items) {
                val childView = createView(
                    context,
                    theme,
                    child,
                    params.orientation,
                    actionRoot,
                    null
                )
                containerView.addView(childView)
            }
        }
        return containerView
    }

    /**
     * Carousel params get a CarouselView, and unlike box children, actionBody and the theme go
     * into bind.
     */
    private fun createFrameView(
        context: Context,
        theme: Theme,
        params: CarouselViewParams,
        parentOrientation: Orientation,
        actionRoot: ActionHandler?,
        actionBody: ActionHandler?
    ): ViewGroup {
        val carouselView = CarouselView(context)
        actionRoot?.attach(carouselView, params)
        carouselView.bind(params, theme, parentOrientation, actionBody)
        return carouselView
    }

    /**
     * Cascade params get an ItemListLayout, bound with the theme, orientation and actionBody as
     * the carousel is.
     */
    private fun createBoxView(
        context: Context,
        theme: Theme,
        params: CascadeViewParams,
        orientation: Orientation,
        actionRoot: ActionHandler?,
        actionBody: ActionHandler?
    ): ViewGroup {
        val itemListView = ItemListLayout(context)
        actionRoot?.attach(itemListView, params)
        itemListView.bind(params, theme, orientation, actionBody)
        return itemListView
    }

    /**
     * List params get a ListViewLayout configured only from the params and the parent orientation.
     */
    private fun createListView(
        context: Context,
        theme: Theme,
        listViewParams: ListViewParams,
        parentOrientation: Orientation,
        actionRoot: ActionHandler?
    ): View {
        val listView = ListViewLayout(context)
        actionRoot?.attach(listView, listViewParams)
        listView.applyParams(listViewParams, parentOrientation)
        return listView
    }

    /**
     * Image params get an ImageParamsView bound from the params and the parent orientation.
     */
    private fun createEditorView(
        context: Context,
        theme: Theme,
        params: ImageParams,
        parentOrientation: Orientation,
        actionRoot: ActionHandler?,
    ): View {
        val imageView = ImageParamsView(context)
        actionRoot?.attach(imageView, params)
        imageView.bindParams(params, parentOrientation)
        return imageView
    }

    /**
     * Image overlay params get a BorderedImageView, bound the same way as plain image params.
     */
    private fun createPlainView(
        context: Context,
        theme: Theme,
        params: ImageOverlayParams,
        parentOrientation: Orientation,
        actionRoot: ActionHandler?,
    ): View {
        val plainView = BorderedImageView(context)
        actionRoot?.attach(plainView, params)
        plainView.bindParams(params, parentOrientation)
        return plainView
    }

    /**
     * setDefault(theme) runs before applyParams, so the theme defaults are in place when the
     * params are applied.
     */
    private fun createLeafView(
        context: Context,
        theme: Theme,
        params: LeafViewParams,
        parentOrientation: Orientation,
        actionRoot: ActionHandler?
    ): View {
        val view = LeafView(context)
        view.setDefault(theme)
        actionRoot?.attach(view, params)
        view.applyParams(params, parentOrientation)
        return view
    }

    /**
     * The when is an expression with no else branch, so the compiler requires a branch for every
     * ViewParams subtype; a new subtype needs one added here.
     */
    private fun createView(
        context: Context,
        theme: Theme,
        viewParams: ViewParams,
        parentOrientation: Orientation,
        actionRoot: ActionHandler?,
        actionBody: ActionHandler?
    ): View = when (viewParams) {
        is BoxViewParams -> createContainerView(
            context,
            theme,
            viewParams,
            parentOrientation,
            actionRoot
        )

        is LeafViewParams -> createLeafView(
            context,
            theme,
            viewParams,
            parentOrientation,
            actionRoot
        )

        is ListViewParams -> createListView(
            context,
            theme,
            viewParams,
            parentOrientation,
            actionRoot
        )

        is ImageParams -> createEditorView(
            context,
            theme,
            viewParams,
            parentOrientation,
            actionRoot
        )

        is ImageOverlayParams -> createPlainView(
            context,
            theme,
            viewParams,
            parentOrientation,
            actionRoot
        )

        is CarouselViewParams -> createFrameView(
            context,
            theme,
            viewParams,
            parentOrientation,
            actionRoot,
            actionBody
        )

        is CascadeViewParams -> createBoxView(
            context,
            theme,
            viewParams,
            parentOrientation,
            actionRoot,
            actionBody
        )
    }

    /**
     * Versions other than 1 and 2 throw RuntimeException before any view is made, e.g. version 3
     * fails with a message naming 3.
     */
    fun buildView(
        context: Context,
        theme: Theme,
        params: TemplateParams,
        actionRoot: ActionHandler? = null,
        actionBody: ActionHandler? = null
    ): View {
        if (params.version != 1 && params.version != 2) {
            throw RuntimeException("unsupported version. current version = ${params.version}")
        }

        // The root stacks items vertically at full width and wrapped height, matching the Column
        // orientation given to each top-level item.
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // Items are added in body order; an empty list yields an empty root layout.
        params.body.items
            .forEach { viewParams ->
                linearLayout.addView(
                    createView(
                        context,
                        theme,
                        viewParams,
                        Orientation.Column,
                        actionRoot,
                        actionBody
                    )
                )
            }

        return linearLayout
    }
}
