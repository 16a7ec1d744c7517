/*
 * Holds one job's settings, series details and feature list, and supplies the steps each subclass
 * chains in runJob. Those steps build the output directory tree, run a demux command per feature
 * through exec, optionally build a remux command from the files the demux left, and report through
 * log and progress. parseSettings has to run first, and seriesName, seriesNumber and episodeList
 * must be set before any path helper, since every path is derived from destinationPath, the series
 * name and the padded series number. saveJob writes the job as XML into the series directory and
 * copies it into a local archive; saveSummary writes getJobSummary's text beside it.
 */
package dormemex.jobtypes;

import dormemex.DormeMexApp;
import dormemex.jobtypes.features.Feature;
import dormemex.settings.Settings;

import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

public abstract class BasicJob {

	/* Class Variables */

	protected Settings settings;
	/**
	 * Program launched by the demux commands the subclasses build; its path is quoted so spaces
	 * survive exec.
	 */
	protected File applciationPath;
	protected File applciation2Path;
	protected File destinationPath;
	/**
	 * Prefix of the IFO path in demux commands, and shown as the source in the summary.
	 */
	protected String driveLetter;
	/**
	 * Minimum digit count for the series number in directory names; 2 turns 3 into 03.
	 */
	protected int seriesNumberPadding;
	protected int episodeNumberPadding;
	protected boolean openRipPath;
	protected boolean createSummaryFile;
	/**
	 * When set, runJob remuxes each feature whose demux exited with 0.
	 */
	protected boolean remux;
	/**
	 * Episode directory name template; {seriesName}, {seriesNumber} and {featureNumber} are
	 * replaced in getEpisodeDir.
	 */
	protected String destinationNamePattern;
	protected String seriesName;
	/**
	 * Kept as text: parsed to an int for padded directory names, but written unpadded into saved
	 * file names and the summary header.
	 */
	protected String seriesNumber;
	protected String dvdNumber;
	protected String firstEpisodeNumber;
	/**
	 * Subclasses parse this to decide how many features to build, and the summary prints it as
	 * stored rather than the list size.
	 */
	protected String totalNumberOfEpisodes;
	/**
	 * Untyped list of Feature objects, cast at each use; its order is the order runJob demuxes in.
	 */
	protected ArrayList episodeList;

	/* Abstract methods */

	public abstract String runJob(JProgressBar progressBar, JTextArea logTextArea);

	/* Shared methods */

	protected void parseSettings() {
		this.applciationPath = settings.getApplciationPath();
		this.applciation2Path = settings.getApplciation2Path();
		this.destinationPath = settings.getDestBasePath();
		this.driveLetter = settings.getDvdDrive();
		this.seriesNumberPadding = settings.getSeriesNumberPadding();
		this.episodeNumberPadding = settings.getEpisodeNumberPadding();
		this.openRipPath = settings.isOpenRipPath();
		this.createSummaryFile = settings.isCreateSummaryFile();
		this.remux = settings.isRemux();
		this.destinationNamePattern = settings.getDestinationNamePattern();
	}

	/**
	 * mkdir makes one level only, so the tree is built parent first: base directory, series
	 * directory, then one directory per feature. Existing directories are left alone.
	 */
	protected void createDestinationPathStructure() {
		if (!destinationPath.exists()) {
			destinationPath.mkdir();
		}
		if (!getSeriesDir().exists()) {
			getSeriesDir().mkdir();
		}
		Iterator i = getFilesToOutput().iterator();
		File file;
		while (i.hasNext()) {
			file = (File) i.next();
			if (!file.exists()) {
				file.mkdir();
			}
		}
	}

	protected File getEpisodeDir(int episodeNumber) {
		// parseInt throws NumberFormatException for a non-numeric series number.
		String paddedSeriesNumber = this.padNumberToString(Integer.parseInt(seriesNumber), seriesNumberPadding);
		String paddedEpisodeNumber = this.padNumberToString(episodeNumber, episodeNumberPadding);
		String seriesNameToken = "{seriesName}";
		String seriesNumberPattern = "{seriesNumber}";
		String featureNumberPattern = "{featureNumber}";

		// Each token is replaced wherever it appears. Example: pattern "{seriesName}
		// S{seriesNumber}E{featureNumber}", name "Show", series "1", feature 5, both paddings 2,
		// gives "Show S01E05" inside "Show Series 01".
		String output = destinationNamePattern;
		output = output.replace(seriesNameToken, seriesName);
		output = output.replace(seriesNumberPattern, paddedSeriesNumber);
		output = output.replace(featureNumberPattern, paddedEpisodeNumber);

		return new File(getSeriesDir(), output);
	}

