// Stand-in for com.shopify.buy3.Storefront of the Shopify Buy SDK (buy3), which no registry serves:
// the Storefront API query and mutation builders and response objects, limited to the cart fields
// the app asks for. A builder runs the definitions given to it, writes the GraphQL text and keeps
// the cart and the arguments it names, which GraphClient answers.
package com.shopify.buy3;

import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.ID;

import java.util.ArrayList;
import java.util.List;

public class Storefront {

    public static QueryRootQuery query(QueryRootQueryDefinition definition) {
        QueryRootQuery query = new QueryRootQuery(new StringBuilder("{"));
        definition.define(query);
        query.text.append('}');
        return query;
    }

    public static MutationQuery mutation(MutationQueryDefinition definition) {
        MutationQuery query = new MutationQuery(new StringBuilder("mutation{"));
        definition.define(query);
        query.text.append('}');
        return query;
    }

    /** The fields asked for by a query builder, as GraphQL text. */
    public abstract static class Query<Q extends Query<Q>> {
        final StringBuilder text;

        Query(StringBuilder text) {
            this.text = text;
        }

        @SuppressWarnings("unchecked")
        Q field(String name) {
            text.append(name).append(' ');
            return (Q) this;
        }

        <S extends Query<S>> void nested(String head, S sub, Runnable define) {
            text.append(head).append('{');
            define.run();
            text.append("} ");
        }

        @Override
        public String toString() {
            return text.toString();
        }
    }

    public interface QueryRootQueryDefinition { void define(QueryRootQuery query); }
    public interface MutationQueryDefinition { void define(MutationQuery query); }
    public interface CartQueryDefinition { void define(CartQuery query); }
    public interface LinesArgumentsDefinition { void define(LinesArguments args); }
    public interface BaseCartLineConnectionQueryDefinition { void define(BaseCartLineConnectionQuery query); }
    public interface BaseCartLineEdgeQueryDefinition { void define(BaseCartLineEdgeQuery query); }
    public interface BaseCartLineQueryDefinition { void define(BaseCartLineQuery query); }
    public interface MerchandiseQueryDefinition { void define(MerchandiseQuery query); }
    public interface ProductVariantQueryDefinition { void define(ProductVariantQuery query); }
    public interface ImageQueryDefinition { void define(ImageQuery query); }
    public interface ProductQueryDefinition { void define(ProductQuery query); }
    public interface CartCreateArgumentsDefinition { void define(CartCreateArguments args); }
    public interface CartPayloadQueryDefinition { void define(CartPayloadQuery query); }
    public interface CartUserErrorQueryDefinition { void define(CartUserErrorQuery query); }

    public static class QueryRootQuery extends Query<QueryRootQuery> {
        /**
         * Only this id is read when the query is answered: CartStore.cart fills every cart field
         * whatever the text asks for, unlike the Storefront API, which returns only the fields
         * named in the query.
         */
        ID cartId;

        QueryRootQuery(StringBuilder text) { super(text); }

        public QueryRootQuery cart(ID id, CartQueryDefinition definition) {
            cartId = id;
            CartQuery sub = new CartQuery(text);
            nested("cart(id:\"" + id + "\")", sub, () -> definition.define(sub));
            return this;
        }
    }

    public static class CartQuery extends Query<CartQuery> {
        CartQuery(StringBuilder text) { super(text); field("id"); }

        public CartQuery checkoutUrl() { return field("checkoutUrl"); }

        public CartQuery lines(LinesArgumentsDefinition argsDefinition, BaseCartLineConnectionQueryDefinition definition) {
            LinesArguments args = new LinesArguments();
            argsDefinition.define(args);
            BaseCartLineConnectionQuery sub = new BaseCartLineConnectionQuery(text);
            nested("lines(first:" + args.first + ")", sub, () -> definition.define(sub));
            return this;
        }
    }

    public static class LinesArguments {
        Integer first;

        public LinesArguments first(Integer value) {
            first = value;
            return this;
        }
    }

    public static class BaseCartLineConnectionQuery extends Query<BaseCartLineConnectionQuery> {
        BaseCartLineConnectionQuery(StringBuilder text) { super(text); }

        public BaseCartLineConnectionQuery edges(BaseCartLineEdgeQueryDefinition definition) {
            BaseCartLineEdgeQuery sub = new BaseCartLineEdgeQuery(text);
            nested("edges", sub, () -> definition.define(sub));
            return this;
        }
    }

