/*
 * Describes a request that takes no parameters and its reply, a list of layout entries each
 * pairing an integer id with a LayoutType value. Param only forwards its action to
 * AbstractBuilder. Response and Body copy their AttributeMap values into final fields in their
 * constructors.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

import java.util.List;

public final class GetLayouts {
    
    /**
     * Declares no attributes or setters, so nothing in this class writes to the request map.
     */
    public static final class Param<R> extends AbstractBuilder<R>  {
        
        public Param(Function<AttributeMap, R> action) {
            super(action);
        }
        
    }
    
    public static final class Response extends AbstractComposite {
        
        /**
         * A required list built with ofList, so unlike GetItems.Response.body it is read without
         * Optional unwrapping.
         */
        @Keep
        public static final Attribute<List<Body>> BODY = Attribute.ofList(Body.class, "body");
        
        public final List<Body> body;
        
        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);
        
        
        @Keep
        public Response(AttributeMap map) {
            super(map);
            this.body = map.get(BODY);
        }
        
    }
    
    public static final class Body extends AbstractComposite {
        
        @Keep
        public static final Attribute<Integer> LAYOUT_ID = Attribute.of(Integer.class, "layout_id");
        
        @Keep
        public static final Attribute<LayoutType> VALUE = Attribute.of(LayoutType.class, "value");
        
        public final int layoutId;
        
        public final LayoutType value;
        
        @Keep
        public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);
        
        
        /**
         * layoutId is a primitive int, so a null Integer from map.get would throw
         * NullPointerException here.
         */
        @Keep
        public Body(AttributeMap map) {
            super(map);
            this.layoutId = map.get(LAYOUT_ID);
            this.value = map.get(VALUE);
        }
        
    }
    
}
