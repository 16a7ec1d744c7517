/*
 * Runs a job for consecutive features of one VTS: from a first PGC, a first episode number and a
 * count, the constructor builds episodeList with both numbers rising by one per feature. runJob
 * then builds the directory tree and, for each feature in order, demuxes it from that VTS,
 * optionally remuxes it, and reports to the log and progress bar.
 */
package dormemex.jobtypes;

import dormemex.jobtypes.features.Feature;
import dormemex.settings.Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JProgressBar;
import javax.swing.JTextArea;

public class PGCModeJob extends BasicJob {

	/* Class Variables */

	private String vtsNumber;
	/**
	 * Text form of the first PGC; parsed once when the list is built.
	 */
	private String firstPGC;

	/* Constructors */

	public PGCModeJob(Settings settings, String seriesName, String seriesNumber, String dvdNumber,
		String firstEpisodeNumber, String totalNumberOfEpisodes, String vtsNumber, String firstPGC)
	{
		this.settings = settings;
		parseSettings();
		this.seriesName = seriesName;
		this.seriesNumber = seriesNumber;
		this.dvdNumber = dvdNumber;
		this.firstEpisodeNumber = firstEpisodeNumber;
		this.totalNumberOfEpisodes = totalNumberOfEpisodes;
		this.vtsNumber = vtsNumber;
		this.firstPGC = firstPGC;
		// Runs last because it reads firstPGC, firstEpisodeNumber, totalNumberOfEpisodes and
		// vtsNumber, all set above.
		episodeList = getEpisodeList();
	}

	public String runJob(JProgressBar progressBar, JTextArea logTextArea) {
		String output;
		Feature episode;
		int currentJob;
		createDestinationPathStructure();

		try {

			Iterator iter = episodeList.iterator();
			// Starts the bar at 0 of the feature count; with an empty list the loop is skipped and
			// the job still reports finished.
			progress(progressBar, episodeList.size(), 0);
			currentJob = 1;
			while (iter.hasNext()) {
				episode = (Feature) iter.next();
				String command = getCommandForEpisode(episode);
				output = getOutputString(episode, currentJob, episodeList.size());
				log(logTextArea, output);

				Process pr = exec(command);
				// Exit value 0 counts as a successful demux; only then is a remux attempted.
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
				
				// Counts a feature as done whether its demux succeeded or failed.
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
		String currentPgc;
		String command;

		int currentEpisodeNumber = Integer.parseInt(feature.getFeatureNumber());
		File currentEpisodeDir = getEpisodeDir(currentEpisodeNumber);
		currentPgc = feature.getPgcNumber();

		// Generate the DEMUX command for this episode

		command = "\"" + applciationPath.getPath() + "\" -m2v -pgc " + currentPgc + " -nosub -nocellt -nolog \"" + driveLetter + "\\VIDEO_TS\\VTS_" + vtsNumber + "_0.IFO\" \"" + currentEpisodeDir + "\"";
		return command;
	}

	private ArrayList getEpisodeList() {
		ArrayList list = new ArrayList();

		/* All episodes share one VTS; the PGC and episode numbers both
		   advance by one per episode, starting from the first ones given. */

		int pgc, episodeNumber;
		pgc = Integer.parseInt(firstPGC);
		episodeNumber = Integer.parseInt(firstEpisodeNumber);
		
		// Example: firstPGC "4", firstEpisodeNumber "10", total "3" give features 10, 11 and 12
		// with PGCs 4, 5 and 6; a total of "0" gives an empty list.
		for (int i = 0; i < Integer.parseInt(totalNumberOfEpisodes); i++) {
			int currentPgc, currentEpisodeNumber;
			currentPgc = pgc + i;
			currentEpisodeNumber = episodeNumber + i;

			Feature currentEpisode = new Feature(String.valueOf(currentEpisodeNumber), vtsNumber, String.valueOf(currentPgc));
			
			list.add(currentEpisode);
		}
		return list;
	}

}
