/*
 * A modal, fixed-size dialog shows a caller-supplied error text under a heading taken from
 * resources, with one OK button that closes it. The constructor first builds the components, then
 * makes OK the root pane default so Enter closes the box, then puts the given errors into the
 * message label. The OK button reaches closeErrorMessageBox through the framework action map by
 * method name.
 */
package dormemex;

import java.awt.Frame;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

public class DormeMexErrorMessageBox extends JDialog {

	/**
	 * Must run initComponents before anything else, because the button and labels only exist after
	 * it.
	 */
	public DormeMexErrorMessageBox(Frame parent, String errors) {
		super(parent);
		initComponents();
		getRootPane().setDefaultButton(okButton);
		// Replaces the placeholder text that initComponents loaded from the resource map.
		errorMessage.setText(errors);
	}

	@Action
	public void closeErrorMessageBox() {
		dispose();
	}

	// <editor-fold defaultstate="collapsed"
	// desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		okButton = new JButton();
		errorMessageLabel = new JLabel();
		errorMessage = new JLabel();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		// Title, label texts and tooltips are looked up under this class's resource map, by the
		// keys used below.
		ResourceMap resourceMap = Application.getInstance(DormeMexApp.class).getContext().getResourceMap(
				DormeMexErrorMessageBox.class);
		setTitle(resourceMap.getString("title"));
		setModal(true);
		setName("jobProgressBox");
		setResizable(false);

		ActionMap actionMap = Application.getInstance(DormeMexApp.class).getContext().getActionMap(
				DormeMexErrorMessageBox.class, this);
		// The framework binds @Action methods by name, so renaming closeErrorMessageBox without
		// changing this key leaves the button with no action.
		okButton.setAction(actionMap.get("closeErrorMessageBox"));
		okButton.setText(resourceMap.getString("okButton.text"));
		okButton.setToolTipText(resourceMap.getString("okButton.toolTipText"));
		okButton.setName("okButton");

		errorMessageLabel.setText(resourceMap.getString("errorMessageLabel.text"));
		errorMessageLabel.setName("errorMessageLabel");

		errorMessage.setText(resourceMap.getString("errorMessage.text"));
		errorMessage.setName("errorMessage");

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Indents the message 10 pixels under its heading, and pushes OK to the right with a
		// flexible gap of at least 128.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(layout.createSequentialGroup()
		.addContainerGap()
		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(layout.createSequentialGroup()
		.addGap(10, 10, 10)
		.addComponent(errorMessage))
		.addComponent(errorMessageLabel))
		.addContainerGap(-1, Short.MAX_VALUE))
		.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
		.addContainerGap(128, Short.MAX_VALUE)
		.addComponent(okButton)
		.addContainerGap())
		);
		// The flexible gap above OK takes up any extra height, so the button stays at the bottom.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGroup(layout.createSequentialGroup()
		.addContainerGap()
		.addComponent(errorMessageLabel)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		.addComponent(errorMessage)
		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
		.addComponent(okButton)
		.addContainerGap())
		);

		pack();
	}// </editor-fold>//GEN-END:initComponents
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JLabel errorMessage;
	private JLabel errorMessageLabel;
	private JButton okButton;
	// End of variables declaration//GEN-END:variables
}
