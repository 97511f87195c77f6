/*
 * A menu command with a localised label that runs the Runnable it was given whenever it is
 * performed.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;

import ji18n.Language;

/** A chart menu command. */
@SuppressWarnings("serial")
class ChartCommand extends trader.action.IconAction {
	private final Runnable command;

	ChartCommand(String key, Runnable command) {
		super(Language.get(key), null);
		this.command = command;
	}

	public void perform(ActionEvent e) {
		command.run();
	}
}
