/*
 * LogOutput that writes each message into the owning dialog's output text area.
 */
package pelbetec.privatehk;

import javax.swing.JTextArea;

import twslaunch.jutils.LogOutput;

class LogAreaWriter implements LogOutput {
    
    final ActionDialog owner;
    
    LogAreaWriter(ActionDialog owner) {
        this.owner = owner;
    }
    
    public void log(String message) {
        JTextArea outputArea = ActionDialog.getOutputArea(owner);
        // With instanceCount zero and text already present, the message is appended on a new line,
        // so "a" then "b" gives "a\nb"; otherwise the area is replaced by the message.
        if (PrivateHotkeyAction.instanceCount == 0 && outputArea.getText().length() > 0) {
            ActionDialog.getOutputArea(owner).setText(ActionDialog.getOutputArea(owner).getText() + "\n" + message);
            return;
        }
        outputArea.setText(message);
    }
}
