package dormemex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Drives the program's windows as a user does: finds components by their names, types and clicks
 * on the event thread, and waits for the modal dialogs that the clicks open.
 */
class Ui {

	static <T> T onEdt(Callable<T> task) throws Exception {
		AtomicReference<T> result = new AtomicReference<T>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(task.call());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return result.get();
	}

	static DormeMexView newView() throws Exception {
		return onEdt(() -> new DormeMexView(DormeMexApp.getApplication()));
	}

	@SuppressWarnings("unchecked")
	static <T extends Component> T find(Container container, String name) {
		Component[] children = container instanceof JMenu ? ((JMenu) container).getMenuComponents()
				: container.getComponents();
		for (Component c : children) {
			if (name.equals(c.getName())) {
				return (T) c;
			}
			if (c instanceof Container) {
				T found = find((Container) c, name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static void type(Container container, String name, String text) throws Exception {
		onEdt(() -> {
			((JTextComponent) find(container, name)).setText(text);
			return null;
		});
	}

	static void check(Container container, String name, boolean selected) throws Exception {
		onEdt(() -> {
			((AbstractButton) find(container, name)).setSelected(selected);
			return null;
		});
	}

	static void selectTab(DormeMexView view, String panelName) throws Exception {
		onEdt(() -> {
			JTabbedPane tabs = find(view.getComponent(), "modeTabbedPane");
			tabs.setSelectedComponent(find(tabs, panelName));
			return null;
		});
	}

	/** Clicks and waits for what the click does; for a button that opens no dialog. */
	static void press(Container container, String name) throws Exception {
		onEdt(() -> {
			((AbstractButton) find(container, name)).doClick();
			return null;
		});
	}

	/** Clicks without waiting, so that a modal dialog the click opens doesn't hold the test. */
	static void click(AbstractButton button) {
		SwingUtilities.invokeLater(() -> button.doClick());
	}

	static void click(Container container, String name) {
		click((AbstractButton) find(container, name));
	}

	/** Waits for the next modal dialog to show. */
	static JDialog dialog() throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					return (JDialog) w;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog opened");
	}

	static void close(JDialog dialog) throws Exception {
		onEdt(() -> {
			dialog.dispose();
			return null;
		});
	}

	/** Closes the error box that shows next and returns its message. */
	static String errorBox() throws Exception {
		JDialog box = dialog();
		if (!(box instanceof DormeMexErrorMessageBox)) {
			throw new AssertionError("not the error box: " + box);
		}
		String message = ((JLabel) find(box, "errorMessage")).getText();
		close(box);
		return message;
	}

	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(50);
		}
	}

	/** Writes a program that records each command line it gets, an argument a line, in its log. */
	static File recorder(File folder, String name) throws Exception {
		File program = new File(folder, name);
		Files.writeString(program.toPath(), "#!/bin/sh\nprintf '%s\\n' \"$@\" '--' >> \"$0.log\"\n"
				+ "for a; do last=$a; done\n"
				+ "if [ -d \"$last\" ]; then : > \"$last/VideoFile.m2v\"; : > \"$last/AudioFile_80.ac3\"; fi\n");
		program.setExecutable(true);
		return program;
	}
}
