package jclient;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/** The price formats of chart axes: standard (two to four decimals) or full precision (up to eight). */
public final class PriceFormats {
    public static final NumberFormat STANDARD = new DecimalFormat("0.00##");
    public static final NumberFormat FULL_PRECISION = new DecimalFormat("0.00######");

    private PriceFormats() {}
}
