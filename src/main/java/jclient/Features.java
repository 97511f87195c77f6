/*
 * Each feature switch is looked up by its key in the settings at the time of the call, not kept
 * here.
 */
package jclient;

import jsetting.Settings;

/**
 * The feature switches of the settings.
 */
public class Features {
    private final Settings settings;

    Features(Settings settings) { this.settings = settings; }

    public boolean isDmmGuidelineEnabled() { return settings.is("dmmGuideline"); }
    public boolean isThumbnailChartEnabled() { return settings.is("thumbnailChart"); }
    public boolean isSubscriptionEnabled() { return settings.is("subscription"); }
}
