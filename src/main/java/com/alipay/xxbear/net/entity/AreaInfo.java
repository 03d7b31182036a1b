/*
 * Plain data holder for an area item in a reply, whose identity is its id.
 */
package com.alipay.xxbear.net.entity;

/**
 * A city or a district. szCode of a city is the key for loading its districts.
 */
public class AreaInfo {
	private String id;
	private String name;
	private String szCode;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSzCode() {
		return szCode;
	}

	public void setSzCode(String szCode) {
		this.szCode = szCode;
	}

	/**
	 * Equal when the ids are equal; the other fields are ignored.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof AreaInfo)) {
			return false;
		}
		String otherId = ((AreaInfo) o).id;
		return id != null ? id.equals(otherId) : otherId == null;
	}

	@Override
	public int hashCode() {
		// Consistent with equals: two areas with null ids are equal and both hash to 0. HashSet
		// and List.contains therefore treat areas with the same id as one, even if their names
		// differ.
		return id != null ? id.hashCode() : 0;
	}
}
