/*
 * Checks the settings round trip through settings.xml in the working directory. Saved values must
 * come back in a new main window and when the program starts, and reset must delete the file and
 * show the defaults. Bad input, a file that can't be written or a file that isn't XML must show
 * the error box. Each test deletes the file first, so no test depends on what another saved.
 */
package dormemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dormemex.settings.Settings;
import dormemex.settings.SettingsManager;

import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SettingsTest {
	/**
	 * Paired by index with the values array in the round-trip test.
	 */
	private static final String[] TEXT_FIELDS = { "applciationPathTextField", "applciation2PathTextField",
			"destBasePathTextField", "dvdDriveTextField", "seriesNumberPaddingTextField",
			"episodeNumberPaddingTextField", "destinationNamePatternTextField" };
	/**
	 * All are checked before saving, so a restored tick differs from the unchecked default that
	 * reset gives for remux.
	 */
	private static final String[] CHECK_BOXES = { "openRipPathCheckBox", "createSummaryFileCheckBox", "remuxCheckBox" };

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	/**
	 * Relative path, so it is the same settings.xml in the working directory that the program
	 * reads and writes.
	 */
	private final File settingsFile = new File("settings.xml");

	@Before
	public void noSettingsFile() {
		settingsFile.delete();
	}

	private static String text(Container container, String name) {
		return ((JTextField) Ui.find(container, name)).getText();
	}

	@Test
	public void theProgramStartsWithTheSavedSettingsInItsMainWindow() throws Exception {
		Settings settings = new Settings();
		settings.setDvdDrive("/media/dvd");
		// Written before main, so the program has a file to load at start.
		new SettingsManager().saveSettings(settings);
		DormeMexApp.main(new String[0]);
		// main shows its frame later, so this polls until a showing frame named "mainFrame"
		// exists.
		Ui.waitFor(() -> {
			for (Frame frame : Frame.getFrames()) {
				if (frame.isShowing() && "mainFrame".equals(frame.getName())) {
					return true;
				}
			}
			return false;
		});
		Container main = DormeMexApp.getApplication().getMainView().getComponent();
		assertEquals("/media/dvd", text(main, "dvdDriveTextField"));
		assertEquals("Create job", ((AbstractButton) Ui.find(main, "createJobButton")).getText());
	}

	@Test
	public void savedSettingsAreBackAfterARestartAndResetShowsTheDefaults() throws Exception {
		String[] values = { temp.newFile("demux").getPath(), temp.newFile("remux").getPath(),
				temp.newFolder("rips").getPath(), "/media/dvd", "3", "4", "{seriesName} {featureNumber}" };
		Container view = Ui.newView().getComponent();
		for (int i = 0; i < TEXT_FIELDS.length; i++) {
			Ui.type(view, TEXT_FIELDS[i], values[i]);
		}
		for (String name : CHECK_BOXES) {
			Ui.check(view, name, true);
		}
		Ui.press(view, "saveSettingsButton");
		assertTrue(settingsFile.isFile());

		// A second view loads the file again, playing the part of a restart.
		Container restarted = Ui.newView().getComponent();
		for (int i = 0; i < TEXT_FIELDS.length; i++) {
			assertEquals(values[i], text(restarted, TEXT_FIELDS[i]));
		}
		for (String name : CHECK_BOXES) {
			assertTrue(name, ((AbstractButton) Ui.find(restarted, name)).isSelected());
		}

		Ui.press(restarted, "resetSettingsButton");
		assertFalse(settingsFile.exists());
		Settings defaults = new Settings();
		assertEquals("", text(restarted, "applciationPathTextField"));
		// Both padding fields default to "2".
		assertEquals("2", text(restarted, "seriesNumberPaddingTextField"));
		assertEquals(defaults.getDestinationNamePattern(), text(restarted, "destinationNamePatternTextField"));
		assertFalse(((AbstractButton) Ui.find(restarted, "remuxCheckBox")).isSelected());
	}

	@Test
	public void aPaddingThatIsNotAWholeNumberOrAFailedSaveIsShownInTheErrorBox() throws Exception {
		Container view = Ui.newView().getComponent();
		Ui.type(view, "seriesNumberPaddingTextField", "x");
		// click does not wait, because the error box is modal; errorBox() finds it.
		Ui.click(view, "saveSettingsButton");
		assertTrue(Ui.errorBox().contains("Series number padding is not a whole number"));
		// An invalid padding stops the save before anything is written.
		assertFalse(settingsFile.exists());

		Ui.type(view, "seriesNumberPaddingTextField", "2");
		// A folder named settings.xml makes the write fail, so the saving error shows.
		settingsFile.mkdir();
		Ui.click(view, "saveSettingsButton");
		assertTrue(Ui.errorBox().contains("error whilst saving settings"));
	}

	@Test
	public void aSettingsFileThatIsNotXmlGivesTheErrorBoxAndTheDefaults() throws Exception {
		Files.writeString(settingsFile.toPath(), "not XML");
		AtomicReference<DormeMexView> view = new AtomicReference<DormeMexView>();
		// invokeLater, not onEdt: the load error box opens modally while the view is being built
		// and would block invokeAndWait, so the view is only set after errorBox() closes the box.
		SwingUtilities.invokeLater(() -> view.set(new DormeMexView(DormeMexApp.getApplication())));
		assertTrue(Ui.errorBox().contains("error whilst loading settings"));
		Ui.waitFor(() -> view.get() != null);
		// After the failed load, the fields show the defaults.
		assertEquals("2", text(view.get().getComponent(), "episodeNumberPaddingTextField"));
		assertEquals("", text(view.get().getComponent(), "dvdDriveTextField"));
	}
}
