/*
 * A modal dialog runs one BasicJob, showing its summary first and then the job's progress and log.
 * The go button starts a framework Task. Its background step hands the progress bar and log area
 * to runJob. Its success step, on the event thread, can save a summary, then saves the job,
 * appends the result and can open the series folder in Explorer. Two settings flags are copied
 * once at construction. While the job runs both buttons are disabled, and afterwards only close is
 * enabled again, so a dialog runs its job at most once.
 */
package dormemex;

import dormemex.jobtypes.BasicJob;
import dormemex.settings.Settings;

import java.awt.Frame;
import java.io.File;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;

public class DormeMexJobProgressBox extends JDialog {
	/**
	 * Set by the public constructor and read by GoTask for running, saving and the folder to open.
	 */
	private BasicJob job;
	/**
	 * Copied from Settings in the constructor, so later settings changes do not affect a dialog
	 * that is already open.
	 */
	private boolean openRipPath = false;
	private boolean createSummaryFile = false;

	private DormeMexJobProgressBox(Frame parent) {
		super(parent);
		initComponents();
		getRootPane().setDefaultButton(closeButton);
	}

	public DormeMexJobProgressBox(Frame parent, BasicJob job, Settings settings) {
		super(parent);
		initComponents();
		getRootPane().setDefaultButton(closeButton);
		this.job = job;
		logTextArea.setText(job.getJobSummary());
		// Moves the caret back to the start so the view shows the top of a long summary.
		logTextArea.setCaretPosition(0);
		// Only ever sets the flags to true; otherwise they keep their false defaults.
		if (settings.isOpenRipPath()) {
			this.openRipPath = true;
		}
		if (settings.isCreateSummaryFile()) {
			this.createSummaryFile = true;
		}
	}

	@Action
	public void closeJobProgressBox() {
		dispose();
	}

	// <editor-fold defaultstate="collapsed"
	// desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		closeButton = new JButton();
		goButton = new JButton();
		scrollPane = new JScrollPane();
		logTextArea = new JTextArea();
		progressBar = new JProgressBar();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		ResourceMap resourceMap = Application.getInstance(DormeMexApp.class).getContext().getResourceMap(
				DormeMexJobProgressBox.class);
		setTitle(resourceMap.getString("title"));
		setModal(true);
		setName("jobProgressBox");
		setResizable(false);

		ActionMap actionMap = Application.getInstance(DormeMexApp.class).getContext().getActionMap(
				DormeMexJobProgressBox.class, this);
		closeButton.setAction(actionMap.get("closeJobProgressBox"));
		closeButton.setText(resourceMap.getString("closeButton.text"));
		closeButton.setToolTipText(resourceMap.getString("closeButton.toolTipText"));
		closeButton.setName("closeButton");

		// The framework runs go by name, and because go returns a Task the framework executes that
		// task in the background.
		goButton.setAction(actionMap.get("go"));
		goButton.setText(resourceMap.getString("goButton.text"));
		goButton.setToolTipText(resourceMap.getString("goButton.toolTipText"));
		goButton.setName("goButton");

		scrollPane.setName("scrollPane");

		logTextArea.setColumns(20);
		logTextArea.setFont(resourceMap.getFont("logTextArea.font"));
		logTextArea.setLineWrap(true);
		logTextArea.setRows(5);
		logTextArea.setWrapStyleWord(true);
		// Disabled so the user cannot edit the log, while code can still set its text.
		logTextArea.setEnabled(false);
		logTextArea.setName("logTextArea");
		scrollPane.setViewportView(logTextArea);

		progressBar.setName("progressBar");

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
		.addContainerGap()
		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
		.addComponent(scrollPane, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 529, Short.MAX_VALUE)
		.addGroup(layout.createSequentialGroup()
		.addComponent(closeButton)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(goButton))
		.addComponent(progressBar, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 529, Short.MAX_VALUE))
		.addContainerGap())
		);
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
		.addContainerGap()
		.addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 176, Short.MAX_VALUE)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		.addComponent(goButton)
		.addComponent(closeButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
		.addContainerGap())
		);

		pack();
	}// </editor-fold>//GEN-END:initComponents

	@org.jdesktop.application.Action
	public Task go() {
		// Each call creates a new task, but the go button is disabled once the task begins.
		return new GoTask(org.jdesktop.application.Application.getInstance(dormemex.DormeMexApp.class));
	}

	/**
	 * Produces the job's result as an Object and publishes no intermediate values.
	 */
	private class GoTask extends org.jdesktop.application.Task<Object, Void> {

		GoTask(org.jdesktop.application.Application app) {
			super(app);
		}

		@Override
		protected Object doInBackground() {
			// This runs on a background worker, so the dialog is changed on the event thread.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					logTextArea.setText("Job started. Please wait while job completes...\r\n\r\n");
					closeButton.setEnabled(false);
					goButton.setEnabled(false);
				}
			});

			try {
				// The job updates the progress bar and log itself, and its return value goes to
				// succeeded.
				return job.runJob(progressBar, logTextArea);
			} catch (final Exception e) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						logTextArea.setText("An unexpected error has occured: " + e);
						closeButton.setEnabled(true);
						goButton.setEnabled(false);
					}
				});
			}

			// A null result makes succeeded skip all saving and just enable close.
			return null;
		}

		@Override
		protected void succeeded(Object result) {
			try {
				if (result != null) {
					if (createSummaryFile) {
						// Order of output: optional summary save message, then job save message,
						// then the job result, each on a new line.
						logTextArea.setText(logTextArea.getText() + "\r\n" + job.saveSummary(job));
					}
					logTextArea.setText(logTextArea.getText() + "\r\n" + job.saveJob(job) + "\r\n");
					// get() gives the same value that doInBackground returned, which is also
					// passed in as result.
					logTextArea.setText(logTextArea.getText() + "\r\n" + get().toString());

					if (openRipPath) {
						File pathToOpen = job.getSeriesDir();
						logTextArea.setText(logTextArea.getText() + "\r\n\r\nOpening path: " + pathToOpen);
						Runtime rt = Runtime.getRuntime();
						// Builds the command "explorer.exe /n," plus the series path, and waitFor
						// holds this method until that process exits.
						Process pr = rt.exec("explorer.exe /n," + pathToOpen);
						pr.waitFor();
					}
				}
				// Close is enabled only after every step above, or in the handler below if a step
				// throws.
				closeButton.setEnabled(true);
			} catch (Exception ex) {
				logTextArea.setText(logTextArea.getText() + "\r\n\r\nAn unexpected error has occured: " + ex);
				closeButton.setEnabled(true);
			}
		}
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JButton closeButton;
	private JButton goButton;
	private JTextArea logTextArea;
	private JProgressBar progressBar;
	private JScrollPane scrollPane;
	// End of variables declaration//GEN-END:variables
}
