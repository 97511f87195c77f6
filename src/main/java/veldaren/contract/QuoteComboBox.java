/*
 * An editable combo box that lists a history of quotes drawn from a QuoteElementsAccess source,
 * shown in its list by QuoteCellRenderer and in its edit area by QuoteElementEditor. selectQuote
 * is the entry point: it defers to DelayedSelectTask until the combo has a width. addQuote then
 * reloads the list from the source, stores a new valid contract back into the source, puts it on
 * top and selects it. Each contract that gets a listener is recorded in watched so that destroy
 * can detach it.
 */
package veldaren.contract;

import feature.company.fundamentals.logic.QuoteElementsAccess;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jclient.AppContext;
import jclient.ContractDetails;
import jclient.QuoteListener;

import veldaren.BaseComboBox;

import jutils.AppUtil;

import trader.common.FontUtil;
import trader.configuration.data.QuoteElement;

import twslaunch.jutils.SharedFlags;
import twslaunch.trader.common.Destroyable;

public class QuoteComboBox extends BaseComboBox implements Destroyable {
    /**
     * The preferred width in the normal layout; makeCompact switches to NARROW_WIDTH with the
     * 10-point font.
     */
    private static final int WIDTH = 180;
    private static final int NARROW_WIDTH = 83;
    /**
     * Caps both the number of items resetItems shows and the history length passed to
     * quoteSource.addElement.
     */
    private static final int MAX_HISTORY = 10;
    private static final Font DEFAULT_FONT = new Font("Verdana", Font.PLAIN, 12);
    private static final Font NARROW_FONT = new Font("Verdana", Font.PLAIN, 10);

    private static final AppContext appContext() {
        return AppContext.getInstance();
    }

    private final QuoteElementsAccess quoteSource;
    private final QuoteListener listener = new ComboListener(this);
    /**
     * Holds the contracts this combo has attached its listener to; destroy walks this set to
     * detach them.
     */
    private final Set watched = new HashSet();
    private final QuoteElementEditor editor;

    public QuoteComboBox(QuoteElementsAccess quoteSource) {
        boolean guard = guardFlag;
        this.editor = new QuoteElementEditor();
        this.quoteSource = quoteSource;

        this.setEditable(true);
        this.setEditor(this.editor);
        // The width is fixed at 180, while the height keeps whatever the look and feel computed.
        this.setPreferredSize(new Dimension(WIDTH, getPreferredSize().height));
        this.setSelectedItem(null);
        initComboBox();
        setRenderer(new QuoteCellRenderer());

        // The initial items come from the source, filtered by getQuoteElements.
        List currentItems = getQuoteElements();
        loadItems(currentItems);
        applyDefaultFont(this);
        if (SharedFlags.flag) {
            guardFlag = !guard;
        }
    }

    public void makeCompact() {
        setFont(NARROW_FONT);
        // Clearing the preferred size first makes getPreferredSize compute a fresh height for the
        // smaller font, instead of returning the 180-wide size set in the constructor.
        setPreferredSize(null);
        setPreferredSize(new Dimension(NARROW_WIDTH, getPreferredSize().height));
    }

    /**
     * Adds the contract to the history and selects it, or clears the selection when the contract
     * is empty; see addQuote.
     */
    public void selectQuote(ContractDetails contract) {
        boolean guard = guardFlag;
        QuoteComboBox combo = this;
        if (!guard) {
            // Not laid out yet: retry later.
            if (combo.getWidth() == 0) {
                // Only one retry is made: the task calls addQuote rather than selectQuote, so the
                // width is not tested again.
                twslaunch.jutils.thread.Delay.runLater(500, new DelayedSelectTask(this, contract));
                if (!guard) {
                    return;
                }
            }

            combo = this;
        }
        combo.addQuote(contract);
    }

