/*
 * Drives the main window through each way of making a job, as a user would. The setup types the
 * settings and a three-episode series and saves the settings. Each job test then picks a mode tab,
 * clicks Create job and runs the progress box with Go. The demux and remux programs are shell
 * scripts from Ui.recorder that append their arguments to a log, and calls() reads that log back
 * so the tests can compare exact command lines. The job-running tests then point the settings at a
 * missing demux program and check that a second run fails and saves nothing. The last two tests
 * check that bad entries give one error box listing every mistake, with no series folder made.
 */
package dormemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JTextArea;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each job entered in the main window as a user does, run with Go in the progress box, on
 * programs that record the command lines they get.
 */
public class JobsTest {
	/**
	 * JUnit deletes this folder after each test; it holds the recorder programs and the
	 * destination folder.
	 */
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	private DormeMexView view;
	private Container main;
	private File demux;
	private File remux;
	private File series;
	/**
	 * Log text of the last successful run, kept by runInProgressBox so a test can check lines
	 * printed after Go, such as the open-path error.
	 */
	private String jobLog;

	@Before
	public void enterSettingsAndSeries() throws Exception {
		// settings.xml is in the working directory and is shared by all tests, so it is deleted
		// here to stop settings saved by an earlier test from leaking in.
		new File("settings.xml").delete();
		File programs = temp.newFolder("my programs");
		// The recorder appends to "demux.log" next to itself, which is where calls(demux) looks.
		demux = Ui.recorder(programs, "demux");
		remux = Ui.recorder(programs, "remux");
		File destination = temp.newFolder("rips");
		// The folder the job is expected to create under the destination: series name "Show" with
		// series number 1 shown as "01".
		series = new File(destination, "Show Series 01");
		view = Ui.newView();
		main = view.getComponent();
		Ui.type(main, "applciationPathTextField", demux.getPath());
		Ui.type(main, "applciation2PathTextField", remux.getPath());
		Ui.type(main, "destBasePathTextField", destination.getPath());
		Ui.type(main, "dvdDriveTextField", "/media/my dvd");
		Ui.check(main, "createSummaryFileCheckBox", true);
		Ui.check(main, "remuxCheckBox", true);
		// Saved with press, which waits, because saving opens no dialog when the entries are
		// valid.
		Ui.press(main, "saveSettingsButton");
		Ui.type(main, "seriesNameTextField", "Show");
		Ui.type(main, "seriesNumberTextField", "1");
		Ui.type(main, "dvdNumberTextField", "2");
		Ui.type(main, "firstEpisodeNumberTextField", "1");
		// Episodes start at 1 and there are 3, so jobs have features 1 to 3 unless a test changes
		// these fields.
		Ui.type(main, "totalNumberOfEpisodesTextField", "3");
	}

	/** Runs the job shown in the progress box with Go and returns the summary shown before. */
	private String runInProgressBox(JDialog box) throws Exception {
		// Fails early if the dialog that opened is an error box instead of the progress box.
		assertTrue(box instanceof DormeMexJobProgressBox);
		JTextArea log = Ui.find(box, "logTextArea");
		AbstractButton close = Ui.find(box, "closeButton");
		// Read before Go, so this is the summary the box shows before the run; tests compare it
		// with the summary file and with a rerun.
		String summary = log.getText();
		Ui.click(box, "goButton");
		// Waits for both the finish line and an enabled Close button, so the job is over before
		// the recorder logs are read.
		Ui.waitFor(() -> log.getText().contains("Job finished!") && close.isEnabled());
		assertTrue(log.getText().contains("Job file saved!"));
		jobLog = log.getText();
		Ui.close(box);
		return summary;
	}

	/** Saves a demux program that isn't there, so that the next job can't start it. */
	private void loseTheDemuxProgram() throws Exception {
		// "gone" is never created in the programs folder, so starting it fails with "Cannot run
		// program".
		Ui.type(main, "applciationPathTextField", new File(demux.getParentFile(), "gone").getPath());
		Ui.press(main, "saveSettingsButton");
	}

