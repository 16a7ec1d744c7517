/*
 * Collects the entries for a job in a main window, checks them, and hands a job built from them to
 * the progress dialog. The selected tab decides which job type createJob builds. The settings
 * field is filled from SettingsManager at construction, copied onto the settings tab by
 * showSettings, and copied back and written by saveSettings; jobs read that field, so edits on the
 * settings tab reach a job only after a save. Manual-mode rows are kept twice, as
 * ManualModeFeature objects and as display strings, at matching indices. Error messages go through
 * showErrors, and dialogs go through showDialog.
 */
package dormemex;

import dormemex.jobtypes.BasicJob;
import dormemex.jobtypes.LoadedJob;
import dormemex.jobtypes.ManualModeJob;
import dormemex.jobtypes.PGCModeJob;
import dormemex.jobtypes.SaveableJob;
import dormemex.jobtypes.VTSModeJob;
import dormemex.jobtypes.features.ManualModeFeature;
import dormemex.jobtypes.features.ManualModeFeatureList;
import dormemex.settings.Settings;
import dormemex.settings.SettingsManager;

import java.awt.Component;
import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.ActionMap;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main window: the entries every job shares, one tab per job mode, the settings tab, and the
 * menus to load a saved job and to check for updates.
 */
public class DormeMexView extends FrameView {
	/**
	 * Settings handed to every job and to the progress box. The constructor replaces it with the
	 * stored settings, resetSettings replaces it with fresh defaults, and saveSettings changes it
	 * in place.
	 */
	private Settings settings = new Settings();
	/**
	 * Features of the manual mode in the order the user added them. The whole list goes to
	 * ManualModeJob, and index i here matches row i of featureListModel.
	 */
	private ManualModeFeatureList manualModeFeatureList = new ManualModeFeatureList();
	/**
	 * Display strings behind featureList, one for each feature in manualModeFeatureList, built
	 * from the featureRow.text resource.
	 */
	private DefaultListModel featureListModel = new DefaultListModel();
	/**
	 * Id given to the next added feature. It only ever increases, so removed ids are not reused:
	 * after adding ids 1, 2 and 3 and removing 2, the next feature still gets 4.
	 */
	private int nextFeatureId = 1;

	public DormeMexView(SingleFrameApplication app) {
		super(app);
		// Must run before showSettings, which writes into text fields that only exist once
		// initComponents has created them.
		initComponents();
		try {
			settings = new SettingsManager().loadSettings();
		} catch (IOException ex) {
			// The defaults of the new Settings stay.
			showErrors(ex.getMessage());
		}
		// Runs whether or not loading failed, so the settings tab shows either the stored values
		// or the defaults.
		showSettings();
	}

	/**
	 * Copies each setting into its entry on the settings tab, mirroring the copy back in
	 * saveSettings. A new setting needs a line in both methods. Paths are shown through
	 * File.getPath and paddings as decimal text, so a padding of 2 shows "2".
	 */
	private void showSettings() {
		applciationPathTextField.setText(settings.getApplciationPath().getPath());
		applciation2PathTextField.setText(settings.getApplciation2Path().getPath());
		destBasePathTextField.setText(settings.getDestBasePath().getPath());
		dvdDriveTextField.setText(settings.getDvdDrive());
		seriesNumberPaddingTextField.setText(String.valueOf(settings.getSeriesNumberPadding()));
		episodeNumberPaddingTextField.setText(String.valueOf(settings.getEpisodeNumberPadding()));
		destinationNamePatternTextField.setText(settings.getDestinationNamePattern());
		openRipPathCheckBox.setSelected(settings.isOpenRipPath());
		createSummaryFileCheckBox.setSelected(settings.isCreateSummaryFile());
		remuxCheckBox.setSelected(settings.isRemux());
	}

	/**
	 * Checks the two padding entries, then copies every entry into the settings field and writes
	 * it through SettingsManager. A failed check shows the messages and leaves the settings field
	 * untouched.
	 */
	@Action
	public void saveSettings() {
		StringBuffer errors = new StringBuffer();
		checkEntry(errors, seriesNumberPaddingLabel, seriesNumberPaddingTextField, true);
		checkEntry(errors, episodeNumberPaddingLabel, episodeNumberPaddingTextField, true);
		// Returning here keeps Integer.parseInt below from throwing, because checkEntry has
		// already confirmed that both padding texts parse.
		if (errors.length() > 0) {
			showErrors(errors.toString());
			return;
		}
		// Path, drive and pattern entries are taken as typed, without checks. createJob is where
		// an empty demux program or destination path is reported.
		settings.setApplciationPath(new File(applciationPathTextField.getText()));
		settings.setApplciation2Path(new File(applciation2PathTextField.getText()));
		settings.setDestBasePath(new File(destBasePathTextField.getText()));
		settings.setDvdDrive(dvdDriveTextField.getText());
		settings.setSeriesNumberPadding(Integer.parseInt(seriesNumberPaddingTextField.getText()));
		settings.setEpisodeNumberPadding(Integer.parseInt(episodeNumberPaddingTextField.getText()));
		settings.setDestinationNamePattern(destinationNamePatternTextField.getText());
		settings.setOpenRipPath(openRipPathCheckBox.isSelected());
		settings.setCreateSummaryFile(createSummaryFileCheckBox.isSelected());
		settings.setRemux(remuxCheckBox.isSelected());
		// The field already holds the new values, so if writing fails, jobs made in this session
		// still use them while the stored file keeps the old ones.
		try {
			new SettingsManager().saveSettings(settings);
		} catch (IOException ex) {
			showErrors(ex.getMessage());
		}
	}

