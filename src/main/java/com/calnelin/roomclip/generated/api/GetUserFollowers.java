/*
 * Models the followers listing call for one user. Param is built with end, the function that
 * consumes the assembled AttributeMap. Its constructor puts null for enduser_id, limit and
 * page_anchor, userId supplies user_id, and the other setters overwrite entries. Response decodes
 * one page into a list of Body entries plus isLast. The Attribute constants sit after the
 * constructors, which still works because static final fields are set when the class initialises,
 * before any instance is constructed.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;
import java.util.List;

/**
 * Abstract holder for Body, Param and Response; only the nested classes can be instantiated.
 */
public abstract class GetUserFollowers {

    /**
     * One follower entry. name and image may be null, while user_id, has_followed, follow_id, created
     * and is_shop_page are read as required.
     */
    public static final class Body extends AbstractComposite {

        public final UserId userId;

        public final String name;

        public final String image;

        public final String hasFollowed;

        /**
         * follow_id arrives as text and is stored without conversion.
         */
        public final String followId;

        public final String created;

        public final boolean isShopPage;

        @Keep
        public Body(AttributeMap map) {
            super(map);
            // user_id is read first; each get uses the constant with the matching key declared
            // below.
            userId = map.get(USER_ID);
            // name and image go through orElse(null), so an absent value becomes a null field
            // instead of an Optional.
            name = map.get(NAME).orElse(null);
            image = map.get(IMAGE).orElse(null);
            // has_followed is kept as a String, not a boolean, and is read without an Optional
            // wrapper.
            hasFollowed = map.get(HAS_FOLLOWED);
            followId = map.get(FOLLOW_ID);
            created = map.get(CREATED);
            // booleanValue() on the decoded Boolean throws NullPointerException if the map yields null
            // for is_shop_page.
            isShopPage = map.get(IS_SHOP_PAGE).booleanValue();
        }

        @Keep
        public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");

        @Keep
        public static final Attribute<Optional<String>> NAME = AttributeCompat.ofOptional(String.class, "name", true);

        @Keep
        public static final Attribute<Optional<String>> IMAGE = AttributeCompat.ofOptional(String.class, "image", true);

        @Keep
        public static final Attribute<String> HAS_FOLLOWED = AttributeCompat.of(String.class, "has_followed");

        @Keep
        public static final Attribute<String> FOLLOW_ID = AttributeCompat.of(String.class, "follow_id");

        @Keep
        public static final Attribute<String> CREATED = AttributeCompat.of(String.class, "created");

        @Keep
        public static final Attribute<Boolean> IS_SHOP_PAGE = AttributeCompat.of(Boolean.class, "is_shop_page");

        @Keep
        public static final DecodeInfo<GetUserFollowers.Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetUserFollowers.Body.class, AttributeMap.class);
    }

    /**
     * Builder for the followers request. Only userId is required. LIMIT has no setter here, so it
     * stays at the empty value seeded in the constructor.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
        /**
         * end is passed unchanged to AbstractBuilder; the builder's R comes from this function.
         */
        public Param(Function<AttributeMap, R> end) {
            super(end);
            // Seeds the three optional parameters as empty so that they are present in the map even
            // when the setters are never called.
            putOptional(ENDUSER_ID, null);
            putOptional(LIMIT, null);
            putOptional(PAGE_ANCHOR, null);
        }

        /**
         * Uses put, not putOptional, and the constructor puts nothing under user_id, so this
         * setter is the only code in Param that supplies it.
         */
        public GetUserFollowers.Param<R> userId(UserId v) {
            put(USER_ID, v);
            return this;
        }

        @Keep
        public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");

        /**
         * enduser_id is a separate optional key from user_id; passing null puts null as the
         * constructor did.
         */
        public GetUserFollowers.Param<R> enduserId(UserId v) {
            putOptional(ENDUSER_ID, v);
            return this;
        }

        @Keep
        public static final Attribute<Optional<UserId>> ENDUSER_ID = AttributeCompat.ofOptional(UserId.class, "enduser_id", false);

        /**
         * Passing null stores an empty value again, the same as the initial state.
         */
        public GetUserFollowers.Param<R> pageAnchor(Integer v) {
            putOptional(PAGE_ANCHOR, v);
            return this;
        }

        @Keep
        public static final Attribute<Optional<Integer>> PAGE_ANCHOR = AttributeCompat.ofOptional(Integer.class, "page_anchor", false);

        @Keep
        public static final Attribute<Optional<Integer>> LIMIT = AttributeCompat.ofOptional(Integer.class, "limit", false);
    }

    /**
     * One page of followers. body is null when the field is absent.
     */
    public static final class Response extends AbstractComposite {

        /**
         * Entries keep the Body type named in BODY, the element class given to ofOptionalList.
         */
        public final List<GetUserFollowers.Body> body;

        public final boolean isLast;

        @Keep
        public Response(AttributeMap map) {
            super(map);
            body = map.get(BODY).orElse(null);
            // Throws NullPointerException if is_last decodes to null. It is the flag that tells the
            // caller whether more pages follow.
            isLast = map.get(IS_LAST).booleanValue();
        }

        /**
         * Element class is GetUserFollowers.Body, and the same true flag is passed as for the
         * optional name and image attributes.
         */
        @Keep
        public static final Attribute<Optional<List<GetUserFollowers.Body>>> BODY = AttributeCompat.ofOptionalList(GetUserFollowers.Body.class, "body", true);

        /**
         * Plain Boolean attribute with no Optional wrapper, which is why the constructor can call
         * booleanValue() directly.
         */
        @Keep
        public static final Attribute<Boolean> IS_LAST = AttributeCompat.of(Boolean.class, "is_last");

        @Keep
        public static final DecodeInfo<GetUserFollowers.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetUserFollowers.Response.class, AttributeMap.class);
    }
}
