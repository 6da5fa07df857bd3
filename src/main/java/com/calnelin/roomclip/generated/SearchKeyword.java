/*
 * Decodes a map with an algorithm key and a string value key into two final fields. Both fields
 * are set once in the constructor, after super(attributes) receives the same map.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

public final class SearchKeyword extends AbstractComposite {
@Keep
public static final Attribute<SearchAlgorithm> ALGORITHM = Attribute.of(SearchAlgorithm.class, "algorithm");

@Keep
public static final Attribute<String> VALUE = Attribute.of(String.class, "value");

@Keep
public static final DecodeInfo<SearchKeyword, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(SearchKeyword.class, AttributeMap.class);
public final SearchAlgorithm algorithm;

public final String value;

@Keep
public SearchKeyword(AttributeMap attributes){
    super(attributes);

    algorithm = attributes.get(ALGORITHM);
    value = attributes.get(VALUE);
}}
