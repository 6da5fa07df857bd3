/*
 * Describes the request for one mag article, addressed by its archive id in the path.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

import java.util.Locale;

public class MagArticleInfoHttpRequestDto extends BaseHttpRequestDto {

	/**
	 * An int that defaults to 0, so an unset id yields /mags/0/.
	 */
	private int archiveId;

	@Override
	public String createPathString() {
		// Locale.US keeps the digits ASCII whatever the device locale is; for example, 15 gives
		// /mags/15/.
		return String.format(Locale.US, "/mags/%d/", archiveId);
	}

	@Override
	public String getDomain() {
		return Define.API_DOMAIN_URL;
	}

	public void setArchiveId(int archiveId) {
		this.archiveId = archiveId;
	}

}