    /**
     * For a non-empty contract, the list is rebuilt from the source and a fresh QuoteElement for
     * the contract is inserted at index 0 unless the combo already contains it; either way that
     * element is then selected. For an empty contract, the selection is cleared between
     * beginUpdate and endUpdate.
     */
    private void addQuote(ContractDetails contract) {
        boolean guard = guardFlag;
        QuoteComboBox combo = this;
        if (!guard) {
            if (combo.hasQuote(contract)) {
                List currentItems = getQuoteElements();

                Iterator iterator = currentItems.iterator();
                while (true) {
                    QuoteElement aQuoteElement;
                    scan: {
                        if (iterator.hasNext()) {
                            QuoteElement next = (QuoteElement) iterator.next();
                            aQuoteElement = next;
                            if (guard) {
                                break scan;
                            }
                            check: {
                                if (!guard) {
                                    if (aQuoteElement == null) {
                                        break check;
                                    }
                                    aQuoteElement = next;
                                }
                                if (!guard) {
                                    if (aQuoteElement.getQuote() == null) {
                                        break check;
                                    }
                                    aQuoteElement = next;
                                }
                                if (!guard) {
                                    if (aQuoteElement.isValid()) {
                                        aQuoteElement = next;
                                        aQuoteElement.getQuoteCopy();
                                    }
                                } else {
                                    aQuoteElement.getQuoteCopy();
                                }
                            }
                            if (!guard) {
                                continue;
                            }
                        }
                        // This runs once the iterator is exhausted: the displayed items are
                        // replaced by the source's current elements before the new element is
                        // checked against them.
                        resetItems(currentItems);

                        aQuoteElement = new QuoteElement(contract);
                    }

                    QuoteElement element2 = aQuoteElement;
                    QuoteComboBox comboBox = this;
                    QuoteElement aQuoteElement1 = element2;
                    if (!guard) {
                        // containsItem from the base class decides duplicates; an element that is
                        // already listed is only selected, not inserted again or stored in the
                        // source.
                        if (!comboBox.containsItem(aQuoteElement1)) {
                            // Only a valid contract gets the listener, joins watched and is saved
                            // to the source; an invalid one is still selected below but never
                            // inserted.
                            boolean test = ContractDetails.isValid(contract);
                            if (!guard) {
                                if (test) {
                                    contract.addListener(listener);
                                    watched.add(contract);

                                    // Saves the contract into the source's history, capped at
                                    // MAX_HISTORY, and passes along the item that was selected
                                    // before this call.
                                    quoteSource.addElement(getSelectedItem(), contract, MAX_HISTORY, true);

                                    // Index 0 puts the newest quote at the top of the list.
                                    insertItemAt(element2, 0);
                                }
                            } else {
                                quoteSource.addElement(getSelectedItem(), contract, MAX_HISTORY, true);

                                insertItemAt(element2, 0);
                            }
                        }

                        comboBox = this;
                        aQuoteElement1 = element2;
                    }
                    comboBox.setSelectedItem(aQuoteElement1);
                    if (guard) {
                        break;
                    }
                    return;
                }
            }

            beginUpdate();
            combo = this;
        }
        try {
            // endUpdate sits in finally, so it runs even if setSelectedItem throws.
            combo.setSelectedItem(null);
        } finally {
            endUpdate();
        }
    }

    /**
     * Replaces all items with the first MAX_HISTORY entries of items. Each entry is inserted at
     * index 0, so the order is reversed: for [A, B, C] the list shows C, B, A. The early return
     * still passes through finally, so endUpdate always pairs with this beginUpdate.
     */
    private void resetItems(List items) {
        beginUpdate();
        try {
            removeAllItems();
            int i = 0;
            do {
                if (i >= items.size() || i >= MAX_HISTORY) {
                    return;
                }
                insertItemAt(items.get(i), 0);
                i++;
            } while (!guardFlag);
        } finally {
            endUpdate();
        }
    }

    /**
     * Returns a new list of the source's elements whose toString() text AppUtil.isNotEmpty
     * accepts, in source order; a kept element that is not a QuoteElement makes the cast throw.
     */
    public List getQuoteElements() {
        boolean guard = guardFlag;
        List result = new ArrayList();

        Object[] elements = this.quoteSource.getElements().toArray();
        int i = 0;
        while (i < elements.length) {
            boolean test = AppUtil.isNotEmpty(elements[i].toString());
            if (!guard && test) {
                result.add((QuoteElement) elements[i]);
            }
            i++;
            if (guard) {
                break;
            }
        }
        return result;
    }

    /**
     * Returns true when ContractDetails.isEmpty reports the contract as not empty.
     */
    protected boolean hasQuote(ContractDetails contract) {
        boolean guard = guardFlag;
        boolean result = ContractDetails.isEmpty(contract);
        if (!guard) {
            return !result;
        }
        return result;
    }

    /**
     * Detaches this combo's listener from each watched contract that is not empty.
     */
    @Override
    public void destroy() {
        boolean guard = guardFlag;
        Iterator iterator = this.watched.iterator();
        while (iterator.hasNext()) {
            ContractDetails aQuote = (ContractDetails) iterator.next();
            if ((!ContractDetails.isEmpty(aQuote)) || (guard)) {
                aQuote.removeListener(this.listener);
            }
            if (guard) {
                return;
            }
        }
    }

    public static void applyDefaultFont(Component component) {
        applyFont(component, false);
    }

    public static void applyFont(Component component, boolean userFont) {
        component.setFont(fontFor(userFont));
    }

    /**
     * With userFont set, builds the font from the application context's font settings through
     * FontUtil; otherwise returns plain 12-point Verdana.
     */
    public static Font fontFor(boolean userFont) {
        return userFont ? FontUtil.toFont(FontUtil.toFontSpec(appContext().getFontSettings())) : DEFAULT_FONT;
    }

    /**
     * Also passes the font to the editor's label and text field, not just to the combo itself.
     */
    public void setComboFont(Font font) {
        super.setFont(font);

        this.editor.applyFont(font);
    }

    /**
     * Gives DelayedSelectTask package-level access to the private addQuote.
     */
    static void addQuoteTo(QuoteComboBox comboBox, ContractDetails quote) {
        comboBox.addQuote(quote);
    }

    public static boolean guardFlag = false;
}
