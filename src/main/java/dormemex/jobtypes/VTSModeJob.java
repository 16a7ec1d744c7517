package dormemex.jobtypes;

import dormemex.jobtypes.features.Feature;
import dormemex.settings.Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JProgressBar;
import javax.swing.JTextArea;

/**
 * VTS mode rips one feature from each of a run of consecutive VTS numbers, all with the same PGC
 * number.
 */
public class VTSModeJob extends BasicJob {

	private String pgcNumber;
	private String firstVTS;
	
	public VTSModeJob(Settings settings, String seriesName, String seriesNumber, String dvdNumber, String firstEpisodeNumber,
			String totalNumberOfEpisodes, String pgcNumber, String firstVTS){
		this.settings = settings; 
		
		parseSettings();
		
		this.seriesName = seriesName;
		this.seriesNumber = seriesNumber;
		this.dvdNumber = dvdNumber;
		this.firstEpisodeNumber = firstEpisodeNumber;
		this.totalNumberOfEpisodes = totalNumberOfEpisodes;
		this.pgcNumber = pgcNumber;
		this.firstVTS = firstVTS;
		// Must come after the fields above are set, because getEpisodeList parses firstVTS,
		// firstEpisodeNumber and totalNumberOfEpisodes and copies pgcNumber. A non-integer value
		// throws NumberFormatException here.
		this.episodeList = getEpisodeList();
	}

	@Override
	public String runJob(JProgressBar progressBar, JTextArea logTextArea){
		
		createDestinationPathStructure();

		try {
			

			String command = "";
			
			Iterator iter = episodeList.iterator();
			progress(progressBar, episodeList.size(), 0);
			int currentJob = 1;
			
			while (iter.hasNext()) {
				Feature episode = (Feature)iter.next();

				// Get CLI command for episode
				command = getCommandForEpisode(episode);
				
				String output = getOutputString(episode, currentJob, episodeList.size());
				log(logTextArea, output);
				
				// Run the job for the current episode
				Process pr = exec(command);
				// Blocks until the rip exits, so episodes run one at a time and the remux below
				// starts only after this episode's rip has finished.
				boolean ripped = pr.waitFor() == 0;
				log(logTextArea, ripped ? " ...DONE!\r\n" : " ...FAILED!!!\r\n");
				
				// If "remux" is turned on in settings and the rip succeeded, run the remux command
				if( remux && ripped ){
					
					// Get CLI command for remux
					String command2 = getRemuxCommandForFeature(episode);
					log(logTextArea, "Remuxing this feature to single .VOB");

					// An empty remux command is logged as a failure for this episode only, and the
					// loop goes on to the next episode.
					if( command2.isEmpty() ){
						log(logTextArea, " ...FAILED!!!\r\n");
					} else {						
						// Run the job to remux the episode
						Process pr2 = exec(command2);
						pr2.waitFor();
						log(logTextArea, " ...DONE!\r\n");
					}
				}

				progress(progressBar, episodeList.size(), currentJob);
				
				currentJob++;
			}
			progress(progressBar, episodeList.size(), episodeList.size());

	    } catch(Exception e){
			log(logTextArea, " ...FAILED!!!\r\n" + e + "\r\n");
			// null tells the progress box that the job failed, so it saves nothing.
			return null;
	    }
		return "Job finished!";
	}

	/**
	 * Returns the CLI command string for a particular episode
	 * @param feature
	 * @return
	 */
	private String getCommandForEpisode( Feature feature ){
		
		// featureNumber must be an integer string, or parseInt throws.
		int currentEpisodeNumber = Integer.parseInt(feature.getFeatureNumber());
		File currentEpisodeDir = getEpisodeDir(currentEpisodeNumber);
		String currentVts = feature.getVtsNumber();

		String command = "";
		
        command += "\""+applciationPath.getPath()+"\"";
        command += " -m2v -pgc "+pgcNumber+" -nosub -nocellt -nolog";
        command += " \""+driveLetter+"\\VIDEO_TS\\VTS_"+currentVts+"_0.IFO\"";
        command += " \""+currentEpisodeDir+"\"";
        
        return command;
	}
	
	/**
	 * Example: firstVTS 2, firstEpisodeNumber 5 and total 3 give (5,"02"), (6,"03"), (7,"04"). A
	 * total of 0 or less gives an empty list.
	 */
	private ArrayList getEpisodeList(){
		
		// Episodes are taken in order of VTS:
		// 1st episode from the first VTS, the next from the following VTS, etc.
		// An arraylist to hold episodes(s) details
		ArrayList list = new ArrayList();
		
		int vts = Integer.parseInt(firstVTS);
		int episodeNumber = Integer.parseInt(firstEpisodeNumber);

		for (int i = 0; i < Integer.parseInt(totalNumberOfEpisodes); i++) {
		
			// Episode data
			int currentVts = vts + i;
			int currentEpisodeNumber = episodeNumber + i;
			String currentVtsStr = String.valueOf(currentVts);
			// Pads to two digits to fit the VTS_nn_0.IFO name. Values of 10 and above are used
			// unchanged.
			if(currentVts<10){
				currentVtsStr = "0"+String.valueOf(currentVts);
			}
			Feature currentEpisode = new Feature(String.valueOf(currentEpisodeNumber), currentVtsStr, pgcNumber);
			list.add(currentEpisode);
		}
		
		return list;
	}
}