	/** Runs the job in the progress box, which must show that it failed and save nothing. */
	private static void runFails(JDialog box) throws Exception {
		JTextArea log = Ui.find(box, "logTextArea");
		AbstractButton close = Ui.find(box, "closeButton");
		Ui.click(box, "goButton");
		Ui.waitFor(() -> log.getText().contains(" ...FAILED!!!\r\njava.io.IOException: Cannot run program")
				&& close.isEnabled());
		// The whole log is the assertion message, so a failure shows what the run printed.
		assertFalse(log.getText(), log.getText().contains("Job finished!") || log.getText().contains("saved!"));
		Ui.close(box);
	}

	private String createAndRunJob() throws Exception {
		Ui.click(main, "createJobButton");
		// click does not wait, because the progress box is modal; dialog() polls until the box
		// shows.
		return runInProgressBox(Ui.dialog());
	}

	/** The command lines that a recorder got, each the list of its arguments. */
	private static List<List<String>> calls(File program) throws Exception {
		List<List<String>> calls = new ArrayList<List<String>>();
		File log = new File(program.getPath() + ".log");
		// With no log, the program never ran and the list is empty.
		if (!log.exists()) {
			return calls;
		}
		List<String> call = new ArrayList<String>();
		// A call is its arguments one per line followed by "--"; for example, the lines a, b, --,
		// c, -- give [[a, b], [c]].
		for (String line : Files.readAllLines(log.toPath())) {
			if (line.equals("--")) {
				calls.add(call);
				call = new ArrayList<String>();
			} else {
				call.add(line);
			}
		}
		return calls;
	}

	/**
	 * For VTS "01" the IFO argument is "/media/my dvd\VIDEO_TS\VTS_01_0.IFO", with backslashes
	 * after the drive path; the last argument is the feature folder in the series folder.
	 */
	private List<String> demuxCall(String vts, String pgc, String feature) {
		return Arrays.asList("-m2v", "-pgc", pgc, "-nosub", "-nocellt", "-nolog",
				"/media/my dvd\\VIDEO_TS\\VTS_" + vts + "_0.IFO", new File(series, feature).getPath());
	}

	@Test
	public void vtsModeJobDemuxesAndRemuxesAFeatureFromEachVtsAndSavesItsFiles() throws Exception {
		Ui.selectTab(view, "vtsModePanel");
		Ui.type(main, "pgcNumberTextField", "1");
		Ui.type(main, "firstVtsTextField", "01");
		// File Archive is in the working directory and keeps jobs from earlier tests, so the
		// entries are counted first; the run must add exactly one.
		int archived = new File("File Archive").exists() ? new File("File Archive").list().length : 0;
		String summary = createAndRunJob();

		assertTrue(summary, summary.contains("Feature 1: VTS: 01 PGC: 1\r\nFeature 2: VTS: 02 PGC: 1\r\n"
				+ "Feature 3: VTS: 03 PGC: 1\r\n"));
		List<List<String>> demuxCalls = calls(demux);
		assertEquals(3, demuxCalls.size());
		assertEquals(demuxCall("01", "1", "Show S01e01"), demuxCalls.get(0));
		// First VTS 01 goes up by one for each feature, so the third feature uses VTS 03 and
		// folder "Show S01e03".
		assertEquals(demuxCall("03", "1", "Show S01e03"), demuxCalls.get(2));
		File feature = new File(series, "Show S01e03");
		// The recorder makes VideoFile.m2v and AudioFile_80.ac3 in its last argument when that
		// argument is a folder, so remux gets real inputs to join into the feature's .vob.
		assertEquals(Arrays.asList("-v", "0", "-f", "8", "-V", "-o", new File(feature, "Show S01e03.vob").getPath(),
				new File(feature, "VideoFile.m2v").getPath(), new File(feature, "AudioFile_80.ac3").getPath()),
				calls(remux).get(2));
		assertTrue(new File(series, "Show Series 1 - DVD 2.ddtool").isFile());
		assertEquals(archived + 1, new File("File Archive").list().length);
		String summaryFile = Files.readString(new File(series, "DDTool Summary - Show Series 1 - DVD 2.txt").toPath());
		// The summary file has the version header and the same summary the box showed.
		assertTrue(summaryFile.contains("DormeMex v1.0") && summaryFile.contains(summary));

		loseTheDemuxProgram();
		Ui.click(main, "createJobButton");
		runFails(Ui.dialog());
	}