	public File getSeriesDir() {
		String paddedSeriesNumber = this.padNumberToString(Integer.parseInt(seriesNumber), seriesNumberPadding);
		// Example: name "Show", series "3", padding 2 gives the folder "Show Series 03" under the
		// base directory.
		return new File(destinationPath.getPath(), seriesName + " Series " + paddedSeriesNumber);
	}

	/**
	 * Builds a pattern of padding zeros for DecimalFormat, which sets only the minimum digit
	 * count: 7 with padding 3 gives "007", while 1234 with padding 2 stays "1234".
	 */
	private String padNumberToString(int number, int padding) {
		StringBuffer padPattern = new StringBuffer();
		for (int i = 0; i < padding; i++) {
			padPattern.append("0");
		}
		DecimalFormat df = new DecimalFormat(padPattern.toString());
		return df.format(number);
	}

	private ArrayList getFilesToOutput() {
		ArrayList fileList = new ArrayList();
		Iterator episodeListIterator;
		int episodeNumber;
		Feature currentEpisode;

		episodeListIterator = episodeList.iterator();
		while (episodeListIterator.hasNext()) {
			currentEpisode = (Feature) episodeListIterator.next();
			episodeNumber = Integer.parseInt(currentEpisode.getFeatureNumber());
			fileList.add(getEpisodeDir(episodeNumber));
		}

		return fileList;
	}

	/**
	 * Opens one feature's log line; runJob appends DONE or FAILED to it. Example: feature 5, VTS
	 * 2, PGC 3, second of four gives "Demuxing feature 5 - VTS: 2 PGC: 3 [2 of 4]".
	 */
	protected String getOutputString(Feature feature, int currentNumber, int total) {
		String featureNumber = feature.getFeatureNumber();
		String vtsNumber = feature.getVtsNumber();
		String pgcNumber = feature.getPgcNumber();

		return "Demuxing feature " + featureNumber + " - VTS: " + vtsNumber + " PGC: " +
				pgcNumber + " [" + currentNumber + " of " + total + "]";
	}

	/**
	 * Reads everything from the job passed in, not from this object's fields.
	 */
	public String saveJob(BasicJob job) {
		SaveableJob saveableJob = new SaveableJob();
		saveableJob.setSeriesName(job.getSeriesName());
		saveableJob.setSeriesNumber(job.getSeriesNumber());
		saveableJob.setDvdNumber(job.getDvdNumber());
		saveableJob.setFirstFeatureNumber(job.getFirstEpisodeNumber());
		saveableJob.setTotalNumberOfFeatures(job.getTotalNumberOfEpisodes());
		saveableJob.setFeatureList(job.getTheEpisodeList());

		File seriesDir = job.getSeriesDir();
		// Uses the raw series number, so with series "3" and padding 2 the file "Show Series 3 -
		// DVD 1.ddtool" lands in "Show Series 03". The series directory must already exist, as
		// createDestinationPathStructure makes it.
		String fileName = job.getSeriesName() + " Series " + job.getSeriesNumber() + " - DVD " +
				job.getDvdNumber() + ".ddtool";
		File outputFile = new File(seriesDir.getPath() + File.separator + fileName);
		String outcome = "";

		try {
				XMLEncoder e =
				new XMLEncoder(
				new BufferedOutputStream(
				new FileOutputStream(outputFile)));
				e.writeObject(saveableJob);
				e.close();
		} catch (FileNotFoundException ex) {
			outcome = "Unable to encode job file to job directory";
		}

		// Save a local copy for a file archive

		File localDbDir = new File("File Archive");
		// Relative path, so the archive directory is made in the process's working directory.
		if (!localDbDir.exists()) {
			localDbDir.mkdir();
		}

		String localDBFileName = fileName;
		File localDbCopy = new File(localDbDir + File.separator + localDBFileName);

		int uniqueNumber = 0;
		// Never overwrites an archived copy: if "X.ddtool" exists it tries "X (1).ddtool", then "X
		// (2).ddtool", until a free name turns up.
		while (localDbCopy.exists()) {
			uniqueNumber++;
			localDBFileName = job.getSeriesName() + " Series " + job.getSeriesNumber() + " - DVD " +
				job.getDvdNumber() + " (" + uniqueNumber + ").ddtool";
			localDbCopy = new File(localDbDir + File.separator + localDBFileName);
		}
		
		// Copies the file just written rather than encoding again; both streams close when the
		// block ends, even on failure.
		try (InputStream in = new FileInputStream(outputFile);
				OutputStream out = new FileOutputStream(localDbCopy)) {

			// Transfer bytes from in to out
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
		} catch (IOException ex) {
			// Keeps the first error, so a failed encode is reported rather than a copy failure
			// that may follow from it.
			if (outcome.equals("")) {
				outcome = "Unable to copy job file to: " + localDbDir;
			}
		}

		if (outcome.equals("")) {
			outcome = "Job file saved!";
		}
		return outcome;
	}

