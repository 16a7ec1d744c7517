/*
 * Runs a job whose features were entered one by one, each with its own episode, VTS and PGC
 * numbers. The constructor fills the shared fields, then turns the ManualModeFeatureList into
 * BasicJob's episodeList of Feature objects. runJob then builds the directory tree and, for each
 * feature in order, demuxes it, optionally remuxes it, and updates the log and progress bar.
 */
package dormemex.jobtypes;

import dormemex.jobtypes.features.Feature;
import dormemex.jobtypes.features.ManualModeFeature;
import dormemex.jobtypes.features.ManualModeFeatureList;
import dormemex.settings.Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JProgressBar;
import javax.swing.JTextArea;

public class ManualModeJob extends BasicJob {

	/* Class Variables */

	private ManualModeFeatureList manualModeEpisodeList;

	/* Constructors */

	public ManualModeJob(Settings settings, String seriesName, String seriesNumber,
		String dvdNumber, String firstEpisodeNumber, String totalNumberOfEpisodes,
		ManualModeFeatureList manualModeEpisodeList)
	{
		this.settings = settings;
		parseSettings();
		this.seriesName = seriesName;
		this.seriesNumber = seriesNumber;
		this.dvdNumber = dvdNumber;
		this.firstEpisodeNumber = firstEpisodeNumber;
		this.totalNumberOfEpisodes = totalNumberOfEpisodes;
		this.manualModeEpisodeList = manualModeEpisodeList;
		// Must come after totalNumberOfEpisodes is set, as the conversion reads it.
		convertMMEpListToArrayList();
	}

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
				// Exit value 0 counts as success; waitFor blocks this worker until the program
				// ends.
				boolean ripped = pr.waitFor() == 0;

				log(logTextArea, ripped ? " ...DONE!\r\n" : " ...FAILED!!!\r\n");

				if (remux && ripped) {
					String command2 = getRemuxCommandForFeature(episode);
					log(logTextArea, "Remuxing this feature to single .VOB");
					// Empty means the episode directory lacked video or audio files.
					if (command2.isEmpty()) {
						log(logTextArea, " ...FAILED!!!\r\n");
					} else {
						Process pr2 = exec(command2);
						// Waits for the remux to end before moving on to the next feature.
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

	/* Private methods */

	private void convertMMEpListToArrayList() {
		episodeList = new ArrayList();
		ManualModeFeature mmEpisode;
		Feature theEpisode;

		// Reads exactly totalNumberOfEpisodes entries by index: a total of "3" with five entries
		// converts only the first three.
		for (int i = 0; i < Integer.parseInt(totalNumberOfEpisodes); i++) {
			mmEpisode = (ManualModeFeature)manualModeEpisodeList.getList().get(i);
			theEpisode = new Feature(mmEpisode.getEpisodeNumber(), mmEpisode.getVtsNumber(), mmEpisode.getPgcNumber());
			episodeList.add(theEpisode);
		}
	}

	private String getCommandForEpisode(Feature episode) {
		String currentVts;
		String currentPgc;
		String command;

		int currentEpisodeNumber = Integer.parseInt(episode.getFeatureNumber());
		File currentEpisodeDir = getEpisodeDir(currentEpisodeNumber);
		currentVts = episode.getVtsNumber();
		currentPgc = episode.getPgcNumber();

		// Generate the DEMUX command for this episode

		command = "\"" + applciationPath.getPath() + "\" -m2v -pgc " + currentPgc + " -nosub -nocellt -nolog \"" + driveLetter + "\\VIDEO_TS\\VTS_" + currentVts + "_0.IFO\" \"" + currentEpisodeDir + "\"";
		return command;
	}

}