	@Test
	public void pgcModeJobDemuxesARunOfPgcsInOneVts() throws Exception {
		Ui.selectTab(view, "pgcModePanel");
		// Episodes 5 and 6, with PGCs starting at 2, give PGCs 2 and 3 in VTS 01.
		Ui.type(main, "firstEpisodeNumberTextField", "5");
		Ui.type(main, "totalNumberOfEpisodesTextField", "2");
		Ui.type(main, "vtsNumberTextField", "01");
		Ui.type(main, "firstPgcTextField", "2");
		// The tests run without the stand-in for explorer.exe, so the series folder can't be opened.
		Ui.check(main, "openRipPathCheckBox", true);
		Ui.press(main, "saveSettingsButton");
		String summary = createAndRunJob();

		assertTrue(summary, summary.contains("Feature 5: VTS: 01 PGC: 2\r\nFeature 6: VTS: 01 PGC: 3\r\n"));
		assertEquals(Arrays.asList(demuxCall("01", "2", "Show S01e05"), demuxCall("01", "3", "Show S01e06")),
				calls(demux));
		// The open-path error is logged, yet runInProgressBox already saw "Job finished!" and "Job
		// file saved!", so this failure does not fail the job.
		assertTrue(jobLog, jobLog.contains("Opening path: " + series + "\r\n\r\nAn unexpected error has occured: "
				+ "java.io.IOException: Cannot run program \"explorer.exe\""));

		loseTheDemuxProgram();
		Ui.click(main, "createJobButton");
		runFails(Ui.dialog());
	}

	private void addRow(String episode, String vts, String pgc) throws Exception {
		Ui.type(main, "manualEpisodeTextField", episode);
		Ui.type(main, "manualVtsTextField", vts);
		Ui.type(main, "manualPgcTextField", pgc);
		Ui.press(main, "addFeatureButton");
	}

	@Test
	public void manualModeJobRunsTheRowsLeftAfterARemove() throws Exception {
		Ui.selectTab(view, "manualModePanel");
		addRow("1", "01", "1");
		addRow("2", "01", "2");
		addRow("3", "02", "1");
		JList rows = Ui.find(main, "featureList");
		// The selection is changed on the event thread, like every other Swing change here.
		Ui.onEdt(() -> {
			rows.setSelectedIndex(1);
			return null;
		});
		Ui.press(main, "removeFeatureButton");
		assertEquals(2, rows.getModel().getSize());
		// The remaining row keeps its label "3:", so rows are not renumbered after a remove.
		assertEquals("3: episode 3, VTS 02, PGC 1", rows.getModel().getElementAt(1));
		// Total is lowered to the two rows left, because manual mode needs exactly total rows.
		Ui.type(main, "totalNumberOfEpisodesTextField", "2");
		String summary = createAndRunJob();

		assertTrue(summary, summary.contains("Feature 1: VTS: 01 PGC: 1\r\nFeature 3: VTS: 02 PGC: 1\r\n\r\n"));
		// The second row is episode 3, so its folder is "Show S01e03", not e02.
		assertEquals(Arrays.asList(demuxCall("01", "1", "Show S01e01"), demuxCall("02", "1", "Show S01e03")),
				calls(demux));

		loseTheDemuxProgram();
		Ui.click(main, "createJobButton");
		runFails(Ui.dialog());
	}

