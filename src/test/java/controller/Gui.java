package controller;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: runs actions on the Swing event thread, closing the dialogs they open, and finds
 * components by type and text.
 */
final class Gui {

	private Gui() {
	}

	/**
	 * Runs the action on the event thread and closes each dialog it opens; returns their messages.
	 */
	static List<String> run(Runnable action) throws Exception {
		final List<String> messages = new ArrayList<>();
		final AtomicBoolean done = new AtomicBoolean();
		final Throwable[] failure = new Throwable[1];
		SwingUtilities.invokeLater(() -> {
			try {
				action.run();
			} catch (Throwable t) {
				failure[0] = t;
			}
			done.set(true);
		});
		while (!done.get()) {
			Thread.sleep(20);
			SwingUtilities.invokeAndWait(() -> {
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing()) {
						final JOptionPane pane = find(window, JOptionPane.class, 0);
						messages.add(pane.getMessage().toString());
						window.dispose();
					}
				}
			});
		}
		if (failure[0] instanceof RuntimeException) {
			throw (RuntimeException) failure[0];
		} else if (failure[0] != null) {
			throw new AssertionError(failure[0]);
		}
		return messages;
	}

	/**
	 * The index-th component of this type inside the container, in depth-first order.
	 */
	static <T extends Component> T find(Container container, Class<T> type, int index) {
		final List<T> found = new ArrayList<>();
		collect(container, type, found);
		return found.get(index);
	}

	static AbstractButton button(Container container, String text) {
		final List<AbstractButton> found = new ArrayList<>();
		collect(container, AbstractButton.class, found);
		return found.stream().filter(b -> text.equals(b.getText())).findFirst().orElseThrow();
	}

	private static <T extends Component> void collect(Container container, Class<T> type, List<T> found) {
		for (Component child : container.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				collect((Container) child, type, found);
			}
		}
	}
}
