package com.selroria.ui.activecontent;

import com.selroria.common.util.StringUtil;
import com.selroria.core.model.ContactEntity;
import com.selroria.ui.common.util.ImageUtil;
import com.selroria.ui.common.util.UIUtil;

import org.eclipse.swt.graphics.Image;

/**
 * The membership icon and tooltip of a contact: index 0 for a non-member, 1 for a member. Built on
 * the UI thread; the icons live until the display is disposed.
 */
public class ActiveContentProvider {
	private final Image[] icons;

	public ActiveContentProvider() {
		// Either icon is null when its resource is missing or cannot be loaded, and getIcon then
		// returns null. Needs the display, so it runs on the UI thread.
		icons = new Image[] {ImageUtil.getCommonImage("nonmember16.png"), ImageUtil.getCommonImage("member16.png")};
		// These images are new and owned here, so nothing else may dispose them.
		UIUtil.getTheDisplay().disposeExec(new Runnable() {
			public void run() {
				for (int i = 0; i < icons.length; i++) {
					if (icons[i] != null) {
						icons[i].dispose();
					}
				}
			}
		});
	}

	public int getIconIndex(ContactEntity contact) {
		// 1 only for a non-null contact whose member id StringUtil.isNull rejects.
		return contact != null && !StringUtil.isNull(contact.getMemberId()) ? 1 : 0;
	}

	/**
	 * Any index other than 0 or 1 throws ArrayIndexOutOfBoundsException.
	 */
	public Image getIcon(int index) {
		return icons[index];
	}

	/**
	 * Every index other than 1 gets the non-member text.
	 */
	public String getTooltip(int index) {
		return index == 1 ? "Quellix member" : "Not a Quellix member";
	}
}