	/** Chooses the file in File > Load job... and returns the folder that the chooser showed first. */
	private File loadJob(File file) throws Exception {
		Ui.click(view.getMenuBar(), "loadJobMenuItem");
		// The file chooser is the first component of the modal dialog's content pane.
		JFileChooser chooser = (JFileChooser) Ui.dialog().getContentPane().getComponent(0);
		// Read before approving, so it is the folder the chooser opened in.
		File shown = chooser.getCurrentDirectory();
		Ui.onEdt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
			return null;
		});
		return shown;
	}

	@Test
	public void aSavedJobLoadsFromTheArchiveAndRunsAgain() throws Exception {
		Ui.selectTab(view, "pgcModePanel");
		Ui.type(main, "vtsNumberTextField", "01");
		Ui.type(main, "firstPgcTextField", "1");
		String summary = createAndRunJob();
		List<List<String>> firstRun = calls(demux);
		assertEquals(3, firstRun.size());

		File savedJob = new File(series, "Show Series 1 - DVD 2.ddtool");
		// Canonical files let the relative "File Archive" match the chooser's absolute folder.
		assertEquals(new File("File Archive").getCanonicalFile(), loadJob(savedJob).getCanonicalFile());
		// Loading a job opens the progress box directly, with the same summary as the first run.
		assertEquals(summary, runInProgressBox(Ui.dialog()));
		// The log only grows, so after the rerun it holds the three first-run calls twice.
		List<List<String>> bothRuns = new ArrayList<List<String>>(firstRun);
		bothRuns.addAll(firstRun);
		assertEquals(bothRuns, calls(demux));

		loseTheDemuxProgram();
		// The recorder still exists at the path the job was saved with, so this failure means the
		// reloaded job uses the demux program from the current settings.
		loadJob(savedJob);
		runFails(Ui.dialog());

		// A .ddtool file holding plain text must give the error box, not a progress box.
		File notAJob = temp.newFile("notes.ddtool");
		Files.writeString(notAJob.toPath(), "just some text");
		loadJob(notAJob);
		assertTrue(Ui.errorBox().contains("could not be read as a job"));
	}

	@Test
	public void mistakesInTheEntriesAndSettingsAreListedTogetherAndNoJobIsMade() throws Exception {
		// Reset empties the demux program and destination, adding two settings mistakes to the
		// three entry mistakes.
		Ui.press(main, "resetSettingsButton");
		Ui.selectTab(view, "vtsModePanel");
		Ui.type(main, "seriesNameTextField", "");
		Ui.type(main, "seriesNumberTextField", "one");
		Ui.type(main, "pgcNumberTextField", "1");
		Ui.type(main, "firstVtsTextField", "x");
		Ui.click(main, "createJobButton");
		// All five mistakes are in one HTML label separated by <br>, the entries first and then
		// the settings.
		assertEquals("<html>Series name is empty<br>Series number is not a whole number<br>"
				+ "First VTS is not a whole number<br>The settings name no demux program<br>"
				+ "The settings name no destination folder</html>", Ui.errorBox());
		// No series folder means no job was made.
		assertFalse(series.exists());
	}

	@Test
	public void manualModeNeedsTotalRowsWithWholeEpisodeNumbers() throws Exception {
		Ui.selectTab(view, "manualModePanel");
		addRow("a", "01", "1");
		addRow("2", "", "1");
		Ui.click(main, "createJobButton");
		// Each row error names the row's position and label; an empty VTS shows as "VTS ". The
		// count check compares 2 rows with the total of 3 from setup.
		assertEquals("<html>Row 1: episode a, VTS 01, PGC 1: the episode is not a whole number<br>"
				+ "Row 2: episode 2, VTS , PGC 1: a field is empty<br>"
				+ "Manual mode needs 3 rows, and 2 are in the list</html>", Ui.errorBox());
		assertFalse(series.exists());
	}
}