	/**
	 * Deletes the stored settings file, replaces the field with fresh defaults and redraws the
	 * settings tab. Unsaved entries on the tab are overwritten, and jobs use the defaults straight
	 * away because createJob reads the field.
	 */
	@Action
	public void resetSettings() {
		new SettingsManager().deleteSettingsFile();
		settings = new Settings();
		showSettings();
	}

	/**
	 * Appends a feature made from the three manual entries without checking them; createJob checks
	 * the rows later. The feature and its display string are added at the same index of their
	 * lists, which removeFeature and the row messages in createJob rely on. The row text fills
	 * featureRow.text with the id, episode, vts and pgc values, in that order.
	 */
	@Action
	public void addFeature() {
		// Post-increment: the feature takes the current id and the counter moves on, so the first
		// feature is 1 and the second is 2.
		ManualModeFeature feature = new ManualModeFeature(nextFeatureId++, manualEpisodeTextField.getText(),
				manualVtsTextField.getText(), manualPgcTextField.getText());
		manualModeFeatureList.getList().add(feature);
		featureListModel.addElement(getResourceMap().getString("featureRow.text", feature.getId(),
				feature.getEpisodeNumber(), feature.getVtsNumber(), feature.getPgcNumber()));
	}

	@Action
	public void removeFeature() {
		// The shown rows and the feature list are kept in the same order.
		int index = featureList.getSelectedIndex();
		// getSelectedIndex gives -1 when no row is selected, and then nothing is removed. Single
		// selection mode means one index covers the whole selection.
		if (index >= 0) {
			// Removing the same index from both lists keeps them aligned for later removals and
			// for the row messages in createJob.
			manualModeFeatureList.getList().remove(index);
			featureListModel.remove(index);
		}
	}

	/**
	 * Lists every mistake in the entries of the selected mode in the error box, or makes the job
	 * and shows it in the progress box.
	 */
	@Action
	public void createJob() {
		ResourceMap resourceMap = getResourceMap();
		StringBuffer errors = new StringBuffer();
		// Series name and DVD number only need text; series number, first episode and total must
		// also parse as int. Every check appends rather than returning, so the user sees all
		// mistakes at once.
		checkEntry(errors, seriesNameLabel, seriesNameTextField, false);
		checkEntry(errors, seriesNumberLabel, seriesNumberTextField, true);
		checkEntry(errors, dvdNumberLabel, dvdNumberTextField, false);
		checkEntry(errors, firstEpisodeNumberLabel, firstEpisodeNumberTextField, true);
		checkEntry(errors, totalNumberOfEpisodesLabel, totalNumberOfEpisodesTextField, true);
		// Read once and used both for the manual row-count check and as the total for every job
		// constructor.
		String total = totalNumberOfEpisodesTextField.getText();
		// The mode is found by comparing the selected component with the panels. The settings
		// panel is also a tab here, so having it selected falls through to the noMode message.
		Component mode = modeTabbedPane.getSelectedComponent();
		// Each mode checks only the entries on its own tab; entries left on the other mode tabs
		// are ignored.
		if (mode == vtsModePanel) {
			checkEntry(errors, pgcNumberLabel, pgcNumberTextField, false);
			checkEntry(errors, firstVtsLabel, firstVtsTextField, true);
		} else if (mode == pgcModePanel) {
			checkEntry(errors, vtsNumberLabel, vtsNumberTextField, false);
			checkEntry(errors, firstPgcLabel, firstPgcTextField, true);
		} else if (mode == manualModePanel) {
			// Each row gets at most one message. A row with any empty field gets rowFieldEmpty;
			// otherwise a row whose episode number does not parse gets rowNotWholeNumber. VTS and
			// PGC values are only checked for text. The message quotes the row as shown, through
			// the matching index in featureListModel.
			ArrayList rows = manualModeFeatureList.getList();
			for (int i = 0; i < rows.size(); i++) {
				ManualModeFeature row = (ManualModeFeature) rows.get(i);
				if (row.getEpisodeNumber().length() == 0 || row.getVtsNumber().length() == 0
						|| row.getPgcNumber().length() == 0) {
					errors.append(resourceMap.getString("rowFieldEmpty.message", featureListModel.get(i)) + "\n");
				} else if (!isWholeNumber(row.getEpisodeNumber())) {
					errors.append(resourceMap.getString("rowNotWholeNumber.message", featureListModel.get(i)) + "\n");
				}
			}
			// Runs only when the total parses, because a bad total was already reported above and
			// parseInt would throw. With total "5" and 3 rows, tooFewRows is filled with 5 and 3.
			// With 5 or more rows the check passes, so extra rows do not raise an error.
			if (isWholeNumber(total) && rows.size() < Integer.parseInt(total)) {
				errors.append(resourceMap.getString("tooFewRows.message", total, rows.size()) + "\n");
			}
		} else {
			errors.append(resourceMap.getString("noMode.message") + "\n");
		}
		// These checks read the settings field, so a path typed on the settings tab but not yet
		// saved still counts as missing.
		if (settings.getApplciationPath().getPath().length() == 0) {
			errors.append(resourceMap.getString("noDemuxProgram.message") + "\n");
		}
		if (settings.getDestBasePath().getPath().length() == 0) {
			errors.append(resourceMap.getString("noDestination.message") + "\n");
		}
		if (errors.length() > 0) {
			showErrors(errors.toString());
			return;
		}

		// The same panel test is repeated. The final else can only be the manual tab, because any
		// other selection added noMode above and returned.
		BasicJob job;
		if (mode == vtsModePanel) {
			job = new VTSModeJob(settings, seriesNameTextField.getText(), seriesNumberTextField.getText(),
					dvdNumberTextField.getText(), firstEpisodeNumberTextField.getText(), total,
					pgcNumberTextField.getText(), firstVtsTextField.getText());
		} else if (mode == pgcModePanel) {
			job = new PGCModeJob(settings, seriesNameTextField.getText(), seriesNumberTextField.getText(),
					dvdNumberTextField.getText(), firstEpisodeNumberTextField.getText(), total,
					vtsNumberTextField.getText(), firstPgcTextField.getText());
		} else {
			// The feature list field itself is passed here, not a copy made by this method.
			job = new ManualModeJob(settings, seriesNameTextField.getText(), seriesNumberTextField.getText(),
					dvdNumberTextField.getText(), firstEpisodeNumberTextField.getText(), total,
					manualModeFeatureList);
		}
		// The progress box gets the job together with the current settings field.
		showDialog(new DormeMexJobProgressBox(getFrame(), job, settings));
	}

