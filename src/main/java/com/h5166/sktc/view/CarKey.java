/*
 * Map key for a selected car, with equality based on car id and plate and nulls allowed in either
 * field.
 */
package com.h5166.sktc.view;

class CarKey {
	
	final PublishCarsActivity activity;
	
	String carId;
	String plate;
	
	public CarKey(PublishCarsActivity activity, String carId, String plate) {
		this.activity = activity;
		this.carId = carId;
		this.plate = plate;
	}
	
	// 以车辆编号和车牌判断是否为同一辆车
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof CarKey)) {
			return false;
		}
		CarKey other = (CarKey) o;
		return (carId == null ? other.carId == null : carId.equals(other.carId))
				&& (plate == null ? other.plate == null : plate.equals(other.plate));
	}
	
	/**
	 * Combines both fields as 31*hash(carId)+hash(plate), counting a null as 0, so keys that are
	 * equal hash alike; the activity field takes no part in equality or hashing.
	 */
	@Override
	public int hashCode() {
		return 31 * (carId == null ? 0 : carId.hashCode()) + (plate == null ? 0 : plate.hashCode());
	}
}
