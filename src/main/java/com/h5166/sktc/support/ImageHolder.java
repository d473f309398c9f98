/*
 * Holds an image file's path, name and bytes, and reads all the bytes when it is constructed; data
 * is null if that read fails.
 */
package com.h5166.sktc.support;

public class ImageHolder {
	private String path;

	private String mimeType = "image/png";

	private byte[] data;

	private String name;

	public ImageHolder(String path, String name) {
		data = ImageUtils.readFileBytes(path);
		this.path = path;
		this.name = name;
	}

	public byte[] getData() {
		return data;
	}

	public String getPath() {
		return path;
	}
}
