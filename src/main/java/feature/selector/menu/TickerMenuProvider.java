package feature.selector.menu;

/**
 * Marks a popup whose submenus the populator tags as a ticker popup.
 */
public interface TickerMenuProvider
{
}
