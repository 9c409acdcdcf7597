/*
 * Returns fonts owned by the JFace font registry, so callers must not dispose them. The bold font
 * is derived from the dialog font.
 */
package com.selroria.ui.common.util;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Font;

/** The shared fonts, from JFaceResources. */
public class FontUtil {
	public static Font getHeaderFont() {
		return JFaceResources.getHeaderFont();
	}

	public static Font getDescriptionBoldFont() {
		return JFaceResources.getFontRegistry().getBold(JFaceResources.DIALOG_FONT);
	}
}
