/*
 * Lets the user pick a region within the country named by the "country" intent extra and saves it
 * to the profile. The base class loads regions for a country id that getCountryId finds in the
 * bundled countries text. onObtainSelectionList puts the not-selected entry first and then adds
 * either a fixed list of 47 Japanese prefecture names or the server's region names. The done
 * button runs editRegion, which sends the checked region and broadcasts a ProfileUpdate on
 * success. getListStrings builds a similar list entirely from the bundled countries and regions
 * files.
 */
package com.calnelin.roomclip.controllers.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.user.external.ProfileUpdate;
import com.calnelin.roomclip.common.misc.NSLocale;
import com.calnelin.roomclip.infrastructure.android.ReadTXT;
import com.calnelin.roomclip.models.dtos.HttpResultContainer;
import com.calnelin.roomclip.models.dtos.params.ProfileModifyingHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.RegionListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.ProfileModifyingHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.RegionListHttpResultDto;
import com.calnelin.roomclip.models.entities.RegionEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.ProfileModifyingHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.RegionListHttpAsyncTask;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.FixupProfile;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.views.RcRootFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ProfileRegionViewActivity extends ProfileListViewActivity<RegionListHttpRequestDto, RegionListHttpResultDto>
{
    /**
     * The profile's region on entry; compared with the checked label so an unchanged choice sends
     * no request.
     */
    private String originallySelectedRegion;

    @Override
    protected List<String> onObtainSelectionList(RegionListHttpResultDto resultDto)
    {
        List<RegionEntity> regionEntityList = resultDto.getRegionList();
        List<String> listStrings = new ArrayList<>();

        listStrings.add(getString(R.string.NOT_SELECTED));

        // Only when the country is "Japan" and the language is "ja" are the server's regions
        // ignored in favour of the fixed 47 names. In every other case the server names are used
        // in the order the server returned them.
        if (this.getIntent().getStringExtra("country").equals("Japan") && NSLocale.lang().equals("ja"))
        {
            String[] japaneseRegion = {"北海道", "青森県", "岩手県", "宮城県", "秋田県", "山形県",
            "福島県", "茨城県", "栃木県", "群馬県", "埼玉県", "千葉県",
            "東京都", "神奈川県", "新潟県", "富山県", "石川県", "福井県",
            "山梨県", "長野県", "岐阜県", "静岡県", "愛知県", "三重県",
            "滋賀県", "京都府", "大阪府", "兵庫県", "奈良県", "和歌山県",
             "鳥取県", "島根県", "岡山県", "広島県", "山口県", "徳島県",
            "香川県", "愛媛県", "高知県", "福岡県", "佐賀県", "長崎県",
             "熊本県", "大分県", "宮崎県", "鹿児島県", "沖縄県"};
            for (int loop = 0; loop < japaneseRegion.length; loop++)
                listStrings.add(japaneseRegion[loop]);
        }
        else
        {
            for (RegionEntity regionEntity : regionEntityList)
                listStrings.add(regionEntity.getRegionName());
        }

        return listStrings;
    }

    @Override
    protected RegionListHttpRequestDto prepareRequest()
    {
        RegionListHttpRequestDto param = new RegionListHttpRequestDto();
        // The country id comes from the bundled countries file, not from the server.
        param.setCountryId(getCountryId());

        return param;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        RcRootFrameLayout frameLayout = (RcRootFrameLayout)findViewById(R.id.profile_edit_root_frame);

        frameLayout.setOnDoneListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                editRegion();
            }
        });

        // No null check here, so the "profile" extra must be present for this screen.
        originallySelectedRegion = getProfile().getRegion();
    }

    @Override
    protected BaseHttpAsyncTask<RegionListHttpRequestDto, RegionListHttpResultDto> prepareAsyncTask()
    {
        return new RegionListHttpAsyncTask(this);
    }

    /**
     * Empty: no extra row is checked when the "content" value is not in the list.
     */
    @Override
    public void setListSelection(ListView listView)
    {

    }

    /**
     * Sends the checked region, or an empty region for row 0, and finishes at once if nothing is
     * checked or the value is unchanged.
     */
    private void editRegion()
    {
        BaseHttpAsyncTask<ProfileModifyingHttpRequestDto, ProfileModifyingHttpResultDto> ts =
            new ProfileModifyingHttpAsyncTask(this);

        ListView listView = (ListView)findViewById(R.id.listview);
        int checkedPosition = listView.getCheckedItemPosition();
        if (checkedPosition == ListView.INVALID_POSITION)
        {
            finish();
            return;
        }
        Object region = listView.getAdapter().getItem(checkedPosition);

        if (region.toString().equals(originallySelectedRegion))
        {
            finish();
            return;
        }

        ProfileModifyingHttpRequestDto param = new ProfileModifyingHttpRequestDto();
        final ProfileUpdate profileUpdate = new ProfileUpdate();

        // Rows above 0 are real regions; under a Japanese locale they pass through
        // FixupProfile.regionJaToEn before sending, otherwise they are sent as shown.
        if (checkedPosition != 0)
        {
            String selectedRegion;

            if (NSLocale.lang().equals("ja"))
                selectedRegion = FixupProfile.regionJaToEn(region.toString());
            else
                selectedRegion = region.toString();

            param.setRegion(selectedRegion);
            profileUpdate.setRegion(selectedRegion);
        }
        else
        {
            param.setRegion("");
            profileUpdate.setRegion("");
        }

        param.setUserId(UserDefault.getUserId(getApplicationContext()));

        // On success the update is broadcast, then the screen finishes; on failure a toast is
        // shown and the screen stays open.
        ts.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<ProfileModifyingHttpResultDto>()
        {
            @Override
            public void onFinish(HttpResultContainer<ProfileModifyingHttpResultDto> container)
            {
                if (container.getResultDto().isSucceeded())
                {
                    profileUpdate.broadCast(getApplicationContext());
                    finish();
                }
                else
                {
                    EventUtils.showConnectionFailedToast(ProfileRegionViewActivity.this);
                }
            }
        });

        ts.executeAA(param);
    }

    private int getCountryId()
    {
        String countries = ReadTXT.getString(this, R.raw.countries);
        // Lines are split on the platform line separator; split with limit 0 drops trailing empty
        // strings.
        final String CRLF = System.getProperty ("line.separator");
        String[] countryLines = countries.split(CRLF, 0);
        String countryId = "";

        for(int loop = 0; loop < countryLines.length; loop++)
        {
            // A blank line has no tab, so reading item[1] on it would throw; such lines are
            // skipped.
            if( countryLines[loop].length() == 0)
                continue;

            String[] item = countryLines[loop].split("\t", 0);

            String lineCountryId = item[0];
            String country = item[1];

            if (this.getIntent().getStringExtra("country").equals(country))
            {
                countryId = lineCountryId;
                break;
            }
        }

        // When no line matches, countryId stays empty and parseInt throws NumberFormatException.
        return Integer.parseInt(countryId);
    }

    @Override
    public String getContentType()
    {
        return getString(R.string.REGION);
    }

    /**
     * Builds the region list offline, first finding the country id with the same scan as
     * getCountryId, then reading matching lines from the regions file.
     */
    @Override
    public List<String> getListStrings()
    {
        List<String> listStrings = new ArrayList<>();

        String countries = ReadTXT.getString(this, R.raw.countries);
        final String CRLF = System.getProperty ("line.separator");
        String[] countryLines = countries.split(CRLF, 0);

        String countryId = "";

        for(int loop = 0; loop < countryLines.length; loop++)
        {
            if( countryLines[loop].length() == 0)
                continue;

            String[] item = countryLines[loop].split("\t", 0);

            String lineCountryId = item[0];
            String country = item[1];

            if (this.getIntent().getStringExtra("country").equals(country))
            {
                countryId = lineCountryId;
                break;
            }
        }

        listStrings.add(getString(R.string.NOT_SELECTED));

        if (this.getIntent().getStringExtra("country").equals("Japan") && NSLocale.lang().equals("ja"))
        {
            String[] japaneseRegion = {"北海道", "青森県", "岩手県", "宮城県", "秋田県", "山形県",
                    "福島県", "茨城県", "栃木県", "群馬県", "埼玉県", "千葉県",
                    "東京都", "神奈川県", "新潟県", "富山県", "石川県", "福井県",
                    "山梨県", "長野県", "岐阜県", "静岡県", "愛知県", "三重県",
                    "滋賀県", "京都府", "大阪府", "兵庫県", "奈良県", "和歌山県",
                    "鳥取県", "島根県", "岡山県", "広島県", "山口県", "徳島県",
                    "香川県", "愛媛県", "高知県", "福岡県", "佐賀県", "長崎県",
                    "熊本県", "大分県", "宮崎県", "鹿児島県", "沖縄県"};
            for (int loop = 0; loop < japaneseRegion.length; loop++)
                listStrings.add(japaneseRegion[loop]);

            // The Japanese branch returns early, so the regions file is never read for it.
            return listStrings;
        }

        String stateLine = ReadTXT.getString(this, R.raw.regions);
        String[] stateLines = stateLine.split(CRLF, 0);

        // Each region line is countryId<TAB>name. The early break below requires the file to be
        // ordered by ascending country id, because regions placed after a higher id are never
        // reached.
        for (int stateLoop = 0; stateLoop < stateLines.length; stateLoop++)
        {
            if (stateLines[stateLoop].length() == 0)
                continue;

            String[] item = stateLines[stateLoop].split("\t", 0);
            String stateCountryId = item[0];
            String state = item[1];

            // stop once the lines have passed this country's id
            if (Integer.parseInt(countryId) < Integer.parseInt(stateCountryId))
                break;

            // Ids are compared as strings here but as integers for the break, so "07" and "7" pass
            // the break yet do not match.
            if (countryId.equals(stateCountryId))
            {
                // Double quotes are stripped from the name, e.g. "Ontario" in quotes becomes
                // Ontario.
                state = state.replaceAll("\"", "");
                listStrings.add(state);
            }
        }

        return listStrings;
    }
}
