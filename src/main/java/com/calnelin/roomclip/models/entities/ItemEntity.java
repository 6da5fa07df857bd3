/*
 * Holds one item record that Gson reads from JSON. Each field takes the value of the key named in
 * its @SerializedName, and a field whose key is missing keeps its default. Getters expose only the
 * medium image and the item id. The class is Serializable, and every field is a String, boxed
 * number, Boolean or int, so all of them serialize with it.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemEntity implements Serializable {

    @SerializedName("item_id")
    private Integer itemId;
    @SerializedName("title")
    private String title;
    @SerializedName("brand")
    private String brand;
    @SerializedName("api_code")
    private String apiCode;
    @SerializedName("api_id")
    private String apiId;
    @SerializedName("price_unit")
    private String priceUnit;
    @SerializedName("view_price_unit")
    private String viewPriceUnit;
    @SerializedName("size_unit")
    private String sizeUnit;
    @SerializedName("view_price")
    private String viewPrice;

    @SerializedName("image_small")
    private String imageSmall;
    @SerializedName("image_medium")
    private String imageMedium;
    @SerializedName("image_large")
    private String imageLarge;
    @SerializedName("category")
    private String category;

    @SerializedName("url")
    private String url;
    @SerializedName("tracking_code")
    private String trackingCode;
    @SerializedName("shop_name")
    private String shopName;
    @SerializedName("user_id")
    private Integer userId;
    @SerializedName("weight_unit")
    private String weightUnit;
    @SerializedName("is_wanted")
    private Boolean isWanted;

    /**
     * A primitive int, so a missing want_num key leaves 0 here, while the boxed Integer fields
     * stay null.
     */
    @SerializedName("want_num")
    private int wantNum;

    @SerializedName("description")
    private String description;

    /**
     * Prices and sizes arrive as numbers, while view_price and its units above are strings taken
     * as sent.
     */
    @SerializedName("price_formal")
    private Integer priceFormal;
    @SerializedName("price_offer")
    private Integer priceOffer;
    @SerializedName("size_length")
    private Integer sizeLength;
    @SerializedName("size_width")
    private Integer sizeWidth;
    @SerializedName("size_height")
    private Integer sizeHeight;
    @SerializedName("weight")
    private Integer weight;

    @SerializedName("assure_image")
    private String assureImage;
    @SerializedName("assure_image_2")
    private String assureImage2;
    @SerializedName("assure_image_3")
    private String assureImage3;

    @SerializedName("created")
    private String createdTime;
    @SerializedName("modified")
    private String modifiedTime;

    @SerializedName("id")
    private Integer id;
    @SerializedName("is_attached")
    private Boolean isAttached;

    /**
     * The photo id and the related_created string are read from the same JSON object as the item
     * fields and kept unconverted.
     */
    @SerializedName("photo_id") private Integer relatedPhotoId;
    @SerializedName("related_created") private String relatedCreated;

    public String getImageMedium() {
        return imageMedium;
    }

    public Integer getItemId() {
        return itemId;
    }
}
