/*
 * Describes one service type by id, parent id, description, display order and two path strings,
 * all held as text; equals and hashCode use only the id.
 */
package com.alipay.xxbear.net.entity;

public class ServiceType {

	/**
	 * The only key for equals and hashCode. Changing it while the object sits in a HashSet or
	 * HashMap leaves the object filed under its old hash.
	 */
	private String sevTpId;
	private String sevTpPid;
	private String sevTpDesc;
	private String sevTpShowOrder;
	private String sevTpDescPath;
	private String sevTpIdPath;

	public String getSevTpId() {
		return sevTpId;
	}

	public void setSevTpId(String sevTpId) {
		this.sevTpId = sevTpId;
	}

	public String getSevTpPid() {
		return sevTpPid;
	}

	public void setSevTpPid(String sevTpPid) {
		this.sevTpPid = sevTpPid;
	}

	public String getSevTpDesc() {
		return sevTpDesc;
	}

	public void setSevTpDesc(String sevTpDesc) {
		this.sevTpDesc = sevTpDesc;
	}

	public String getSevTpShowOrder() {
		return sevTpShowOrder;
	}

	public void setSevTpShowOrder(String sevTpShowOrder) {
		this.sevTpShowOrder = sevTpShowOrder;
	}

	public String getSevTpDescPath() {
		return sevTpDescPath;
	}

	public void setSevTpDescPath(String sevTpDescPath) {
		this.sevTpDescPath = sevTpDescPath;
	}

	public String getSevTpIdPath() {
		return sevTpIdPath;
	}

	public void setSevTpIdPath(String sevTpIdPath) {
		this.sevTpIdPath = sevTpIdPath;
	}

	@Override
	public boolean equals(Object o) {
		// Equality rests on sevTpId alone, and the other fields are ignored.
		if (!(o instanceof ServiceType)) {
			return false;
		}
		String otherId = ((ServiceType) o).sevTpId;
		return sevTpId != null ? sevTpId.equals(otherId) : otherId == null;
	}

	@Override
	public int hashCode() {
		// Agrees with equals: equal ids give equal hashes, and a null id maps to 0, just as two
		// null ids compare equal. So two entries with id "5" but different descriptions become one
		// element in a set.
		return sevTpId != null ? sevTpId.hashCode() : 0;
	}
}
