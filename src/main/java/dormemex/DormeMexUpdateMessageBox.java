/*
 * A modal dialog reports a version check: a message, a version string and, only when an update
 * exists, a download button. Download opens the given address in the default browser. If that
 * fails, it shows an error box whose message includes the address, and it closes this dialog in
 * either case.
 */
package dormemex;

import java.awt.Desktop;
import java.awt.Frame;
import java.net.URI;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

public class DormeMexUpdateMessageBox extends JDialog {
	/**
	 * Read only by downloadNewVersion.
	 */
	private String gotoUrl;

	public DormeMexUpdateMessageBox(Frame parent, boolean updateAvailable, String message, String version, String gotoUrl) {
		super(parent);
		initComponents();
		getRootPane().setDefaultButton(okButton);
		this.gotoUrl = gotoUrl;
		// Replaces the placeholder texts loaded in initComponents.
		versionMessageLabel.setText(message);
		versionLabel.setText(version);
		// GroupLayout leaves invisible components out by default, so with no update OK sits alone
		// at the right.
		downloadButton.setVisible(updateAvailable);
	}

	@Action
	public void closeUpdateMessageBox() {
		dispose();
	}

	// <editor-fold defaultstate="collapsed"
	// desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		okButton = new JButton();
		versionMessageLabel = new JLabel();
		versionLabel = new JLabel();
		downloadButton = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		ResourceMap resourceMap = Application.getInstance(DormeMexApp.class).getContext().getResourceMap(
				DormeMexUpdateMessageBox.class);
		setTitle(resourceMap.getString("title"));
		setModal(true);
		setName("jobProgressBox");
		setResizable(false);

		ActionMap actionMap = Application.getInstance(DormeMexApp.class).getContext().getActionMap(
				DormeMexUpdateMessageBox.class, this);
		okButton.setAction(actionMap.get("closeUpdateMessageBox"));
		okButton.setText(resourceMap.getString("okButton.text"));
		okButton.setToolTipText(resourceMap.getString("okButton.toolTipText"));
		okButton.setName("okButton");

		versionMessageLabel.setText(resourceMap.getString("versionMessageLabel.text"));
		versionMessageLabel.setName("versionMessageLabel");

		versionLabel.setText(resourceMap.getString("versionLabel.text"));
		versionLabel.setName("versionLabel");

		// Bound by name to downloadNewVersion, like OK is to closeUpdateMessageBox.
		downloadButton.setAction(actionMap.get("downloadNewVersion"));
		downloadButton.setText(resourceMap.getString("downloadButton.text"));
		downloadButton.setToolTipText(resourceMap.getString("downloadButton.toolTipText"));
		downloadButton.setName("downloadButton");

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Keeps the message and version side by side on one row, and pushes the two buttons to the
		// right edge.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(layout.createSequentialGroup()
		.addContainerGap()
		.addComponent(versionMessageLabel)
		.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
		.addComponent(versionLabel)
		.addContainerGap(118, Short.MAX_VALUE))
		.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
		.addContainerGap(-1, Short.MAX_VALUE)
		.addComponent(downloadButton)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(okButton)
		.addContainerGap())
		);
		// The flexible gap keeps the button row at the bottom under the version row.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(layout.createSequentialGroup()
		.addContainerGap()
		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		.addComponent(versionMessageLabel)
		.addComponent(versionLabel))
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		.addComponent(okButton)
		.addComponent(downloadButton))
		.addContainerGap())
		);

		pack();
	}// </editor-fold>//GEN-END:initComponents

	@org.jdesktop.application.Action
	public void downloadNewVersion() {
		try {
			// A malformed URL or a platform without browser support throws here; the error box then
			// says so.
			Desktop.getDesktop().browse(new URI(gotoUrl));
		} catch (Exception ex) {
			ResourceMap resourceMap = Application.getInstance(DormeMexApp.class).getContext().getResourceMap(
					DormeMexUpdateMessageBox.class);
			// The error box is parented to this dialog's owner frame. The download address is
			// passed as the format argument of the downloadFailed.message resource.
			DormeMexApp.getApplication().show(new DormeMexErrorMessageBox((Frame) getParent(),
					resourceMap.getString("downloadFailed.message", gotoUrl)));
		}
		// Runs after success or after the error box, so this dialog always closes once download is
		// pressed.
		closeUpdateMessageBox();
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JButton downloadButton;
	private JButton okButton;
	private JLabel versionLabel;
	private JLabel versionMessageLabel;
	// End of variables declaration//GEN-END:variables
}
