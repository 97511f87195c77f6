package feature.indicator.quotedetail;

import java.awt.Color;

/** The parts of a bar indicator, in paint order: later parts paint over earlier ones. */
public enum Bar {
    TOP_BAR(new BarStyle(Color.YELLOW, 0.8, true)),
    NARROW_BAR(new BarStyle(Color.LIGHT_GRAY, 0.3, false)),
    WIDE_BAR(new BarStyle(new Color(0x3399FF), 0.6, false)),
    LOW_BAR(new BarStyle(Color.GRAY, 1.0, false));

    private final BarStyle params;

    Bar(BarStyle params) {
        this.params = params;
    }

    public BarStyle defaultParams() {
        return params;
    }
}
