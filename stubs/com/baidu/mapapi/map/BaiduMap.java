// Stand-in for the Baidu map SDK's map: keeps the overlays and info window put on it, and passes marker clicks to the listener.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private OnMarkerClickListener markerClickListener;
	private InfoWindow infoWindow;

	BaiduMap() {
	}

	/** Moves the map centre; the stand-in draws nothing, so there is nothing to move. */
	public void animateMapStatus(MapStatusUpdate update) {
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	/** Puts an overlay on the map; marker options give a Marker. */
	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.createOverlay();
		overlays.add(overlay);
		return overlay;
	}

	public void showInfoWindow(InfoWindow window) {
		// Stored only, while the SDK's map draws the window's view; a later window replaces the
		// earlier one here.
		infoWindow = window;
	}

	/** Test hook: the overlays on the map, in the order they were added. */
	public List<Overlay> getOverlays() {
		return overlays;
	}

	/** Test hook: the info window shown, or null. */
	public InfoWindow getInfoWindow() {
		return infoWindow;
	}

	/**
	 * Test hook: a tap on the marker; returns what the listener returns.
	 */
	public boolean performMarkerClick(Marker marker) {
		return markerClickListener.onMarkerClick(marker);
	}
}
