package com.selroria.app;

import static org.junit.Assert.*;

import java.util.Collection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

/** Finds widgets in a tree, fires events at them and runs the event loop until a condition holds. */
public abstract class UiTest {
  /**
   * All tests share the default display and must run on its thread.
   */
  static final Display display = Display.getDefault();

  abstract static class Condition {
    abstract boolean met();
  }

  /** The first control of the type under root whose text or tooltip is text (any, for null). */
  static Control find(Control root, Class type, String text) {
    // Depth first, root before children; either the tooltip or the text may match.
    if (type.isInstance(root) && (text == null || text.equals(root.getToolTipText()) || text.equals(textOf(root)))) {
      return root;
    }
    Control[] children = root instanceof Composite ? ((Composite) root).getChildren() : new Control[0];
    for (int i = 0; i < children.length; i++) {
      Control found = find(children[i], type, text);
      if (found != null) return found;
    }
    return null;
  }

  static Control get(Control root, Class type, String text) {
    Control found = find(root, type, text);
    assertNotNull("no " + type.getName() + " " + text, found);
    return found;
  }

  static String textOf(Control control) {
    try {
      // getText is not declared on Control, so reflection is used; controls without it give null
      // and match only by tooltip or a null text.
      return (String) control.getClass().getMethod("getText", new Class[0]).invoke(control, new Object[0]);
    } catch (Exception e) {
      return null;
    }
  }

  /** Selection, DefaultSelection, or KeyDown with Enter (which activates a hyperlink). */
  static void fire(Control control, int type) {
    Event event = new Event();
    event.character = '\r';
    control.notifyListeners(type, event);
  }

  /** Runs the event loop until the condition holds, at most 10 s. */
  static void waitFor(Condition condition) throws InterruptedException {
    // Deadline of 10000 ms from now.
    long end = System.currentTimeMillis() + 10000;
    while (!condition.met() && System.currentTimeMillis() < end) {
      // When no event is queued, a short sleep lets background threads progress.
      if (!display.readAndDispatch()) Thread.sleep(10);
    }
    // Checked again, so a condition met at the deadline passes.
    assertTrue("timed out", condition.met());
  }

  /**
   * Waits until the collection gets an element, for example one added from another thread.
   */
  static void waitFor(final Collection items) throws InterruptedException {
    waitFor(new Condition() {
      boolean met() {
        return !items.isEmpty();
      }
    });
  }
}
