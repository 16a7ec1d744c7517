package dormemex.jobtypes;

import dormemex.jobtypes.features.Feature;
import dormemex.settings.Settings;

import java.io.File;
import java.util.Iterator;

import javax.swing.JProgressBar;
import javax.swing.JTextArea;

/**
 * Job rebuilt from a saved SaveableJob. The feature list is used exactly as it was saved.
 */
public class LoadedJob extends BasicJob {

	/* Class Variables */

	SaveableJob saveableJob;

	/* Constructors */

	public LoadedJob(Settings settings, SaveableJob saveableJob) {
		// Settings come first because parseSettings reads this.settings. The series details then
		// come from the saved job.
		this.settings = settings;
		parseSettings();
		this.saveableJob = saveableJob;
		getDetailsFromSaveableJob();
	}

	/**
	 * Runs each feature's demux command in list order. Any exception ends the loop silently, and
	 * "Job finished!" is still returned. Process exit codes are not checked.
	 */
	public String runJob(JProgressBar progressBar, JTextArea logTextArea) {
		String output;
		Feature episode;
		int currentJob;
		createDestinationPathStructure();

		try {

			Iterator iter = episodeList.iterator();
			progressBar.setMaximum(episodeList.size());
			currentJob = 1;
			while (iter.hasNext()) {
				episode = (Feature) iter.next();
				String command = getCommandForEpisode(episode);
				output = getOutputString(episode, currentJob, episodeList.size());
				logTextArea.setText(logTextArea.getText() + output);
				logTextArea.setCaretPosition(logTextArea.getText().length());

				Process pr = exec(command);
				// Waiting matters here because the remux step reads the files this process writes.
				pr.waitFor();

				logTextArea.setText(logTextArea.getText() + " ...DONE!\r\n");

				if (remux) {
					String command2 = getDemuxCommandForFeature(episode);
					logTextArea.setText(logTextArea.getText() + "Remuxing this feature to single .VOB");
					if (command2.isEmpty()) {
						logTextArea.setText(logTextArea.getText() + " ...FAILED!!!\r\n");
					} else {
						Process pr2 = exec(command2);
						pr2.waitFor();
						logTextArea.setText(logTextArea.getText() + " ...DONE!\r\n");
					}
				}
				
				progressBar.setValue(currentJob);
				currentJob++;
			}

			progressBar.setValue(progressBar.getMaximum());

		} catch (Exception e) {
			// Do nothing
		}
		
		return "Job finished!";
	}

	/*
	 * Private methods
	 */

	private String getCommandForEpisode(Feature feature) {
		String currentVts;
		String currentPgc;
		String command;

		// For example, drive "D:", VTS "01" and PGC "3" read "D:\VIDEO_TS\VTS_01_0.IFO" with -pgc
		// 3. The VTS string is used verbatim, so it must match the file name's digits.
		int currentEpisodeNumber = Integer.parseInt(feature.getFeatureNumber());
		File currentEpisodeDir = getEpisodeDir(currentEpisodeNumber);
		currentVts = feature.getVtsNumber();
		currentPgc = feature.getPgcNumber();

		// Generate the DEMUX command for this episode

		command = "\"" + applciationPath.getPath() + "\" -m2v -pgc " + currentPgc + " -nosub -nocellt -nolog \"" + driveLetter + "\\VIDEO_TS\\VTS_" + currentVts + "_0.IFO\" \"" + currentEpisodeDir + "\"";
		return command;
	}

	private void getDetailsFromSaveableJob() {
		seriesName = saveableJob.getSeriesName();
		seriesNumber = saveableJob.getSeriesNumber();
		dvdNumber = saveableJob.getDvdNumber();
		firstEpisodeNumber = saveableJob.getFirstFeatureNumber();
		totalNumberOfEpisodes = saveableJob.getTotalNumberOfFeatures();
		episodeList = saveableJob.getFeatureList();
	}

}
