/*
 * Request that logs a conversion on an item. The user, the item and where the action happened
 * carry parameter names, and itemId also fills the path on the shared API domain.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

import java.util.Locale;

public class ConversionLogPostHttpRequestDto extends BaseHttpRequestDto {

    @QueryParamName("user_id")
    private Integer userId;

    @QueryParamName("item_id")
    private Integer itemId;

    @QueryParamName("action_location")
    private String actionLocation;

    @QueryParamName("location_id")
    private String locationId;

    @QueryParamName("location_type")
    private String locationType;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setActionLocation(String actionLocation) {
        this.actionLocation = actionLocation;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    @Override
    public String createPathString() {
        // Locale.US keeps %d in ASCII digits whatever the device locale, so itemId 15 always gives
        // "/items/15/conversion_log"; an unset itemId becomes "null".
        return String.format(Locale.US, "/items/%d/conversion_log", itemId);
    }

    @Override
    public String getDomain() {
        return Define.API_DOMAIN_URL;
    }
}
