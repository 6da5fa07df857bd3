/*
 * Reads a shop page profile from JSON with Gson, including an array of user photos. Each photo
 * keeps its image as a list of path and size entries, and getPhotoImage turns those into an Image
 * of Image.Location objects when asked. The nested types implement Serializable because Java
 * serialization of the profile walks into its fields and fails on any field type that is not
 * serializable.
 */
package com.calnelin.roomclip.models.entities;

import com.google.gson.annotations.SerializedName;

import com.calnelin.roomclip.common.apiref.Image;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopPageProfileEntity implements Serializable {
    @SerializedName("user_id") private Integer userId;
    @SerializedName("name") private String name;
    @SerializedName("description") private String description;
    @SerializedName("code") private String code;
    @SerializedName("url_title") private String urlTitle;
    @SerializedName("url") private String url;
    @SerializedName("room_number") private Integer roomNumber;
    @SerializedName("user_photos") private ShopPageUserPhotos[] userPhotos;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlTitle() {
        return urlTitle;
    }

    public ShopPageUserPhotos[] getUserPhotos() {
        return userPhotos;
    }

    public static class ShopPageUserPhotos implements Serializable {
        @SerializedName("photo_id") private Integer photoId;
        @SerializedName("taker_id") private Integer takerId;
        @SerializedName("photo_image") private PhotoImage photoImage;

        public Integer getPhotoId() {
            return photoId;
        }

        /**
         * Builds a fresh Image on every call and expects photoImage to have been filled from the
         * photo_image key.
         */
        public Image getPhotoImage() {
            return photoImage.convertToImage();
        }

        private static class PhotoImage implements Serializable {
            @SerializedName("location") private List<PhotoLocation> location;

            /**
             * Keeps the entry order of location. An entry whose size list is empty, such as path p
             * with size [], yields a Location with sizes null, so Image.Location gets null rather
             * than an empty list.
             */
            Image convertToImage() {
                List<Image.Location> locations = new ArrayList<>();
                for(PhotoLocation photoLocation : location) {
                    List<Integer> sizes = PhotoLocation.getSize(photoLocation);
                    if(sizes.size() == 0) {
                        sizes = null;
                    }
                    Image.Location l = new Image.Location(PhotoLocation.getPath(photoLocation), sizes);
                    locations.add(l);
                }
                return new Image(locations);
            }

            private static class PhotoLocation implements Serializable {
                @SerializedName("path") private String path;
                @SerializedName("size")
                private List<Integer> size;

                static String getPath(PhotoLocation photoLocation) {
                    return photoLocation.path;
                }

                /**
                 * Returns the raw List type, so the caller's List<Integer> assignment is
                 * unchecked.
                 */
                static List getSize(PhotoLocation photoLocation) { return photoLocation.size; }
            }
        }
    }
}
