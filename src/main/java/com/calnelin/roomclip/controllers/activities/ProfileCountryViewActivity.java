/*
 * Lets the user choose a country for their profile and saves it to the server, clearing the region
 * at the same time. Choices can come from two sources: getListStrings reads a bundled country text
 * resource, and the prepareAsyncTask, prepareRequest and onObtainSelectionList hooks fetch and
 * convert a server country list. Both lists start with the not-selected label, which editCountry
 * relies on when mapping position 0 to an empty string. Done triggers editCountry, which skips the
 * request when nothing is checked or the country is unchanged. On success it broadcasts a
 * ProfileUpdate and finishes.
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
import com.calnelin.roomclip.models.dtos.params.CountryListHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.ProfileModifyingHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.CountryListHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.ProfileModifyingHttpResultDto;
import com.calnelin.roomclip.models.entities.CountryEntity;
import com.calnelin.roomclip.models.logics.async.BaseHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.CountryListHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.ProfileModifyingHttpAsyncTask;
import com.calnelin.roomclip.utils.EventUtils;
import com.calnelin.roomclip.utils.UserDefault;
import com.calnelin.roomclip.views.RcRootFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ProfileCountryViewActivity extends ProfileListViewActivity<CountryListHttpRequestDto, CountryListHttpResultDto> {
    /**
     * Country held by the profile when the screen opened, compared with the checked row text in
     * editCountry.
     */
    private String originallySelectedCountry;

    @Override
    public String getContentType() {
        return this.getString(R.string.COUNTRY);
    }

    @Override
    public List<String> getListStrings() {
        // Splits the resource on the platform line separator; limit 0 drops trailing empty strings
        // but keeps blank lines in the middle.
        String[] countriesStr = ReadTXT.getString(this, R.raw.countries).split(System.getProperty("line.separator"), 0);
        List<String> list = new ArrayList<>();


        list.add(getString(R.string.NOT_SELECTED));
        for(int i = 0; i < countriesStr.length; i++) {
            if (countriesStr[i].length() != 0) {
                // Each non-empty line must contain a tab; only the second tab-separated field is
                // shown as the country name.
                String[] tabSeparater = countriesStr[i].split("\t", 0);
                list.add(tabSeparater[1]);
            }
        }
        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RcRootFrameLayout rcRootFrameLayout = (RcRootFrameLayout)findViewById(R.id.profile_edit_root_frame);
        rcRootFrameLayout.setOnDoneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editCountry();
            }
        });

        // Unlike the other list editors there is no null check here, so getProfile() must return a
        // profile for this screen.
        originallySelectedCountry = getProfile().getCountry();
    }

    @Override
    public void setListSelection(ListView listView) {
        // Only under a Japanese locale does the list open scrolled to position 80; other locales
        // start at the top.
        if (NSLocale.lang().equals("ja")) {
            listView.setSelection(80);
        }
    }

    @Override
    protected BaseHttpAsyncTask<CountryListHttpRequestDto, CountryListHttpResultDto> prepareAsyncTask() {
        return new CountryListHttpAsyncTask(this);
    }

    @Override
    protected CountryListHttpRequestDto prepareRequest() {
        // The country list request carries no parameters.
        CountryListHttpRequestDto request = new CountryListHttpRequestDto();
        return request;
    }

    @Override
    protected List<String> onObtainSelectionList(CountryListHttpResultDto countryListHttpResultDto) {
        List<CountryEntity> countryListDto = countryListHttpResultDto.getCountryList();
        List<String> list = new ArrayList<>();

        // Keeps the same numbering as getListStrings, with position 0 meaning no country.
        list.add(getString(R.string.NOT_SELECTED));
        for (CountryEntity dto : countryListDto) {
            list.add(dto.getCountryName());
        }

        return list;
    }

    private void editCountry() {
        BaseHttpAsyncTask<ProfileModifyingHttpRequestDto , ProfileModifyingHttpResultDto> task = new ProfileModifyingHttpAsyncTask(this);
        ListView listView = (ListView)findViewById(R.id.listview);
        int selection = listView.getCheckedItemPosition();
        if (selection == ListView.INVALID_POSITION) {
            finish();
            return;
        }
        Object obj = listView.getAdapter().getItem(selection);

        // The same country as before closes the screen without a request.
        if (obj.toString().equals(this.originallySelectedCountry)) {
            finish();
            return;
        }
        ProfileModifyingHttpRequestDto dto = new ProfileModifyingHttpRequestDto();
        final ProfileUpdate update = new ProfileUpdate();
        // Position 0 sends and broadcasts an empty string rather than the label text.
        if (selection == 0) {
            dto.setCountry("");
            update.setCountry("");
        } else {
            dto.setCountry(obj.toString());
            update.setCountry(obj.toString());
        }

        // Region is reset to empty whenever a new country is saved, in both the request and the
        // local update.
        dto.setRegion("");
        update.setRegion("");
        dto.setUserId(UserDefault.getUserId(ProfileCountryViewActivity.this.getApplicationContext()));
        // Success broadcasts the update and closes the screen; failure shows a toast and leaves it
        // open.
        task.setOnFinishListener(new BaseHttpAsyncTask.OnFinishListener<ProfileModifyingHttpResultDto>() {
            @Override
            public void onFinish(HttpResultContainer<ProfileModifyingHttpResultDto> container) {
                if (container.getResultDto().isSucceeded()) {
                    update.broadCast(ProfileCountryViewActivity.this.getApplicationContext());
                    finish();
                } else {
                    EventUtils.showConnectionFailedToast(ProfileCountryViewActivity.this);
                }
            }
        });
        task.executeAA(dto);
    }

}