	/**
	 * Opens a saved .ddtool job file and shows it in the progress box, ready to run again.
	 */
	@Action
	public void loadJob() {
		JFileChooser chooser = new JFileChooser();
		// Only .ddtool files are listed beside the directories, and the filter's description comes
		// from the jobFileFilter.text resource.
		chooser.setFileFilter(new FileNameExtensionFilter(getResourceMap().getString("jobFileFilter.text"), "ddtool"));
		// A relative path, resolved against the working directory. The chooser starts there only
		// if that directory exists; otherwise it keeps its default start directory.
		File archive = new File("File Archive");
		if (archive.isDirectory()) {
			chooser.setCurrentDirectory(archive);
		}
		// Cancelling or closing the chooser returns quietly, without an error box.
		if (chooser.showOpenDialog(getFrame()) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		try {
			// XMLDecoder reads a JavaBeans XML stream, and readObject returns the first object in
			// it, which must be a SaveableJob.
			XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(new FileInputStream(chooser.getSelectedFile())));
			SaveableJob saveableJob;
			try {
				saveableJob = (SaveableJob) decoder.readObject();
			} finally {
				// Runs even when readObject or the cast throws, so the file is closed before the
				// catch below reports the failure.
				decoder.close();
			}
			// The loaded job is paired with the settings field as it is now, and both go to the
			// progress box.
			showDialog(new DormeMexJobProgressBox(getFrame(), new LoadedJob(settings, saveableJob), settings));
		} catch (Exception ex) {
			// Any exception from opening, decoding, casting or building the dialog ends here as a
			// single message naming the chosen file; the exception's own text is not shown.
			showErrors(getResourceMap().getString("loadJobFailed.message", chooser.getSelectedFile()));
		}
	}

