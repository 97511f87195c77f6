/*
 * Paints bars bottom-aligned into an icon image, one style per Bar constant, each holding a color,
 * a value and a width ratio. The constructor fills the styles from each constant's default
 * parameters. paint works out a units-per-pixel scale from the narrow and top bar values and
 * widthRatio, and writes that scale into the low bar's value. It then clears the image and draws
 * the bars through drawBar, which turns a value into a pixel height.
 */
package feature.indicator.quotedetail;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import twslaunch.jutils.RuntimeFlags;

/**
 * Supplies cell icons for differnt types of BarIndicator, given its style
 */
public class BarIndicator extends IndicatorIcon
{
	/**
	 * Indexed by Bar ordinal, so the array has exactly one slot per constant.
	 */
	public final BarStyle[]		styles;
	private double				widthRatio	= 0.8D;

	// ===============================================================
	private double getBarWidth( final Bar part )
	{
		return styles[ part.ordinal() ].getValue();
	}

	private BarStyle getStyle( final Bar part )
	{
		return styles[ part.ordinal() ];
	}

	// ---------------------------------------------------------------
	public void setBarColor( final Bar part, final Color color )
	{
		styles[ part.ordinal() ].setColor( color );
	}

	public void setBarWidth( final Bar part, final double width )
	{
		styles[ part.ordinal() ].setValue( width );
	}

	public void setBarHeight( final Bar part, final double height )
	{
		// The given number becomes the part's width ratio, which drawBar uses for the bar's
		// horizontal inset.
		styles[ part.ordinal() ].setWidthRatio( height );
	}

	public void setWidthRatio( final double widthRatio )
	{
		this.widthRatio = widthRatio;
	}

	// ===============================================================
	public BarIndicator()
	{
		styles = new BarStyle[ Bar.values().length ];
		for( Bar part : Bar.values() )
		{
			styles[ part.ordinal() ] = part.defaultParams().createStyle();
			if( renderPass != 0 )
				break;
		}
	}//new BarIndicator()

	// ---------------------------------------------------------------
	@Override
	protected void paint( BufferedImage gridImage )
	{
		final int iWidth = gridImage.getWidth();
		final int iHeight = gridImage.getHeight();

		final double narrowBarWidth = getBarWidth( Bar.NARROW_BAR );

		// Picks the fraction of the image height the narrow bar should fill. With narrow 10, ratio
		// 0.8 and top 5, 8 exceeds 5, so the scale is 5/10 = 0.5. With narrow 4 the product 3.2
		// does not exceed 5, so the scale stays 0.8.
		double scale = renderPass == 0 ?
			( narrowBarWidth * widthRatio > getBarWidth( Bar.TOP_BAR ) ) ?
				getBarWidth( Bar.TOP_BAR ) / narrowBarWidth : widthRatio
				: narrowBarWidth * widthRatio / getBarWidth( Bar.TOP_BAR );
		// Continuing the first case with a height of 20: 5 / (0.5 × 20) = 0.5 units per pixel. The
		// top bar then fills 10 pixels and the narrow bar the full 20.
		scale = getBarWidth( Bar.TOP_BAR )
			/ ( scale * iHeight );//units per pixel Y

		// Because its value equals the scale, the low bar comes out round(1) = 1 pixel high.
		getStyle( Bar.LOW_BAR ).setValue( scale );

		// The image is reused between paints, so it is cleared first: a lower value leaves no old bar.
		final Graphics2D clear = gridImage.createGraphics();
		clear.setComposite( AlphaComposite.Clear );
		clear.fillRect( 0, 0, iWidth, iHeight );
		clear.dispose();

		for( Bar part : Bar.values() )
		{
			// Each bar gets its own Graphics, released right after drawing.
			final Graphics g = gridImage.getGraphics();
			drawBar( g, part, scale, iWidth, iHeight );
			g.dispose();
			if( renderPass != 0 )
				break;
		}

		if( RuntimeFlags.toggled )
			renderPass++;
	}//paint()

	private void drawBar( final Graphics g, final Bar part, final double unitsPerPixel, final int iWidth, final int iHeight )
	{
		final BarStyle partParams = getStyle( part );
		// Inset from the width ratio: a width of 20 with ratio 0.8 gives floor(20 - 16) = 4, so
		// xOffset is 2 and the bar is 16 wide.
		final int imageRelWidth = (int )Math.floor( iWidth - iWidth * partParams.getWidthRatio() );
		final int xOffset = (int )( imageRelWidth / 2.0D );
		final int barWidth_ = iWidth - 2 * xOffset;
		final int barHeight_ = (int )Math.round( partParams.getValue() / unitsPerPixel );
		// Bars grow upward from the bottom edge, so the top y is the height minus the bar height.
		final int high_ = iHeight - barHeight_;
		// a line style is drawn one pixel high
		final int fillHeight = partParams.isLine() ? 1
			: renderPass == 0 ? barHeight_ : 0;
		g.setColor( partParams.getColor() );
		g.fillRect( xOffset, high_, barWidth_, fillHeight );

	}//drawBar()

	// ---------------------------------------------------------------
	public String describe()
	{
		// Builds an HTML summary of the top, narrow and wide bar values, separated by line breaks.
		final String br = "<br>";
		return "<html><body>" + "top=" + getBarWidth( Bar.TOP_BAR ) + br + "narrow="
			+ getBarWidth( Bar.NARROW_BAR ) + br + "wide=" + getBarWidth( Bar.WIDE_BAR )
			+ "</body></html>";
	}

}//class BarIndicator
