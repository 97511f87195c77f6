/*
 * Abstract hotkey action that keeps a fixed description and exposes to subclasses a context and
 * command that callers set after construction.
 */
package pelbetec.privatehk;

import jclient.ApplicationMode;

import pelbetec.HotkeyAction;

import trader.common.hotkey.HotkeyContext;

public abstract class PrivateHotkeyAction extends HotkeyAction {
    private final String m_description;
    /**
     * Transient, so Java serialization skips context and command; they are null until setContext
     * and setCommand run.
     */
    private transient HotkeyContext context;
    private transient String command;

    @Override
	public String getDescription() {
        return m_description;
    }

    protected HotkeyContext getContext() {
        return context;
    }

    protected String getCommand() {
        return command;
    }

    public void setContext(HotkeyContext context) {
        this.context = context;
    }

    public void setCommand(final String command) {
        this.command = command;
    }

    public PrivateHotkeyAction(final String m_description) {
 
	// Every subclass is bound to the financial-data application mode.
	super(null, ApplicationMode.FINANCIAL_DATA);
	this.m_description = m_description;
    }

	/**
	 * Static, so one counter is shared by all subclasses.
	 */
	public static int instanceCount=0;
	
}