	/**
	 * Builds plain text with CRLF line ends: a header naming series and DVD, source drive,
	 * destination, one VTS/PGC line per feature in list order, then the stored total.
	 */
	public String getJobSummary() {
		StringBuffer sb = new StringBuffer();
		String vts;
		String pgc;
		String episodeNumberString;
		Iterator episodeListIterator;
		Feature currentEpisode;

		sb.append("Job summary for '" + seriesName + " Series " + seriesNumber + " - DVD " + dvdNumber + "':\r\n");
		sb.append("\r\n");
		sb.append("DVD source : " + this.driveLetter + "\r\n");
		sb.append("Destination: " + this.getSeriesDir() + "\r\n");
		sb.append("\r\n");
		episodeListIterator = episodeList.iterator();
		//Get the episode number and its VTS/PGC numbers
		while (episodeListIterator.hasNext()) {
			currentEpisode = (Feature) episodeListIterator.next();
			episodeNumberString = currentEpisode.getFeatureNumber();
			vts = currentEpisode.getVtsNumber();
			pgc = currentEpisode.getPgcNumber();
			sb.append("Feature " + episodeNumberString + ": VTS: " + vts + " PGC: " + pgc + "\r\n");
		}
		sb.append("\r\n");
		sb.append("Total number of features: " + totalNumberOfEpisodes);

		return sb.toString();
	}

	public String saveSummary(BasicJob job) {
		File seriesDir = job.getSeriesDir();
		String fileName = "DDTool Summary - " + job.getSeriesName() + " Series " + job.getSeriesNumber() + " - DVD " +
				job.getDvdNumber() + ".txt";
		File outputFile = new File(seriesDir.getPath() + File.separator + fileName);
		// Title and version come from the application's resource map, so the running DormeMexApp
		// instance must exist when this is called.
		ResourceMap resourceMap = Application.getInstance(DormeMexApp.class).getContext().getResourceMap(BasicJob.class);
		String appName = resourceMap.getString("Application.title");
		String appVer = resourceMap.getString("Application.version");
		Date date = Calendar.getInstance().getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy @ h:mm a");
		String timeStamp = sdf.format(date);

		/*
		 * Compile the file's contents
		 */

		StringBuffer sb = new StringBuffer();
		sb.append("This file was generated by:");
		sb.append("\r\n\r\n");
		sb.append(appName + " v" + appVer);
		sb.append("\r\n\r\n");
		sb.append("-[ SESSION DETAILS ]--------------------------------------------------");
		sb.append("\r\n\r\n");
		sb.append("This file was generated on: " + timeStamp);
		sb.append("\r\n\r\n");
		sb.append("-[ SUMMARY ]----------------------------------------------------------");
		sb.append("\r\n\r\n");
		sb.append(getJobSummary());
		sb.append("\r\n\r\n");
		sb.append("----------------------------------------------------------------------\r\n" +
				   "           You should keep this file for future reference!!\r\n" +
				   "----------------------------------------------------------------------\r\n");

		String output = sb.toString();
		String outcome = "";

		try {
			BufferedWriter out = new BufferedWriter(new FileWriter(outputFile));
			out.write(output);
			out.close();
		} catch (IOException ex) {
			if (outcome.equals("")) {
				outcome = "Unable to copy job file to: " + outputFile;
			}
		}

		if (outcome.equals("")) {
			outcome = "Summary file saved!";
		}
		return outcome;
	}

