// Stand-in for the Baidu map SDK's map: keeps the overlays, info window and centre put on it, and passes marker clicks to the listener.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private OnMarkerClickListener markerClickListener;
	private InfoWindow infoWindow;
	private LatLng center;

	BaiduMap() {
	}

	/** Moves the map centre; the stand-in has no animation, the move takes effect at once. */
	public void animateMapStatus(MapStatusUpdate update) {
		if (update != null && update.getTarget() != null) {
			center = update.getTarget();
		}
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	/** Puts an overlay on the map; marker options give a Marker. */
	public Overlay addOverlay(OverlayOptions options) {
		if (options == null) {
			return null;
		}
		Overlay overlay = options.createOverlay();
		overlays.add(overlay);
		return overlay;
	}

	public void showInfoWindow(InfoWindow window) {
		infoWindow = window;
	}

	/** Test hook: the overlays on the map, in the order they were added. */
	public List<Overlay> getOverlays() {
		return Collections.unmodifiableList(overlays);
	}

	/** Test hook: the info window shown, or null. */
	public InfoWindow getInfoWindow() {
		return infoWindow;
	}

	/** Test hook: the point the map was last moved to, or null. */
	public LatLng getCenter() {
		return center;
	}

	/**
	 * Test hook: a tap on the marker; returns what the listener returns, false without one.
	 */
	public boolean performMarkerClick(Marker marker) {
		if (markerClickListener == null) {
			return false;
		}
		return markerClickListener.onMarkerClick(marker);
	}
}
