// Stand-in for the Baidu location SDK's client options: what the app asks of the device.
package com.baidu.location;

public class LocationClientOption {

	private boolean openGps;
	private String coorType;
	private int scanSpan;
	private boolean needAddress;

	public LocationClientOption() {
	}

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	/** Coordinate system name, e.g. "bd09ll"; the stand-in reports the device position as set. */
	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	/** Milliseconds between reports while started; 0 means one report per start or request. */
	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	/** Without it, reports carry no province, city or address. */
	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}

	int getScanSpan() {
		return scanSpan;
	}

	boolean isNeedAddress() {
		return needAddress;
	}
}
