package feature.indicator.quotedetail;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Supplies indicator icons
 */
public abstract class IndicatorIcon
{
	private ImageIcon		icon;
	/**
	 * The image behind icon; painting into it changes what the returned icon shows, so one Icon
	 * object is reused across calls.
	 */
	private BufferedImage	buffer;
	// ---------------------------------------------------------------
	public static int		renderPass	= 0;

	// ===============================================================
	/** Paints the indicator, all its graphical settings are to be set in subclass fields */
	protected abstract void paint( BufferedImage gridImage );

	/**
	 * @return repainted icon, caching it and only reallocating if the supplied dimension
	 * differs from
	 * the previous
	 */
	public final Icon getIcon( Dimension d )
	{
		if( renderPass == 0 )
		{
			// Reallocated only on first use or a size change; otherwise the previous image is
			// repainted in place.
			if( icon == null || d.width != icon.getIconWidth() || d.height != icon.getIconHeight() )
			{
				icon = createIcon( d );
			}
		}
		else
		{
			icon = createIcon( d );
		}
		// Repainted on every call, even when the cached icon is reused.
		paint( buffer );
		return icon;
	}//getIcon()

	/**
	 * @return supplied with single-color icon, caching it and only reallocating
	 * if the supplied dimension differs from the previous
	 */
	public final Icon getFilledIcon( Dimension d, Color bgColor )
	{
		if( renderPass == 0 )
		{
			if( icon == null || d.width != icon.getIconWidth() || d.height != icon.getIconHeight() )
			{
				icon = createIcon( d );
			}
		}
		else
		{
			icon = createIcon( d );
		}
		// Shares the buffer with getIcon, so this covers any indicator drawn there.
		final Graphics g = buffer.getGraphics();
		g.setColor( bgColor );
		g.fillRect( 0, 0, d.width, d.height );
		return icon;
	}//getFilledIcon()

	// ---------------------------------------------------------------
	private ImageIcon createIcon( Dimension d )
	{
		buffer = new BufferedImage( d.width, d.height, BufferedImage.TYPE_INT_ARGB );
		return new ImageIcon( buffer );
	}
}//class IndicatorIcon
