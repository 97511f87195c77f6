package com.ib.chart.charting;

import jsetting.chart.TwsChartSettings;

/**
 * Pairs a settings key with its display title; whether it is selected is kept in TwsChartSettings,
 * keyed by this key.
 */
public class SettingEntry
{
	public String getKey()
	{
		return key;
	}

	public String getValue()
	{
		return value;
	}

	/**
	 * Entry key.
	 */
	private final String key;

	/**
	 * Entry value expressed as display title.
	 */
	private final String value;

	/**
	 * Creates entry pair with the specified parameters.
	 * @param key Key to identify the settings entry.
	 * @param value String string appearing to the user.
	 */
	public SettingEntry(String key, String value)
	{
		this.key = key;
		this.value = value;
	}

	/**
	 * Selection is matched by key only; the title plays no part.
	 */
	public boolean containsIn(TwsChartSettings s)
	{
		return s.getSelectedKeys().contains(key);
	}

	public void applyTo(TwsChartSettings s)
	{
		s.selectKey(key);
	}
}