    public static class BaseCartLineEdgeQuery extends Query<BaseCartLineEdgeQuery> {
        BaseCartLineEdgeQuery(StringBuilder text) { super(text); }

        public BaseCartLineEdgeQuery node(BaseCartLineQueryDefinition definition) {
            BaseCartLineQuery sub = new BaseCartLineQuery(text);
            nested("node", sub, () -> definition.define(sub));
            return this;
        }
    }

    public static class BaseCartLineQuery extends Query<BaseCartLineQuery> {
        BaseCartLineQuery(StringBuilder text) { super(text); }

        public BaseCartLineQuery id() { return field("id"); }

        public BaseCartLineQuery quantity() { return field("quantity"); }

        public BaseCartLineQuery merchandise(MerchandiseQueryDefinition definition) {
            MerchandiseQuery sub = new MerchandiseQuery(text);
            nested("merchandise", sub, () -> definition.define(sub));
            return this;
        }
    }

    public static class MerchandiseQuery extends Query<MerchandiseQuery> {
        MerchandiseQuery(StringBuilder text) { super(text); }

        public MerchandiseQuery onProductVariant(ProductVariantQueryDefinition definition) {
            ProductVariantQuery sub = new ProductVariantQuery(text);
            nested("... on ProductVariant", sub, () -> definition.define(sub));
            return this;
        }
    }

    public static class ProductVariantQuery extends Query<ProductVariantQuery> {
        ProductVariantQuery(StringBuilder text) { super(text); field("id"); }

        public ProductVariantQuery title() { return field("title"); }

        public ProductVariantQuery quantityAvailable() { return field("quantityAvailable"); }

        public ProductVariantQuery image(ImageQueryDefinition definition) {
            ImageQuery sub = new ImageQuery(text);
            nested("image", sub, () -> definition.define(sub));
            return this;
        }

        public ProductVariantQuery product(ProductQueryDefinition definition) {
            ProductQuery sub = new ProductQuery(text);
            nested("product", sub, () -> definition.define(sub));
            return this;
        }
    }

    public static class ImageQuery extends Query<ImageQuery> {
        ImageQuery(StringBuilder text) { super(text); }

        public ImageQuery url() { return field("url"); }
    }

    public static class ProductQuery extends Query<ProductQuery> {
        ProductQuery(StringBuilder text) { super(text); }

        public ProductQuery title() { return field("title"); }
    }

    public static class MutationQuery extends Query<MutationQuery> {
        /** The root fields asked for, in order, with their arguments. */
        final List<CartMutation> mutations = new ArrayList<>();

        MutationQuery(StringBuilder text) { super(text); }

        public MutationQuery cartCreate(CartCreateArgumentsDefinition argsDefinition, CartPayloadQueryDefinition definition) {
            CartCreateArguments args = new CartCreateArguments();
            argsDefinition.define(args);
            mutations.add(new CartMutation("cartCreate", null, args.input == null ? null : args.input.lines));
            return payload("cartCreate", definition);
        }

        public MutationQuery cartLinesAdd(ID cartId, List<CartLineInput> lines, CartPayloadQueryDefinition definition) {
            mutations.add(new CartMutation("cartLinesAdd", cartId, lines));
            return payload("cartLinesAdd(cartId:\"" + cartId + "\")", definition);
        }

        public MutationQuery cartLinesUpdate(ID cartId, List<CartLineUpdateInput> lines, CartPayloadQueryDefinition definition) {
            mutations.add(new CartMutation("cartLinesUpdate", cartId, lines));
            return payload("cartLinesUpdate(cartId:\"" + cartId + "\")", definition);
        }

        public MutationQuery cartLinesRemove(ID cartId, List<ID> lineIds, CartPayloadQueryDefinition definition) {
            mutations.add(new CartMutation("cartLinesRemove", cartId, lineIds));
            return payload("cartLinesRemove(cartId:\"" + cartId + "\")", definition);
        }

        private MutationQuery payload(String head, CartPayloadQueryDefinition definition) {
            CartPayloadQuery sub = new CartPayloadQuery(text);
            nested(head, sub, () -> definition.define(sub));
            return this;
        }
    }

    /** One root field of a mutation: its name, the cart it names and its list argument. */
    static final class CartMutation {
        final String field;
        final ID cartId;
        final List<?> arguments;

