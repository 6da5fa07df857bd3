/*
 * Builds a referral log request on the API domain. itemId forms the "/items/{id}/referral_log"
 * path and is sent again as the item_id parameter, while the user and location fields are
 * parameters only.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

import java.util.Locale;

public class ReferralLogPostHttpRequestDto extends BaseHttpRequestDto
{

    public ReferralLogPostHttpRequestDto()
    {
    }

    public void setUserId(Integer userId)
    {
        this.userId = userId;
    }

    public void setActionLocation(String actionLocation)
    {
        this.actionLocation = actionLocation;
    }

    public void setLocationId(String locationId)
    {
        this.locationId = locationId;
    }

    public void setItemId(Integer itemId)
    {
        this.itemId = itemId;
    }

    public void setLocationType(String locationType)
    {
        this.locationType = locationType;
    }

    @Override
    public String createPathString()
    {
        // Locale.US keeps the %d digits in ASCII whatever the device locale is. For example,
        // itemId 42 gives "/items/42/referral_log".
        return String.format(Locale.US,"/items/%d/referral_log", itemId);
    }

    @Override
    public String getDomain()
    {
        return Define.API_DOMAIN_URL;
    }

    @QueryParamName("user_id")
    private Integer userId;
    @QueryParamName("action_location")
    private String actionLocation;
    /**
     * locationId is a String, unlike the Integer ids, so it goes out as given with no numeric
     * formatting.
     */
    @QueryParamName("location_id")
    private String locationId;
    @QueryParamName("item_id")
    private Integer itemId;
    @QueryParamName("location_type")
    private String locationType;
}
