package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;

/**
 * Decoded view of one monitor the photo takes part in. All four attributes are required.
 */
public final class PhotoDetailFull$ParticipatedMonitor extends AbstractComposite {

    @Keep
    public static final Attribute<MonitorId> MONITOR_ID = AttributeCompat.of(MonitorId.class, "monitor_id");

    @Keep
    public static final Attribute<String> TITLE = AttributeCompat.of(String.class, "title");

    @Keep
    public static final Attribute<String> PROVIDER = AttributeCompat.of(String.class, "provider");

    @Keep
    public static final Attribute<String> EYECATCH = AttributeCompat.of(String.class, "eyecatch");

    @Keep
    public static final DecodeInfo<PhotoDetailFull$ParticipatedMonitor, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$ParticipatedMonitor.class, AttributeMap.class);

    public final MonitorId monitorId;

    public final String title;

    public final String provider;

    public final String eyecatch;


    @Keep
    public PhotoDetailFull$ParticipatedMonitor(AttributeMap map) {
        super(map);

        monitorId = map.get(MONITOR_ID);
        title = map.get(TITLE);
        provider = map.get(PROVIDER);
        // eyecatch is read as a required String, so no null fallback is applied to it.
        eyecatch = map.get(EYECATCH);
    }
}
