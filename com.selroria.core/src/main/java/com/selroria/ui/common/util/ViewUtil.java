package com.selroria.ui.common.util;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.TabItem;

/** Shows the views (tab items) that the start registered by id. */
public class ViewUtil {
	private static final Logger logger = Logger.getLogger(ViewUtil.class);
	private static final Map views = new HashMap();

	/**
	 * A second add under the same id replaces the first.
	 */
	public static synchronized void addView(String id, TabItem item) {
		views.put(id, item);
	}

	/** Selects the tab item registered under the id. */
	public static synchronized void showView(String id) {
		TabItem item = (TabItem)views.get(id);
		if (item == null || item.isDisposed()) {
			logger.warn("Unknown view " + id);
			return;
		}
		item.getParent().setSelection(item);
	}
}
