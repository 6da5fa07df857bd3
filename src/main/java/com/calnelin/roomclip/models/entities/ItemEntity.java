package com.calnelin.roomclip.models.entities;

import serialization.JsonKey;

import java.io.Serializable;

/**
 * Serializable, so every field type it holds must stay serializable; wantNum is a primitive and
 * reads 0 when absent, while the other numbers stay null.
 */
public class ItemEntity implements Serializable {

    @JsonKey("item_id")
    private Integer itemId;
    @JsonKey("title")
    private String title;
    @JsonKey("brand")
    private String brand;
    @JsonKey("api_code")
    private String apiCode;
    @JsonKey("api_id")
    private String apiId;
    @JsonKey("price_unit")
    private String priceUnit;
    @JsonKey("view_price_unit")
    private String viewPriceUnit;
    @JsonKey("size_unit")
    private String sizeUnit;
    @JsonKey("view_price")
    private String viewPrice;

    @JsonKey("image_small")
    private String imageSmall;
    @JsonKey("image_medium")
    private String imageMedium;
    @JsonKey("image_large")
    private String imageLarge;
    @JsonKey("category")
    private String category;

    @JsonKey("url")
    private String url;
    @JsonKey("tracking_code")
    private String trackingCode;
    @JsonKey("shop_name")
    private String shopName;
    @JsonKey("user_id")
    private Integer userId;
    @JsonKey("weight_unit")
    private String weightUnit;
    @JsonKey("is_wanted")
    private Boolean isWanted;

    @JsonKey("want_num")
    private int wantNum;

    @JsonKey("description")
    private String description;

    @JsonKey("price_formal")
    private Integer priceFormal;
    @JsonKey("price_offer")
    private Integer priceOffer;
    @JsonKey("size_length")
    private Integer sizeLength;
    @JsonKey("size_width")
    private Integer sizeWidth;
    @JsonKey("size_height")
    private Integer sizeHeight;
    @JsonKey("weight")
    private Integer weight;

    @JsonKey("assure_image")
    private String assureImage;
    @JsonKey("assure_image_2")
    private String assureImage2;
    @JsonKey("assure_image_3")
    private String assureImage3;

    @JsonKey("created")
    private String createdTime;
    @JsonKey("modified")
    private String modifiedTime;

    @JsonKey("id")
    private Integer id;
    @JsonKey("is_attached")
    private Boolean isAttached;

    /**
     * Photo id and related_created are present only when the item comes from a photo relation;
     * otherwise they stay null.
     */
    @JsonKey("photo_id") private Integer relatedPhotoId;
    @JsonKey("related_created") private String relatedCreated;

    public String getImageMedium() {
        return imageMedium;
    }

    public Integer getItemId() {
        return itemId;
    }
}
