/*
 * Mutable holder for the outcome of one HTTP exchange: the status code, a result of type R, the
 * request and response strings, a logging object, and any exceptions gathered along the way. Every
 * field keeps its default, 0 or null, until its setter runs, so readers must allow for unset
 * values.
 */
package com.calnelin.roomclip.models.dtos;

import com.calnelin.roomclip.models.dtos.results.BaseHttpResultDto;
import com.calnelin.roomclip.utils.log_tracking.HttpLoggingDto;

import java.util.ArrayList;
import java.util.List;

public class HttpResultContainer<R extends BaseHttpResultDto> {
	private int statusCode;
	private String requestStringForTracking;
	private String responseStringForTracking;
	private HttpLoggingDto httpDto;

	private R resultDto;

	/**
	 * Starts empty and is never cleared. getExceptionList hands out this same list, so changes
	 * made through it show here.
	 */
	private List<Exception> exceptionList = new ArrayList<>();

	public void addException(Exception e) {
		exceptionList.add(e);
	}
	public List<Exception> getExceptionList() {
		return exceptionList;
	}

	public String getRequestStringForTracking() {
		return requestStringForTracking;
	}

	public String getResponseStringForTracking() {
		return responseStringForTracking;
	}

	public R getResultDto() {
		return resultDto;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public HttpLoggingDto getHttpDto() {
		return httpDto;
	}

	public void setHttpDto(HttpLoggingDto httpDto) {
		this.httpDto = httpDto;
	}

	public void setRequestStringForTracking(String requestStringForTracking) {
		this.requestStringForTracking = requestStringForTracking;
	}

	public void setResponseStringForTracking(String responseStringForTracking) {
		this.responseStringForTracking = responseStringForTracking;
	}

	public void setResultDto(R resultDto) {
		this.resultDto = resultDto;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
}
