package jutils;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

import ji18n.Language;

/** A modal dialog with OK and Cancel; OK closes it only when onOk accepts. */
public abstract class OkCancelDialog extends JDialog {
    private boolean ok;

    protected OkCancelDialog(JDialog parent) {
        super(parent, true);
        JPanel buttons = new JPanel();
        buttons.add(new JButton(new AbstractAction(Language.get("OK")) {
            public void actionPerformed(ActionEvent e) {
                ok = onOk();
                if (ok) dispose();
            }
        }));
        buttons.add(new JButton(new AbstractAction(Language.get("Cancel")) {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        }));
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    public abstract boolean onOk();

    protected void setContent(JComponent c) {
        getContentPane().add(c, BorderLayout.CENTER);
    }

    /** Shows the dialog and returns whether it was closed with OK. */
    public boolean showDialog() {
        setVisible(true);
        return ok;
    }
}