	/**
	 * Reads the newest version from updateUrl and compares it with this one.
	 */
	@Action
	public void checkForUpdates() {
		ResourceMap resourceMap = getResourceMap();
		// The address comes from the resource map, so it can be changed without touching this
		// code.
		String updateUrl = resourceMap.getString("updateUrl");
		String version = null;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(new URL(updateUrl).openStream()));
			// Only the first line is read; it is taken to hold the newest version string.
			version = in.readLine();
			in.close();
		} catch (IOException ex) {
		}
		// An IOException leaves version null, and readLine also gives null for an empty response.
		// A blank first line counts the same way, and each of these cases gives updateCheckFailed
		// with the address.
		if (version == null || version.trim().length() == 0) {
			showErrors(resourceMap.getString("updateCheckFailed.message", updateUrl));
			return;
		}
		version = version.trim();
		// Only equality is tested, after trimming: "1.3" against "1.2" counts as an update, and
		// "1.2 " with a trailing space matches "1.2".
		boolean updateAvailable = !version.equals(resourceMap.getString("Application.version"));
		String message = resourceMap.getString(updateAvailable ? "newVersion.message" : "newestVersion.message");
		// The dialog receives the flag, the chosen message, the remote version and the homepage
		// resource.
		showDialog(new DormeMexUpdateMessageBox(getFrame(), updateAvailable, message, version,
				resourceMap.getString("Application.homepage")));
	}

	/**
	 * Appends at most one message for a field, with emptiness tested first, and names the field
	 * through its label text. With wholeNumber true, "" gives emptyField and "abc" gives
	 * notWholeNumber; with wholeNumber false, "abc" passes. A single space counts as text, not as
	 * empty.
	 */
	private void checkEntry(StringBuffer errors, JLabel label, JTextField field, boolean wholeNumber) {
		if (field.getText().length() == 0) {
			errors.append(getResourceMap().getString("emptyField.message", label.getText()) + "\n");
		} else if (wholeNumber && !isWholeNumber(field.getText())) {
			errors.append(getResourceMap().getString("notWholeNumber.message", label.getText()) + "\n");
		}
	}

	/**
	 * True when Integer.parseInt accepts the text: "0" and "-3" pass, while "3.5", " 3" with a
	 * leading space, "" and "3000000000" (beyond int) fail.
	 */
	private boolean isWholeNumber(String text) {
		try {
			Integer.parseInt(text);
			return true;
		} catch (NumberFormatException ex) {
			return false;
		}
	}

	/**
	 * Shows the lines of errors, one a line, in the error box.
	 */
	private void showErrors(String errors) {
		// Each message ends in a newline, and the trim drops the last one so no trailing break
		// appears: "a\nb\n" becomes "<html>a<br>b</html>", one message per line in the label.
		showDialog(new DormeMexErrorMessageBox(getFrame(), "<html>" + errors.trim().replace("\n", "<br>") + "</html>"));
	}

	private void showDialog(JDialog dialog) {
		// Centres the dialog over the main frame before the application shows it.
		dialog.setLocationRelativeTo(getFrame());
		DormeMexApp.getApplication().show(dialog);
	}

	// <editor-fold defaultstate="collapsed"
	// desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		mainPanel = new JPanel();
		seriesNameLabel = new JLabel();
		seriesNameTextField = new JTextField();
		seriesNumberLabel = new JLabel();
		seriesNumberTextField = new JTextField();
		dvdNumberLabel = new JLabel();
		dvdNumberTextField = new JTextField();
		firstEpisodeNumberLabel = new JLabel();
		firstEpisodeNumberTextField = new JTextField();
		totalNumberOfEpisodesLabel = new JLabel();
		totalNumberOfEpisodesTextField = new JTextField();
		modeTabbedPane = new JTabbedPane();
		vtsModePanel = new JPanel();
		pgcNumberLabel = new JLabel();
		pgcNumberTextField = new JTextField();
		firstVtsLabel = new JLabel();
		firstVtsTextField = new JTextField();
		pgcModePanel = new JPanel();
		vtsNumberLabel = new JLabel();
		vtsNumberTextField = new JTextField();
		firstPgcLabel = new JLabel();
		firstPgcTextField = new JTextField();
		manualModePanel = new JPanel();
		manualEpisodeLabel = new JLabel();
		manualEpisodeTextField = new JTextField();
		manualVtsLabel = new JLabel();
		manualVtsTextField = new JTextField();
		manualPgcLabel = new JLabel();
		manualPgcTextField = new JTextField();
		addFeatureButton = new JButton();
		featureScrollPane = new JScrollPane();
		featureList = new JList();
		removeFeatureButton = new JButton();
		settingsPanel = new JPanel();
		applciationPathLabel = new JLabel();
		applciationPathTextField = new JTextField();
		applciation2PathLabel = new JLabel();
		applciation2PathTextField = new JTextField();
		destBasePathLabel = new JLabel();
		destBasePathTextField = new JTextField();
		dvdDriveLabel = new JLabel();
		dvdDriveTextField = new JTextField();
		seriesNumberPaddingLabel = new JLabel();
		seriesNumberPaddingTextField = new JTextField();
		episodeNumberPaddingLabel = new JLabel();
		episodeNumberPaddingTextField = new JTextField();
		destinationNamePatternLabel = new JLabel();
		destinationNamePatternTextField = new JTextField();
		openRipPathCheckBox = new JCheckBox();
		createSummaryFileCheckBox = new JCheckBox();
		remuxCheckBox = new JCheckBox();
		saveSettingsButton = new JButton();
		resetSettingsButton = new JButton();
		createJobButton = new JButton();
		menuBar = new JMenuBar();
		fileMenu = new JMenu();
		loadJobMenuItem = new JMenuItem();
		exitMenuItem = new JMenuItem();
		helpMenu = new JMenu();
		checkForUpdatesMenuItem = new JMenuItem();

		// Every label, tab title, button and menu text below is looked up in this resource map by
		// key.
		ResourceMap resourceMap = Application.getInstance(DormeMexApp.class).getContext().getResourceMap(
				DormeMexView.class);
		// The action map for this instance binds names such as "createJob" to the @Action methods
		// of this object, so renaming a method breaks its binding here.
		ActionMap actionMap = Application.getInstance(DormeMexApp.class).getContext().getActionMap(
				DormeMexView.class, this);

		mainPanel.setName("mainPanel");

		seriesNameLabel.setText(resourceMap.getString("seriesNameLabel.text"));
		seriesNameLabel.setName("seriesNameLabel");
		seriesNameTextField.setName("seriesNameTextField");
		seriesNumberLabel.setText(resourceMap.getString("seriesNumberLabel.text"));
		seriesNumberLabel.setName("seriesNumberLabel");
		seriesNumberTextField.setName("seriesNumberTextField");
		dvdNumberLabel.setText(resourceMap.getString("dvdNumberLabel.text"));
		dvdNumberLabel.setName("dvdNumberLabel");
		dvdNumberTextField.setName("dvdNumberTextField");
		firstEpisodeNumberLabel.setText(resourceMap.getString("firstEpisodeNumberLabel.text"));
		firstEpisodeNumberLabel.setName("firstEpisodeNumberLabel");
		firstEpisodeNumberTextField.setName("firstEpisodeNumberTextField");
		totalNumberOfEpisodesLabel.setText(resourceMap.getString("totalNumberOfEpisodesLabel.text"));
		totalNumberOfEpisodesLabel.setName("totalNumberOfEpisodesLabel");
		totalNumberOfEpisodesTextField.setName("totalNumberOfEpisodesTextField");

		modeTabbedPane.setName("modeTabbedPane");

		vtsModePanel.setName("vtsModePanel");
		pgcNumberLabel.setText(resourceMap.getString("pgcNumberLabel.text"));
		pgcNumberLabel.setName("pgcNumberLabel");
		pgcNumberTextField.setName("pgcNumberTextField");
		firstVtsLabel.setText(resourceMap.getString("firstVtsLabel.text"));
		firstVtsLabel.setName("firstVtsLabel");
		firstVtsTextField.setName("firstVtsTextField");

		// Labels share one column and fields a second column fixed at 60 pixels. The trailing
		// container gap can grow without limit, so extra width goes there rather than into the
		// fields.
		GroupLayout vtsModePanelLayout = new GroupLayout(vtsModePanel);
		vtsModePanel.setLayout(vtsModePanelLayout);
		vtsModePanelLayout.setHorizontalGroup(vtsModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(vtsModePanelLayout.createSequentialGroup()
		.addContainerGap()
		.addGroup(vtsModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addComponent(pgcNumberLabel)
		.addComponent(firstVtsLabel))
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addGroup(vtsModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addComponent(pgcNumberTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
		.addComponent(firstVtsTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
		.addContainerGap(-1, Short.MAX_VALUE))
		);
		// Each label sits on its field's baseline, and spare height goes to the bottom gap.
		vtsModePanelLayout.setVerticalGroup(vtsModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(vtsModePanelLayout.createSequentialGroup()
		.addContainerGap()
		.addGroup(vtsModePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		.addComponent(pgcNumberLabel)
		.addComponent(pgcNumberTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addGroup(vtsModePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		.addComponent(firstVtsLabel)
		.addComponent(firstVtsTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		.addContainerGap(-1, Short.MAX_VALUE))
		);

		// Tabs are added in the order VTS, PGC, manual, settings; the first tab added becomes the
		// selected one, so a fresh window starts in VTS mode.
		modeTabbedPane.addTab(resourceMap.getString("vtsModePanel.TabConstraints.tabTitle"), vtsModePanel);

		pgcModePanel.setName("pgcModePanel");
		vtsNumberLabel.setText(resourceMap.getString("vtsNumberLabel.text"));
		vtsNumberLabel.setName("vtsNumberLabel");
		vtsNumberTextField.setName("vtsNumberTextField");
		firstPgcLabel.setText(resourceMap.getString("firstPgcLabel.text"));
		firstPgcLabel.setName("firstPgcLabel");
		firstPgcTextField.setName("firstPgcTextField");

		GroupLayout pgcModePanelLayout = new GroupLayout(pgcModePanel);
		pgcModePanel.setLayout(pgcModePanelLayout);
		pgcModePanelLayout.setHorizontalGroup(pgcModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(pgcModePanelLayout.createSequentialGroup()
		.addContainerGap()
		.addGroup(pgcModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addComponent(vtsNumberLabel)
		.addComponent(firstPgcLabel))
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addGroup(pgcModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addComponent(vtsNumberTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
		.addComponent(firstPgcTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
		.addContainerGap(-1, Short.MAX_VALUE))
		);
		pgcModePanelLayout.setVerticalGroup(pgcModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(pgcModePanelLayout.createSequentialGroup()
		.addContainerGap()
		.addGroup(pgcModePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		.addComponent(vtsNumberLabel)
		.addComponent(vtsNumberTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addGroup(pgcModePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		.addComponent(firstPgcLabel)
		.addComponent(firstPgcTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		.addContainerGap(-1, Short.MAX_VALUE))
		);

		modeTabbedPane.addTab(resourceMap.getString("pgcModePanel.TabConstraints.tabTitle"), pgcModePanel);

		manualModePanel.setName("manualModePanel");
		manualEpisodeLabel.setText(resourceMap.getString("manualEpisodeLabel.text"));
		manualEpisodeLabel.setName("manualEpisodeLabel");
		manualEpisodeTextField.setName("manualEpisodeTextField");
		manualVtsLabel.setText(resourceMap.getString("manualVtsLabel.text"));
		manualVtsLabel.setName("manualVtsLabel");
		manualVtsTextField.setName("manualVtsTextField");
		manualPgcLabel.setText(resourceMap.getString("manualPgcLabel.text"));
		manualPgcLabel.setName("manualPgcLabel");
		manualPgcTextField.setName("manualPgcTextField");

		// setText after setAction replaces the text the action would otherwise put on the button.
		// The same holds for each button and menu item below.
		addFeatureButton.setAction(actionMap.get("addFeature"));
		addFeatureButton.setText(resourceMap.getString("addFeatureButton.text"));
		addFeatureButton.setToolTipText(resourceMap.getString("addFeatureButton.toolTipText"));
		addFeatureButton.setName("addFeatureButton");

		featureScrollPane.setName("featureScrollPane");
		// The list shows featureListModel directly, so adds and removes in that model appear at
		// once.
		featureList.setModel(featureListModel);
		// One selected row at most, which matches the single index removeFeature uses.
		featureList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		featureList.setName("featureList");
		featureScrollPane.setViewportView(featureList);

		removeFeatureButton.setAction(actionMap.get("removeFeature"));
		removeFeatureButton.setText(resourceMap.getString("removeFeatureButton.text"));
		removeFeatureButton.setToolTipText(resourceMap.getString("removeFeatureButton.toolTipText"));
		removeFeatureButton.setName("removeFeatureButton");

		GroupLayout manualModePanelLayout = new GroupLayout(manualModePanel);
		manualModePanel.setLayout(manualModePanelLayout);
		// The three entries and the add button form one row, the feature list below them stretches
		// in both directions, and the remove button sits at the trailing edge.
		manualModePanelLayout.setHorizontalGroup(manualModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(manualModePanelLayout.createSequentialGroup()
		.addContainerGap()
		.addGroup(manualModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(manualModePanelLayout.createSequentialGroup()
		.addComponent(manualEpisodeLabel)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(manualEpisodeTextField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
		.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
		.addComponent(manualVtsLabel)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(manualVtsTextField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
		.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
		.addComponent(manualPgcLabel)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(manualPgcTextField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
		.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
		.addComponent(addFeatureButton))
		.addComponent(featureScrollPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
		.addComponent(removeFeatureButton, GroupLayout.Alignment.TRAILING))
		.addContainerGap())
		);
		manualModePanelLayout.setVerticalGroup(manualModePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(manualModePanelLayout.createSequentialGroup()
		.addContainerGap()
		.addGroup(manualModePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		.addComponent(manualEpisodeLabel)
		.addComponent(manualEpisodeTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		.addComponent(manualVtsLabel)
		.addComponent(manualVtsTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		.addComponent(manualPgcLabel)
		.addComponent(manualPgcTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		.addComponent(addFeatureButton))
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(featureScrollPane, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(removeFeatureButton)
		.addContainerGap())
		);

		modeTabbedPane.addTab(resourceMap.getString("manualModePanel.TabConstraints.tabTitle"), manualModePanel);

		settingsPanel.setName("settingsPanel");
		applciationPathLabel.setText(resourceMap.getString("applciationPathLabel.text"));
		applciationPathLabel.setName("applciationPathLabel");
		applciationPathTextField.setName("applciationPathTextField");
		applciation2PathLabel.setText(resourceMap.getString("applciation2PathLabel.text"));
		applciation2PathLabel.setName("applciation2PathLabel");
		applciation2PathTextField.setName("applciation2PathTextField");
		destBasePathLabel.setText(resourceMap.getString("destBasePathLabel.text"));
		destBasePathLabel.setName("destBasePathLabel");
		destBasePathTextField.setName("destBasePathTextField");
		dvdDriveLabel.setText(resourceMap.getString("dvdDriveLabel.text"));
		dvdDriveLabel.setName("dvdDriveLabel");
		dvdDriveTextField.setName("dvdDriveTextField");
		seriesNumberPaddingLabel.setText(resourceMap.getString("seriesNumberPaddingLabel.text"));
		seriesNumberPaddingLabel.setName("seriesNumberPaddingLabel");
		seriesNumberPaddingTextField.setName("seriesNumberPaddingTextField");
		episodeNumberPaddingLabel.setText(resourceMap.getString("episodeNumberPaddingLabel.text"));
		episodeNumberPaddingLabel.setName("episodeNumberPaddingLabel");
		episodeNumberPaddingTextField.setName("episodeNumberPaddingTextField");
		destinationNamePatternLabel.setText(resourceMap.getString("destinationNamePatternLabel.text"));
		destinationNamePatternLabel.setName("destinationNamePatternLabel");
		destinationNamePatternTextField.setName("destinationNamePatternTextField");
		openRipPathCheckBox.setText(resourceMap.getString("openRipPathCheckBox.text"));
		openRipPathCheckBox.setName("openRipPathCheckBox");
		createSummaryFileCheckBox.setText(resourceMap.getString("createSummaryFileCheckBox.text"));
		createSummaryFileCheckBox.setName("createSummaryFileCheckBox");
		remuxCheckBox.setText(resourceMap.getString("remuxCheckBox.text"));
		remuxCheckBox.setName("remuxCheckBox");

		saveSettingsButton.setAction(actionMap.get("saveSettings"));
		saveSettingsButton.setText(resourceMap.getString("saveSettingsButton.text"));
		saveSettingsButton.setToolTipText(resourceMap.getString("saveSettingsButton.toolTipText"));
		saveSettingsButton.setName("saveSettingsButton");

		resetSettingsButton.setAction(actionMap.get("resetSettings"));
		resetSettingsButton.setText(resourceMap.getString("resetSettingsButton.text"));
		resetSettingsButton.setToolTipText(resourceMap.getString("resetSettingsButton.toolTipText"));
		resetSettingsButton.setName("resetSettingsButton");

		GroupLayout settingsPanelLayout = new GroupLayout(settingsPanel);
		settingsPanel.setLayout(settingsPanelLayout);
		// Path, drive and pattern fields stretch with the window, while the two padding fields
		// stay 50 pixels wide; the check boxes and the button row sit below the field columns.
		settingsPanelLayout.setHorizontalGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(settingsPanelLayout.createSequentialGroup()
		.addContainerGap()
		.addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(settingsPanelLayout.createSequentialGroup()
		.addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addComponent(applciationPathLabel)
		.addComponent(applciation2PathLabel)
		.addComponent(destBasePathLabel)
		.addComponent(dvdDriveLabel)
		.addComponent(seriesNumberPaddingLabel)
		.addComponent(episodeNumberPaddingLabel)
		.addComponent(destinationNamePatternLabel))
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addComponent(applciationPathTextField, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
		.addComponent(applciation2PathTextField, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
		.addComponent(destBasePathTextField, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
		.addComponent(dvdDriveTextField, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
		.addComponent(seriesNumberPaddingTextField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
		.addComponent(episodeNumberPaddingTextField, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
		.addComponent(destinationNamePatternTextField, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)))
		.addComponent(openRipPathCheckBox)
		.addComponent(createSummaryFileCheckBox)
		.addComponent(remuxCheckBox)
		.addGroup(GroupLayout.Alignment.TRAILING, settingsPanelLayout.createSequentialGroup()
		.addComponent(resetSettingsButton)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(saveSettingsButton)))
		.addContainerGap())
		);
		// The growable gap before the buttons pushes save and reset to the bottom of the tab.
		settingsPanelLayout.setVerticalGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(settingsPanelLayout.createSequentialGroup()
		.addContainerGap()
		.addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		.addComponent(applciationPathLabel)
		.addComponent(applciationPathTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		.addComponent(applciation2PathLabel)
		.addComponent(applciation2PathTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		.addComponent(destBasePathLabel)
		.addComponent(destBasePathTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		.addComponent(dvdDriveLabel)
		.addComponent(dvdDriveTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		.addComponent(seriesNumberPaddingLabel)
		.addComponent(seriesNumberPaddingTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		.addComponent(episodeNumberPaddingLabel)
		.addComponent(episodeNumberPaddingTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		.addComponent(destinationNamePatternLabel)
		.addComponent(destinationNamePatternTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(openRipPathCheckBox)
		.addComponent(createSummaryFileCheckBox)
		.addComponent(remuxCheckBox)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
		.addGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		.addComponent(saveSettingsButton)
		.addComponent(resetSettingsButton))
		.addContainerGap())
		);

		// The settings panel is a tab of the same pane as the modes, which is why createJob has to
		// reject it as a mode.
		modeTabbedPane.addTab(resourceMap.getString("settingsPanel.TabConstraints.tabTitle"), settingsPanel);

		createJobButton.setAction(actionMap.get("createJob"));
		createJobButton.setText(resourceMap.getString("createJobButton.text"));
		createJobButton.setToolTipText(resourceMap.getString("createJobButton.toolTipText"));
		createJobButton.setName("createJobButton");

		GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
		mainPanel.setLayout(mainPanelLayout);
		// Shared entries sit above the tab pane, which takes all spare width; the create button
		// sits at the trailing edge.
		mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(mainPanelLayout.createSequentialGroup()
		.addContainerGap()
		.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(mainPanelLayout.createSequentialGroup()
		.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addComponent(seriesNameLabel)
		.addComponent(seriesNumberLabel)
		.addComponent(dvdNumberLabel)
		.addComponent(firstEpisodeNumberLabel)
		.addComponent(totalNumberOfEpisodesLabel))
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addComponent(seriesNameTextField, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
		.addComponent(seriesNumberTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
		.addComponent(dvdNumberTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
		.addComponent(firstEpisodeNumberTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
		.addComponent(totalNumberOfEpisodesTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)))
		.addComponent(modeTabbedPane, GroupLayout.DEFAULT_SIZE, 540, Short.MAX_VALUE)
		.addComponent(createJobButton, GroupLayout.Alignment.TRAILING))
		.addContainerGap())
		);
		// The tab pane takes all spare height, keeping the shared entries at the top and the
		// create button at the bottom.
		mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(mainPanelLayout.createSequentialGroup()
		.addContainerGap()
		.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		.addComponent(seriesNameLabel)
		.addComponent(seriesNameTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		.addComponent(seriesNumberLabel)
		.addComponent(seriesNumberTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		.addComponent(dvdNumberLabel)
		.addComponent(dvdNumberTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		.addComponent(firstEpisodeNumberLabel)
		.addComponent(firstEpisodeNumberTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		.addComponent(totalNumberOfEpisodesLabel)
		.addComponent(totalNumberOfEpisodesTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
		.addComponent(modeTabbedPane, GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(createJobButton)
		.addContainerGap())
		);

		menuBar.setName("menuBar");

		fileMenu.setText(resourceMap.getString("fileMenu.text"));
		fileMenu.setName("fileMenu");

		// The File menu holds job loading and exit; Help holds the update check.
		loadJobMenuItem.setAction(actionMap.get("loadJob"));
		loadJobMenuItem.setText(resourceMap.getString("loadJobMenuItem.text"));
		loadJobMenuItem.setName("loadJobMenuItem");
		fileMenu.add(loadJobMenuItem);

		// quit is the framework's own action, reached through the application's action map.
		exitMenuItem.setAction(actionMap.get("quit"));
		exitMenuItem.setText(resourceMap.getString("exitMenuItem.text"));
		exitMenuItem.setName("exitMenuItem");
		fileMenu.add(exitMenuItem);

		menuBar.add(fileMenu);

		helpMenu.setText(resourceMap.getString("helpMenu.text"));
		helpMenu.setName("helpMenu");

		// Bound to checkForUpdates, which reads the update address when the item is chosen.
		checkForUpdatesMenuItem.setAction(actionMap.get("checkForUpdates"));
		checkForUpdatesMenuItem.setText(resourceMap.getString("checkForUpdatesMenuItem.text"));
		checkForUpdatesMenuItem.setName("checkForUpdatesMenuItem");
		helpMenu.add(checkForUpdatesMenuItem);

		menuBar.add(helpMenu);

		// Hands the panel and the menu bar to FrameView, which places them in its frame.
		setComponent(mainPanel);
		setMenuBar(menuBar);
	}// </editor-fold>//GEN-END:initComponents

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JButton addFeatureButton;
	private JLabel applciation2PathLabel;
	private JTextField applciation2PathTextField;
	private JLabel applciationPathLabel;
	private JTextField applciationPathTextField;
	private JMenuItem checkForUpdatesMenuItem;
	private JButton createJobButton;
	private JCheckBox createSummaryFileCheckBox;
	private JLabel destBasePathLabel;
	private JTextField destBasePathTextField;
	private JLabel destinationNamePatternLabel;
	private JTextField destinationNamePatternTextField;
	private JLabel dvdDriveLabel;
	private JTextField dvdDriveTextField;
	private JLabel dvdNumberLabel;
	private JTextField dvdNumberTextField;
	private JLabel episodeNumberPaddingLabel;
	private JTextField episodeNumberPaddingTextField;
	private JMenuItem exitMenuItem;
	/**
	 * Shows featureListModel; its selected index is what removeFeature removes.
	 */
	private JList featureList;
	private JScrollPane featureScrollPane;
	private JMenu fileMenu;
	private JLabel firstEpisodeNumberLabel;
	private JTextField firstEpisodeNumberTextField;
	private JLabel firstPgcLabel;
	private JTextField firstPgcTextField;
	private JLabel firstVtsLabel;
	private JTextField firstVtsTextField;
	private JMenu helpMenu;
	private JMenuItem loadJobMenuItem;
	private JPanel mainPanel;
	private JLabel manualEpisodeLabel;
	private JTextField manualEpisodeTextField;
	private JPanel manualModePanel;
	private JLabel manualPgcLabel;
	private JTextField manualPgcTextField;
	private JLabel manualVtsLabel;
	private JTextField manualVtsTextField;
	private JMenuBar menuBar;
	/**
	 * Holds the three mode panels and the settings panel; its selected component decides the job
	 * type in createJob.
	 */
	private JTabbedPane modeTabbedPane;
	private JCheckBox openRipPathCheckBox;
	private JLabel pgcNumberLabel;
	private JTextField pgcNumberTextField;
	private JPanel pgcModePanel;
	private JButton removeFeatureButton;
	private JButton resetSettingsButton;
	private JCheckBox remuxCheckBox;
	private JButton saveSettingsButton;
	private JLabel seriesNameLabel;
	private JTextField seriesNameTextField;
	private JLabel seriesNumberLabel;
	private JTextField seriesNumberTextField;
	private JLabel seriesNumberPaddingLabel;
	private JTextField seriesNumberPaddingTextField;
	private JPanel settingsPanel;
	private JLabel totalNumberOfEpisodesLabel;
	private JTextField totalNumberOfEpisodesTextField;
	private JLabel vtsNumberLabel;
	private JTextField vtsNumberTextField;
	/**
	 * Compared by identity in createJob, like pgcModePanel and manualModePanel, to decide which
	 * job type to build.
	 */
	private JPanel vtsModePanel;
	// End of variables declaration//GEN-END:variables
}
