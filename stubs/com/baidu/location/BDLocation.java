// Stand-in for the Baidu location SDK's position fix: the values one report carries.
package com.baidu.location;

public class BDLocation {

	private final double latitude;
	private final double longitude;
	private final float speed;
	private final String city;
	private final String address;

	/**
	 * A position without a fix carries Double.MIN_VALUE coordinates and no address.
	 */
	public BDLocation(double latitude, double longitude, float speed,
			String city, String address) {
		// Fixed at construction in this stub; the SDK's BDLocation is filled through setters.
		this.latitude = latitude;
		this.longitude = longitude;
		this.speed = speed;
		this.city = city;
		this.address = address;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** Speed in km/h. */
	public float getSpeed() {
		return speed;
	}

	public String getCity() {
		return city;
	}

	/** The full address text, or null when no address is known. */
	public String getAddrStr() {
		return address;
	}
}
