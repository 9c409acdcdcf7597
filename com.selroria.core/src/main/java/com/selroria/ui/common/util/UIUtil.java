package com.selroria.ui.common.util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;

/** Shared UI helpers: the display, one FormToolkit per display and form texts. */
public class UIUtil {
	private static final Map toolkits = new HashMap();

	public static Display getTheDisplay() {
		// Display.getDefault makes the display on first use.
		return Display.getDefault();
	}

	/** The toolkit of the default display, made on first use and disposed with the display. */
	public static FormToolkit getToolkit() {
		final Display display = getTheDisplay();
		// Held during creation so each display gets only one toolkit.
		synchronized (toolkits) {
			FormToolkit toolkit = (FormToolkit)toolkits.get(display);
			if (toolkit == null) {
				final FormToolkit created = new FormToolkit(display);
				toolkits.put(display, created);
				// Removing the entry first keeps later calls from getting a disposed toolkit.
				display.disposeExec(new Runnable() {
					public void run() {
						synchronized (toolkits) {
							toolkits.remove(display);
						}
						created.dispose();
					}
				});
				toolkit = created;
			}
			return toolkit;
		}
	}

	/** A form text with the fonts "medium" and "mediumBold" and the colour "header". */
	public static FormText createText(Composite parent) {
		FormToolkit toolkit = getToolkit();
		FormText text = toolkit.createFormText(parent, false);
		// Markup refers to these keys, as in <span font="medium">.
		text.setFont("medium", JFaceResources.getDialogFont());
		text.setFont("mediumBold", FontUtil.getDescriptionBoldFont());
		text.setColor("header", toolkit.getColors().getColor(IFormColors.TITLE));
		return text;
	}

	/** Escapes the text for form markup (null gives ""). */
	public static String escapeAngles(String text) {
		if (text == null) {
			return "";
		}
		// & goes first so the entities made afterwards are not escaped again. "a<b" gives
		// "a&lt;b", not "a&amp;lt;b". Quotes stay unescaped.
		return text.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
	}
}
