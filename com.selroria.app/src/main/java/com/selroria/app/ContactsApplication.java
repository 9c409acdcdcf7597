package com.selroria.app;

import com.selroria.common.TrayService;
import com.selroria.core.contact.impl.ContactServices;
import com.selroria.core.cube.CubeRegistry;
import com.selroria.internal.common.FacilityRegistry;
import com.selroria.subject.SubjectRegistry;
import com.selroria.ui.activecontent.ActiveContentProvider;
import com.selroria.ui.common.HintManager;
import com.selroria.ui.common.HintManagerLocator;

import java.io.File;

import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;

/**
 * The contacts application: loads the data of the install area, registers the services that the
 * subjects look up, installs the subjects and runs the main window until it closes.
 */
public class ContactsApplication implements IApplication {

	public Object start(IApplicationContext context) throws Exception {
		// The install location's path is the data directory; it is loaded before anything else
		// because the window reads the own contact while it is built.
		ContactServices.load(new File(Platform.getInstallLocation().getURL().getFile()));
		TrayService tray = new TrayService();
		// Registered under its class name before the window exists; the dialler button changes
		// this same instance.
		FacilityRegistry.register(TrayService.class.getName(), tray);
		HintManagerLocator.setHintManager(new HintManager());
		Display display = Display.getDefault();
		CubeRegistry.setDefault(new ActiveContentProvider());
		// installs and starts the subject bundles; only then may the window use their classes
		MainWindow window = new MainWindow(display, SubjectRegistry.getInstance().getSubjects(), tray);
		// Dispatches events until the main window's shell is disposed, and sleeps when none are
		// queued so the loop does not spin.
		while (!window.getShell().isDisposed()) {
			if (!display.readAndDispatch()) display.sleep();
		}
		display.dispose();
		return IApplication.EXIT_OK;
	}

	public void stop() {
	}
}
