// Stand-in for the Baidu location SDK's client options: what the app asks of the device.
package com.baidu.location;

public class LocationClientOption {

	private int scanSpan;

	public LocationClientOption() {
	}

	/** The stand-in device has no GPS to switch; ignored. */
	public void setOpenGps(boolean openGps) {
	}

	/** Coordinate system name, e.g. "bd09ll"; the stand-in reports the device position as set. */
	public void setCoorType(String coorType) {
	}

	/** Milliseconds between reports while started; 0 means one report per start. */
	public void setScanSpan(int scanSpan) {
		// Any positive span repeats here; the SDK treats spans under 1000 ms as one report.
		this.scanSpan = scanSpan;
	}

	/** Every caller asks for the address; reports always carry it. */
	public void setIsNeedAddress(boolean needAddress) {
	}

	int getScanSpan() {
		return scanSpan;
	}
}
