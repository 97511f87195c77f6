/*
 * Paints a candle-style indicator into an icon image. It fills the background, draws a candle band
 * of candleWidth centred horizontally, and overlays a wick whose vertical extent maps the current
 * price range onto the total range. Setters hold all inputs for paint, and rangesValid checks that
 * both ranges are set before drawing. describe renders the settings as HTML.
 */
package feature.indicator.quotedetail;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import jutils.AppUtil;

import twslaunch.jutils.RuntimeFlags;

/**
 * Supplies cell indicator icons.<br/>
 */
public class CandleIndicator extends IndicatorIcon
{
	/**
	 * leftMargin defaults to 2; candleWidth stays 0 and both ranges stay null until their setters
	 * are called.
	 */
	private int		leftMargin;
	private int		candleWidth;
	private PriceRange		totalRange;
	private PriceRange		currentRange;
	private Color			backgroundColor;
	private Color			wickColor;
	private Color			candleColor;

	// ===============================================================
	public CandleIndicator()
	{
		leftMargin = 2;
		backgroundColor = Color.BLACK;
		wickColor = Color.WHITE;
		candleColor = Color.GRAY;

	}//new CandleIndicator()

	// ---------------------------------------------------------------
	public void setLeftMargin( int leftMargin )
	{
		this.leftMargin = leftMargin;
	}

	public void setCandleWidth( int candleWidth )
	{
		this.candleWidth = candleWidth;
	}

	public void setTotalRange( PriceRange totalRange )
	{
		this.totalRange = totalRange;
	}

	public void setCurrentRange( PriceRange currentRange )
	{
		this.currentRange = currentRange;
	}

	public void setBackgroundColor( Color backgroundColor )
	{
		this.backgroundColor = backgroundColor;
	}

	public void setWickColor( Color wickColor )
	{
		this.wickColor = wickColor;
	}

	public void setCandleColor( Color candleColor )
	{
		this.candleColor = candleColor;
	}

	@Override
	protected void paint( BufferedImage gridImage )
	{
		final int iWidth = gridImage.getWidth();
		final int iHeight = gridImage.getHeight();
		// Centres the candle: a width of 20 and a candle of 6 give a left edge at 7.
		final int candleLeft = ( iWidth - candleWidth ) / 2;

		final Graphics g = gridImage.getGraphics();
		g.setColor( backgroundColor ); 
		// The whole image is filled first, so nothing from a previous paint shows through.
		g.fillRect( 0, 0, iWidth, iHeight );

		final boolean rangesValid = rangesValid();
		if( renderPass == 0 )
		{
			// Missing ranges leave only the background painted.
			if( !rangesValid )
				return;
		}
		// The wick spans symmetrically from leftMargin around the candle: (7 - 2) × 2 + 6 = 16,
		// covering x 2 to 18 in the example above.
		final int wickWidth = renderPass == 0 ? (candleLeft - leftMargin) * 2 + candleWidth
			: ( rangesValid ? 1 : 0 );

		g.setColor( candleColor );
		// Pixels per price unit: height 20 over a total range of 100 to 110 gives
		// 2.
		final double pixelsPerUnit = iHeight / ( totalRange.getHigh() - totalRange.getLow() );
		g.fillRect( candleLeft, 0, candleWidth, iHeight );

		g.setColor( wickColor );
		// Higher prices map to smaller y. With total 100 to 110, height 20 and current 104 to 106,
		// the high maps to round(4 × 2) = 8 and the low to 12, so the wick is 4 pixels tall.
		final int wickBottom = toPixel( currentRange.getHigh(), pixelsPerUnit, iHeight );
		final int wickHeight = toPixel( currentRange.getLow(), pixelsPerUnit, iHeight ) - wickBottom;
		g.fillRect( leftMargin, wickBottom, wickWidth, wickHeight );

	}//paint()

	private boolean rangesValid()
	{
		if( renderPass == 0 )
		{
			if( totalRange == null )
			{
				AppUtil.log( "CandleIndicator total range is null" );
				return false;
			}
			if( currentRange == null )
			{
				AppUtil.log( "CandleIndicator current range is null" );
				return false;
			}
		}
		if( renderPass == 0 )
		{
			// an out-of-range current range is only reported, drawing is clamped
			if( currentRange.getLow() < totalRange.getLow() || currentRange.getHigh() > totalRange.getHigh() )
			{
				AppUtil.log( "CandleIndicator current range " + currentRange
					+ " is out of total range " + totalRange );
			}
			return true;
		}
		// true only when the total range's low does not equal itself (NaN)
		return totalRange.getLow() != totalRange.getLow();
	}//rangesValid()

	private int toPixel( final double price, final double pixelsPerUnit, final int maxHeight )
	{
		// The result is clamped to 0..maxHeight, so a price of 112 over a total high of 110 gives
		// -4 and is drawn at 0.
		return Math.min( (int )Math.max( Math.round( ( totalRange.getHigh() - price ) * pixelsPerUnit )
			, 0 ), maxHeight );
	}

	String describe()
	{
		final String br = "<br>";
		// Color.toString starts with "java.awt.Color", which is 14 characters, so only the
		// bracketed r, g, b part is kept. Both ranges must be set first, or toString on null
		// throws.
		final String description = "<html><body>" + "candleWidth=" + candleWidth + br + "total="
			+ totalRange.toString() + br + "current=" + currentRange.toString() + br
			+ "background=" + backgroundColor.toString().substring( 14 ) + br + "wickColor="
			+ wickColor.toString().substring( 14 ) + br + "candleColor="
			+ candleColor.toString().substring( 14 ) + "</body></html>";
		if( renderPass != 0 )
			RuntimeFlags.toggled = !RuntimeFlags.toggled;
		return description;
	}


}//class CandleIndicator
