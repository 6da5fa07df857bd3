/*
 * Builds a request for several tags at once by joining an int array of tag ids with commas into
 * one path segment.
 */
package com.calnelin.roomclip.models.dtos.params;

import com.calnelin.roomclip.models.dtos.BaseHttpRequestDto;
import com.calnelin.roomclip.utils.Define;

/**
 * for search tagId in many properties.
 */
public class MultiTagsInfoHttpRequestDto extends BaseHttpRequestDto {
	/**
	 * Stays null until setTagIds runs, and in that case the path becomes /multi_tags/null/.
	 */
	String tagIds=null;

	@Override
	public String createPathString() {
		return String.format("/multi_tags/%s/", tagIds);
	}
	@Override
	public String getDomain() {
		return Define.API_DOMAIN_URL;
	}

	private void setTagIds(String tagIds) {
		this.tagIds=tagIds;
	}
	/**
	 * For example, {3, 7, 12} becomes "3,7,12" and the path /multi_tags/3,7,12/; a null or empty
	 * array gives an empty segment, /multi_tags//.
	 */
	public void setTagIds(int[] tagIdList) {
		StringBuilder tagSb=new StringBuilder();
		if(null!= tagIdList){
			boolean first=true;
			for(int tagId:tagIdList){
				// Only the first id goes in without a leading comma.
				if(first)
					first=false;
				else
					tagSb.append(",");
				tagSb.append(tagId);
			}
		}
		setTagIds(tagSb.toString());
	}
}
