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
	 * Runs each feature's demux command in list order. A feature whose demux exits with an error
	 * is logged as failed and not remuxed. Any exception ends the loop; it is logged and null is
	 * returned.
	 */
	public String runJob(JProgressBar progressBar, JTextArea logTextArea) {
		String output;
		Feature episode;
		int currentJob;
		createDestinationPathStructure();

		try {

			Iterator iter = episodeList.iterator();
			progress(progressBar, episodeList.size(), 0);
			currentJob = 1;
			while (iter.hasNext()) {
				episode = (Feature) iter.next();
				String command = getCommandForEpisode(episode);
				output = getOutputString(episode, currentJob, episodeList.size());
				log(logTextArea, output);

				Process pr = exec(command);
				// Waiting matters here because the remux step reads the files this process writes.
				boolean ripped = pr.waitFor() == 0;

				log(logTextArea, ripped ? " ...DONE!\r\n" : " ...FAILED!!!\r\n");

				if (remux && ripped) {
					String command2 = getRemuxCommandForFeature(episode);
					log(logTextArea, "Remuxing this feature to single .VOB");
					if (command2.isEmpty()) {
						log(logTextArea, " ...FAILED!!!\r\n");
					} else {
						Process pr2 = exec(command2);
						pr2.waitFor();
						log(logTextArea, " ...DONE!\r\n");
					}
				}
				
				progress(progressBar, episodeList.size(), currentJob);
				currentJob++;
			}

			progress(progressBar, episodeList.size(), episodeList.size());

		} catch (Exception e) {
			log(logTextArea, " ...FAILED!!!\r\n" + e + "\r\n");
			// null tells the progress box that the job failed, so it saves nothing.
			return null;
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
