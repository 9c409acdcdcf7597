package com.selroria.ui.common.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Logger;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;

/** Makes images; every image returned is new and the caller disposes it. */
public class ImageUtil {
	private static final Logger logger = Logger.getLogger(ImageUtil.class);

	/** A new image of the core bundle's icons/NAME, or null when there is none. */
	public static Image getCommonImage(String name) {
		// Missing or undecodable resources give null with a warning. The stream is closed in every
		// case.
		InputStream in = ImageUtil.class.getResourceAsStream("/icons/" + name);
		if (in == null) {
			logger.warn("No common image " + name);
			return null;
		}
		try {
			return new Image(UIUtil.getTheDisplay(), in);
		} catch (RuntimeException e) {
			logger.warn("Cannot load common image " + name, e);
			return null;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				// nothing to do
			}
		}
	}

	/** A new image of the data scaled to size pixels wide, or null when the data is no image. */
	public static Image getImage(String label, byte[] data, int size) {
		try {
			ImageData imageData = new ImageData(new ByteArrayInputStream(data));
			// Keeps the aspect ratio with integer division. 200x100 at size 48 gives 100*48/200 =
			// 24. 1000x10 at size 16 gives 0, raised to 1.
			int height = Math.max(1, imageData.height * size / imageData.width);
			return new Image(UIUtil.getTheDisplay(), imageData.scaledTo(size, height));
		} catch (RuntimeException e) {
			logger.warn("No image for " + label);
			return null;
		}
	}
}