	/**
	 * Returns an empty string when the episode directory has no file starting with VideoFile or
	 * none starting with AudioFile; runJob logs that as a failed remux.
	 */
	protected String getRemuxCommandForFeature(Feature feature) {
		int currentEpisodeNumber = Integer.parseInt(feature.getFeatureNumber());
		File currentEpisodeDir = getEpisodeDir(currentEpisodeNumber);

		FilenameFilter videoFilter = new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return (name.startsWith("VideoFile"));
			}
		};

		String[] videoFiles = currentEpisodeDir.list(videoFilter);
		Arrays.sort(videoFiles);

		FilenameFilter audioFilter = new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return (name.startsWith("AudioFile"));
			}
		};

		String[] audioFiles = currentEpisodeDir.list(audioFilter);
		Arrays.sort(audioFiles);

		// If any of the arrays are empty then don't return a command.
		if (videoFiles.length == 0 || audioFiles.length == 0) {
			return "";
		}

		List videoFilesFQ = new ArrayList();
		for (int i = 0; i < videoFiles.length; i++) {
			String filename = currentEpisodeDir + File.separator + videoFiles[i];
			videoFilesFQ.add(filename);
		}
		Collections.sort(videoFilesFQ);

		List audioFilesFQ = new ArrayList();
		for (int i = 0; i < audioFiles.length; i++) {
			String filename = currentEpisodeDir + File.separator + audioFiles[i];
			audioFilesFQ.add(filename);
		}
		Collections.sort(audioFilesFQ);


		String videoFileLine = "";
		// Only the first video file in sorted order goes into the command.
		if (videoFilesFQ.size() >= 1) {
			videoFileLine = "\"" + videoFilesFQ.get(0) + "\"";
		}

		String audioFileLine = "";
		StringBuffer audioFileBuffer = new StringBuffer();
		// Every audio file is added, each quoted and followed by one space; trim drops the
		// trailing space.
		if (audioFiles.length >= 1) {
			for (int i = 0; i < audioFilesFQ.size(); i++) {
				audioFileBuffer.append("\"" + audioFilesFQ.get(i) + "\" ");
			}
			audioFileLine = audioFileBuffer.toString().trim();
		}

		// Remux command mux to a single .VOB file named the same as the containing folder.
		String outputFile = "\"" + currentEpisodeDir + File.separator + currentEpisodeDir.getName() + ".vob" + "\"";
		// Program path and file paths are quoted so exec keeps each as one argument despite
		// spaces.
		String command = "\"" + applciation2Path.getPath() + "\" -v 0 -f 8 -V -o " + outputFile + " " + videoFileLine + " " +
			audioFileLine;

		return command;
	}

	/**
	 * Runs a command line as the job types build it: each quoted part is one argument, without its
	 * quote marks, and the rest splits at spaces. For example, "\"/opt/my demux\" -pgc 1 \"D:\\x y\""
	 * runs "/opt/my demux" with the arguments "-pgc", "1" and "D:\x y".
	 */
	protected Process exec(String command) throws IOException {
		ArrayList arguments = new ArrayList();
		StringBuffer argument = new StringBuffer();
		boolean quoted = false;
		boolean inArgument = false;
		for (int i = 0; i < command.length(); i++) {
			char c = command.charAt(i);
			// A quote toggles quoting and marks an argument as started, so "" alone yields an
			// empty argument.
			if (c == '"') {
				quoted = !quoted;
				inArgument = true;
			} else if (c == ' ' && !quoted) {
				if (inArgument) {
					arguments.add(argument.toString());
					argument.setLength(0);
					inArgument = false;
				}
			} else {
				argument.append(c);
				inArgument = true;
			}
		}
		if (inArgument) {
			arguments.add(argument.toString());
		}
		// Nothing reads the program's output, so it is discarded rather than left to fill a pipe, and
		// its input is closed.
		ProcessBuilder builder = new ProcessBuilder(arguments);
		// Errors are merged into the same stream, so they are discarded too.
		builder.redirectErrorStream(true);
		builder.redirectOutput(ProcessBuilder.Redirect.DISCARD);
		Process process = builder.start();
		process.getOutputStream().close();
		return process;
	}

	/**
	 * Adds text to the log and shows its end. Jobs run on a background worker, so the change is
	 * handed to the event thread, after the ones handed to it before.
	 */
	protected void log(final JTextArea logTextArea, final String text) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				logTextArea.setText(logTextArea.getText() + text);
				// Moving the caret to the end scrolls the area to the newest text.
				logTextArea.setCaretPosition(logTextArea.getText().length());
			}
		});
	}

	/**
	 * Sets the progress bar on the event thread, as log does the log.
	 */
	protected void progress(final JProgressBar progressBar, final int maximum, final int value) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Maximum is set first, since the bar clamps the value to its range; with an old
				// maximum of 0, setting 3 first would leave 0.
				progressBar.setMaximum(maximum);
				progressBar.setValue(value);
			}
		});
	}

	/* Getters */

	public String getDvdNumber() {
		return dvdNumber;
	}

	public ArrayList getTheEpisodeList() {
		return episodeList;
	}

	public String getFirstEpisodeNumber() {
		return firstEpisodeNumber;
	}

	public String getSeriesName() {
		return seriesName;
	}

	public String getSeriesNumber() {
		return seriesNumber;
	}

	public String getTotalNumberOfEpisodes() {
		return totalNumberOfEpisodes;
	}



}