        CartMutation(String field, ID cartId, List<?> arguments) {
            this.field = field;
            this.cartId = cartId;
            this.arguments = arguments;
        }
    }

    public static class CartCreateArguments {
        CartInput input;

        public CartCreateArguments input(CartInput value) {
            input = value;
            return this;
        }
    }

    /** The payload of cartCreate, cartLinesAdd, cartLinesUpdate and cartLinesRemove. */
    public static class CartPayloadQuery extends Query<CartPayloadQuery> {
        CartPayloadQuery(StringBuilder text) { super(text); }

        public CartPayloadQuery cart(CartQueryDefinition definition) {
            CartQuery sub = new CartQuery(text);
            nested("cart", sub, () -> definition.define(sub));
            return this;
        }

        public CartPayloadQuery userErrors(CartUserErrorQueryDefinition definition) {
            CartUserErrorQuery sub = new CartUserErrorQuery(text);
            nested("userErrors", sub, () -> definition.define(sub));
            return this;
        }
    }

    public static class CartUserErrorQuery extends Query<CartUserErrorQuery> {
        CartUserErrorQuery(StringBuilder text) { super(text); }

        public CartUserErrorQuery message() { return field("message"); }
    }

    public static class CartInput {
        List<CartLineInput> lines;

        public CartInput setLines(List<CartLineInput> lines) {
            this.lines = lines;
            return this;
        }
    }

    public static class CartLineInput {
        final ID merchandiseId;
        Integer quantity;

        public CartLineInput(ID merchandiseId) {
            this.merchandiseId = merchandiseId;
        }

        public CartLineInput setQuantity(Integer quantity) {
            this.quantity = quantity;
            return this;
        }
    }

    public static class CartLineUpdateInput {
        final ID id;
        ID merchandiseId;
        Integer quantity;

        public CartLineUpdateInput(ID id) {
            this.id = id;
        }

        public CartLineUpdateInput setMerchandiseId(ID merchandiseId) {
            this.merchandiseId = merchandiseId;
            return this;
        }

        public CartLineUpdateInput setQuantity(Integer quantity) {
            this.quantity = quantity;
            return this;
        }
    }

    // Responses

    public static class QueryRoot extends AbstractResponse<QueryRoot> {
        Cart cart;

        public Cart getCart() { return cart; }
    }

    public static class Mutation extends AbstractResponse<Mutation> {
        CartPayload cartCreate;
        CartPayload cartLinesAdd;
        CartPayload cartLinesUpdate;
        CartPayload cartLinesRemove;

        public CartPayload getCartCreate() { return cartCreate; }

        public CartPayload getCartLinesAdd() { return cartLinesAdd; }

        public CartPayload getCartLinesUpdate() { return cartLinesUpdate; }

        public CartPayload getCartLinesRemove() { return cartLinesRemove; }
    }

    public static class CartPayload {
        Cart cart;
        List<CartUserError> userErrors;

        public Cart getCart() { return cart; }

        public List<CartUserError> getUserErrors() { return userErrors; }
    }

    public static class CartUserError {
        String message;

        public String getMessage() { return message; }
    }

    public static class Cart {
        ID id;
        String checkoutUrl;
        BaseCartLineConnection lines;

        public ID getId() { return id; }

        public String getCheckoutUrl() { return checkoutUrl; }

        public BaseCartLineConnection getLines() { return lines; }
    }

    public static class BaseCartLineConnection {
        List<BaseCartLineEdge> edges;

        public List<BaseCartLineEdge> getEdges() { return edges; }
    }

    public static class BaseCartLineEdge {
        BaseCartLine node;

        public BaseCartLine getNode() { return node; }
    }

    public static class BaseCartLine {
        ID id;
        Integer quantity;
        Merchandise merchandise;

        public ID getId() { return id; }

        public Integer getQuantity() { return quantity; }

        public Merchandise getMerchandise() { return merchandise; }
    }

    public interface Merchandise {
    }

    public static class ProductVariant implements Merchandise {
        ID id;
        String title;
        Integer quantityAvailable;
        Image image;
        Product product;

        public ID getId() { return id; }

        public String getTitle() { return title; }

        public Integer getQuantityAvailable() { return quantityAvailable; }

        public Image getImage() { return image; }

        public Product getProduct() { return product; }
    }

    public static class Image {
        String url;

        public String getUrl() { return url; }
    }

    public static class Product {
        String title;

        public String getTitle() { return title; }
    }
}
