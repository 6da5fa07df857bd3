/*
 * A plain holder for one stored cookie row, with a getter and a setter for each column.
 */
package com.calnelin.roomclip.models.entities.sqlite;

/**
 * One row of the "cookies" table: name, value, domain, path, expire (ms) and secure (0 or 1).
 */
public class CookieEntity {

	private String name;
	private String value;
	private String domain;
	private String path;
	/** null for a cookie without an expiry (session cookie) */
	private Long expire;
	/**
	 * Kept as the int column value rather than a boolean; isSecure returns it unchanged, so
	 * callers compare it with 1.
	 */
	private int secure;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * A boxed Long, so that null can mean no expiry; unboxing it without a check throws
	 * NullPointerException.
	 */
	public Long getExpire() {
		return expire;
	}

	public void setExpire(Long expire) {
		this.expire = expire;
	}

	public int isSecure() {
		return secure;
	}

	public void setSecure(int secure) {
		this.secure = secure;
	}
}
