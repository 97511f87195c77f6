/*
 * Lets the user choose the output file and output time zone for a history query and checks both on
 * demand. The constructor pre-fills the text field and the editable combo box from the query
 * content held by the facade's model. getOutputFile and getOutputTimeZone read the widgets back.
 * They throw a ValidationException tied to the widget at fault, and they write an accepted value
 * back into the same content. The static findFile runs onFindFile for a given panel, and
 * onFindFile fills the text field only after the user approves a file and, if it exists, agrees to
 * overwrite it.
 */
package feature.history;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;
import java.util.TimeZone;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

import jsetting.Settings;

import veldaren.BasePanel;

import jutils.AppUtil;

import trader.action.UiAction;
import trader.common.GuiUtil;
import trader.common.ValidationException;

import twslaunch.veldaren.FileChooser;
import twslaunch.jutils.FileUtil;

public class OutputSettingsPanel extends BasePanel
{
	private final HistoryQueryFacade		facade;
	private final JTextField				fileField	= new JTextField();
	private JComboBox		timeZoneBox;
	private final UiAction					browseButton	= new BrowseButton( this, "Browse..." );

	// ---------------------------------------------------------------
	private HistoryQueryContent getQueryContent()
	{
		// Looked up through the facade on every call, so reads and writes go to whatever content
		// the model holds at that moment.
		return facade.getModel().getContent();
	}

	// ================================================================
	public OutputSettingsPanel( HistoryQueryFacade facade )
	{
		super( new GridBagLayout() );
		this.facade = facade;
		{
			fileField.setColumns( 30 );
			fileField.setText( getQueryContent().getOutputFileName() );

			// Editable so the user can type an ID that is not in the list; getOutputTimeZone
			// checks such text before accepting it.
			timeZoneBox = new JComboBox( TimeZone.getAvailableIDs() );
			timeZoneBox.setEditable( true );
			timeZoneBox.setSelectedItem( getQueryContent().getOutputTimeZone() );
		}
		{
			setBorder( GuiUtil.createTitledBorder( "Output" ) );
			// Row 0 holds the label, field and browse button in columns 0 to 2; row 1 holds the
			// time zone label and combo box.
			add( new JLabel( "Output file" )
			, new GridBagConstraints( 0, 0, 1, 1, 1.0, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, GuiUtil.DEFAULT_INSETS, 0, 0 ) );
			add( fileField
			, new GridBagConstraints( 1, 0, 1, 1, 1.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, GuiUtil.DEFAULT_INSETS, 0, 0 ) );
			add( browseButton.getButton()
			, new GridBagConstraints( 2, 0, 1, 1, 1.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.NONE, GuiUtil.DEFAULT_INSETS, 0, 0 ) );

			add( new JLabel( "Output time zone" )
			, new GridBagConstraints( 0, 1, 1, 1, 1.0, 0.0
				, GridBagConstraints.EAST, GridBagConstraints.NONE, GuiUtil.DEFAULT_INSETS, 0, 0 ) );
			add( timeZoneBox
			, new GridBagConstraints( 1, 1, 1, 1, 1.0, 0.0
				, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, GuiUtil.DEFAULT_INSETS, 0, 0 ) );
		}
	}//new OutputSettingsPanel( ... )

	private void onFindFile()
	{
		final FileChooser saveDialog = new FileChooser( Settings.getDirectory() );
		saveDialog.setMultiSelectionEnabled( false );
		// Only an approved choice goes on; cancelling leaves the field as it was.
		if( saveDialog.showOpenDialog( this ) == JFileChooser.APPROVE_OPTION )
		{
			final String selectedPath = saveDialog.getSelectedFile().getAbsolutePath();
			// The confirmation is asked only for a path that already exists; declining keeps the
			// previous text.
			final boolean confirmed = !FileUtil.exists( selectedPath )
				|| AppUtil.confirm( this, "Are you sure you want to override file '" + selectedPath + "' ?" );
			if( confirmed )
			{
				fileField.setText( selectedPath );
			}
		}
	}//onFindFile()

	/**@return the output file, created if it does not exist yet*/
	public File getOutputFile() throws ValidationException
	{
		final String fileName = fileField.getText();
		// An empty name is rejected before anything touches the file system.
		if( AppUtil.isEmpty( fileName ) )
		{
			throw new ValidationException( "Enter output file name", fileField );
		}

		try
		{
			final File outFile = new File( fileName );
			// An existing file makes createNewFile return false rather than fail, so it is
			// accepted. Only exceptions reach the catch, and the name is stored in the content
			// only after this step succeeds.
			outFile.createNewFile();
			getQueryContent().setOutputFileName( fileName );
			return outFile;
		}
		catch( Exception e )
		{
			AppUtil.logError( e );
			// The cause is logged, and the message is passed on with the field so the caller can
			// point the user at it.
			throw new ValidationException( e.getLocalizedMessage(), fileField );
		}
	}//getOutputFile()

	public TimeZone getOutputTimeZone() throws ValidationException
	{
		// With an editable box the selected item can be typed text, not just a list entry.
		String tzName = (String )timeZoneBox.getSelectedItem();

		if( AppUtil.isEmpty( tzName ) )
		{
			throw new ValidationException( "Enter output time zone", timeZoneBox );
		}

		final TimeZone tz = TimeZone.getTimeZone( tzName );
		// TimeZone.getTimeZone falls back to GMT for an ID it does not know. For example
		// "Europe/Londn" comes back as GMT and is rejected, while "gmt" in any case is accepted.
		if( tz.getID().equals( "GMT" ) && !"GMT".equals( tzName.toUpperCase() ) )
		{
			throw new ValidationException( "Can't recognize time zone " + tzName, timeZoneBox );
		}

		// Stored only after it passed both checks.
		getQueryContent().setOutputTimeZone( tzName );

		return tz;
	}//getOutputTimeZone()

	/** Entry point for the browse action */
	static void findFile( OutputSettingsPanel panel )
	{
		panel.onFindFile();
	}

}//class OutputSettingsPanel
