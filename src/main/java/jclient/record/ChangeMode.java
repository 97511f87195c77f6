package jclient.record;

/** A change against the close: in price ("1.25"), in percent ("0.8%"), or in percent with its sign ("+1.50"). */
public enum ChangeMode { ABSOLUTE, PERCENT, PERCENT_WITH_SIGN }
