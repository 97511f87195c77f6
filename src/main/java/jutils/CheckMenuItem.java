package jutils;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/** A check item performing an action. */
@SuppressWarnings("serial")
public class CheckMenuItem extends JCheckBoxMenuItem {
    public CheckMenuItem(Action a) { super(a); }
}
