/*
 * Shows a one-line status above a progress bar that stays hidden until showProgress sets its
 * range. updateProgress then names the query being sent and sets the bar from how many queries
 * remain. showStatus replaces the text and hides the bar again.
 */
package feature.history;

import solleza.xml.Query;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import veldaren.BasePanel;

import trader.common.GuiUtil;

public class QueryProgressPanel extends BasePanel
{
	private final JProgressBar		progressBar;
	private final JLabel			statusLabel;

	public QueryProgressPanel()
	{
		super( new GridBagLayout() );

		progressBar = new JProgressBar();
		statusLabel = new JLabel( " " );
		{
			add( statusLabel
				, new GridBagConstraints( 0, 0, 4, 1, 1.0, 0.0
					, GridBagConstraints.CENTER, GridBagConstraints.NONE, GuiUtil.DEFAULT_INSETS, 0, 0 ) );
			add( GuiUtil.createSpacer( progressBar, 0 )
				, new GridBagConstraints( 0, 1, 3, 1, 1.0, 0.0
					, GridBagConstraints.CENTER, GridBagConstraints.NONE, GuiUtil.DEFAULT_INSETS, 0, 0 ) );
			add( progressBar
				, new GridBagConstraints( 1, 1, 3, 1, 1.0, 0.0
					, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, GuiUtil.DEFAULT_INSETS, 0, 0 ) );
			progressBar.setVisible( false );
		}
	}//new QueryProgressPanel( ... )

	public void showProgress( final int max )
	{
		// Starting at 0 lets updateProgress map a full backlog to an empty bar and a zero backlog
		// to a full one.
		progressBar.setMinimum( 0 );
		progressBar.setMaximum( max );
		progressBar.setVisible( true );
	}//showProgress()

	public void updateProgress( final Query query, final int backlog )
	{
		statusLabel.setText( "Sending query for " + query.getSymbol() + "/" + query.getSecType()
			+ " for " + query.getDuration() );
		// The value is the count already sent: with a maximum of 10 and a backlog of 3 the bar
		// shows 7.
		progressBar.setValue( progressBar.getMaximum() - backlog );
	}//updateProgress()

	public void showStatus( final String status )
	{
		statusLabel.setText( status );
		progressBar.setVisible( false );
	}
}//QueryProgressPanel
