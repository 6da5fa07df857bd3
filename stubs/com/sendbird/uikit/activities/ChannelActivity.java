// Stand-in for com.sendbird.uikit.activities.ChannelActivity of the Sendbird UIKit, which no
// registry serves: the screen of one channel, showing the fragment that FragmentProviders.channel
// builds for the channel URL of its intent.
package com.sendbird.uikit.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sendbird.uikit.providers.FragmentProviders;

public class ChannelActivity extends AppCompatActivity {
    private static final String KEY_CHANNEL_URL = "KEY_CHANNEL_URL";

    public static Intent newIntentFromCustomActivity(Context context, Class<? extends ChannelActivity> cls, String channelUrl) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(KEY_CHANNEL_URL, channelUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, FragmentProviders.getChannel().provide(getIntent().getStringExtra(KEY_CHANNEL_URL), args))
                    .commit();
        }
    }
}
