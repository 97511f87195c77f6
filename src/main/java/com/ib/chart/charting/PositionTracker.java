package com.ib.chart.charting;

import ia.PositionEvent;
import ia.PositionListener;

import jalrotor.def.AccountSpec;

import java.util.logging.Level;

import jclient.ContractDetails;
import jclient.AppContext;

import talrenex.Position;

import jutils.ChartLogWriter;
import jutils.AppUtil;
import jutils.DebugLog;

/**
 * Tracks the position of one contract in the active account and runs a callback when it changes.
 * The listener is registered only while display is enabled, a contract is set and tracking is
 * allowed.
 */
public class PositionTracker
{
	private final com.ib.chart.data.ChartDataSource source;

	/**
	 * Current contract identifier whose position is being tracked.
	 */
	private int contractId;

	/**
	 * Receives position events and runs {@link #onChange} for matching ones.
	 */
	private final PositionListener listener = new PositionTrackerListener(this);

	/**
	 * Excutes upon position changes.
	 */
	private final Runnable onChange;

	/**
	 * <code>true</code> while {@link #listener} is registered for position events.
	 */
	private boolean listening;

	/**
	 * Creates tracker bound to the specified data source and callback.
	 */
	public PositionTracker(
			com.ib.chart.data.ChartDataSource source,
			Runnable onChange)
	{
		this.source = source;
		this.onChange = onChange;
	}

	/**
	 * Assigns the contract whose position is tracked.
	 *
	 * @param c Contract to use.
	 */
	public void updateContract(ContractDetails c)
	{
        DebugLog.log(ChartLogWriter.DebugArea.POSITION, Level.FINER, this,
				new Object[]{"Update contract", ContractDetails.describe(c)});
		// A null contract is stored as 0, meaning "none"; refresh() then stops listening.
		contractId = c == null ? 0 : c.getContractId();
		this.refresh();
	}

	/**
	 * Updates operation based on contract and other settings.
	 */
	public void refresh()
	{
		// Listen to positions?
		final boolean listen =
				source.getChartSettings().isPositionDisplayEnabled()
				&& contractId != 0
				&& source.getAccountSettings().isPositionTrackingAllowed();

		// Can be called repeatedly; the listening flag keeps the listener registered at most once.
		if (listen)
			startListening();
		else
			stopListening();
	}

	/**
	 * Stops listening to position changes.
	 */
	public void stop()
	{
		stopListening();
	}

	/**
	 * Returns the upper value of the current position.
	 *
	 * @return The value; or {@link Double#MAX_VALUE} if no contract is tracked.
	 */
	public double getUpper()
	{
		// Both getUpper() and getLower() return Double.MAX_VALUE when no contract is tracked.
		return contractId == 0 ?
				Double.MAX_VALUE :
				currentPosition().getUpperBound();
	}

	/**
	 * Returns the lower value of the current position.
	 *
	 * @return The value; or {@link Double#MAX_VALUE} if no contract is tracked.
	 */
	public double getLower()
	{
		return contractId == 0 ?
				Double.MAX_VALUE :
				currentPosition().getLowerBound();
	}

	/**
	 * Attaches position event handler.
	 */
	private void startListening()
	{
		if (listening)
			return;

        DebugLog.log(ChartLogWriter.DebugArea.POSITION, Level.FINE, this, new Object[]{"Start listening"});
		context().getPositions().getEventHub().addListener(listener);
		listening = true;
	}

	/**
	 * Detaches position event handler.
	 */
	private void stopListening()
	{
		if (!listening)
			return;

        DebugLog.log(ChartLogWriter.DebugArea.POSITION, Level.FINE, this, new Object[]{"Stop listening"});
		context().getPositions().getEventHub().removeListener(listener);
		listening = false;
	}

	/**
	 * Returns the current position of the tracked contract in the active account.
	 */
	private Position currentPosition()
	{
		// The account is read from the context on every call, so this follows account switches.
		final AccountSpec accountId = context().getAccountSpec();

		return context().getPositions()
				.forAccount(accountId).getPosition(contractId);
	}

	private boolean matches(PositionEvent e)
	{
		// An event counts only if both the account code and the contract id match.
		if (!AppUtil.equal(e.getAccountCode(), context().getAccountCode()))
			return false;

		return e.getContractId() == contractId;
	}

	private AppContext context()
	{
		return source.getContext();
	}

	static boolean matchesOf(PositionTracker tracker, PositionEvent e)
	{
		return tracker.matches(e);
	}

	static Runnable onChangeOf(PositionTracker tracker)
	{
		return tracker.onChange;
	}
}
