/*
 * Builds the selector row at the top of the fundamentals view: a contract box followed by a
 * primary, a secondary and a tertiary category combo, placed by SelectorLayoutPanel. The primary
 * combo lists the root category's children. populateSecondaryCombos fills and shows the nested
 * combos for a chosen category and records that choice in the model's selections. The panel
 * observes the context's model, so the primary combo's visibility follows the current contract.
 * destroy must be called to remove that observer and destroy the contract box. Package-level
 * static accessors give the listener and layout helpers access to the private combos, the box and
 * the context.
 */
package feature.company.fundamentals.logic;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JPanel;

import feature.company.fundamentals.types.FundamentalsType;
import feature.company.fundamentals.types.FundamentalsTypes;
import feature.company.fundamentals.types.SectionKind;

import jclient.ContractDetails;

import veldaren.contract.QuoteComboBox;

public class CompanySelectorPanel extends JPanel
    implements twslaunch.trader.common.Destroyable
{

    // FIELDS

    private final SelectorCombo    primaryCombo    = new SelectorCombo();
    /**
     * The secondary and tertiary combos start hidden and share secondaryComboListener; they become
     * visible only through populateSecondaryCombos.
     */
    private final SelectorCombo    secondaryCombo  = new SelectorCombo();
    private final SelectorCombo    tertiaryCombo   = new SelectorCombo();
    private final ContractBox      contractBox;

    private JPanel                          layoutPanel;

    private final FundamentalsContext       context;

    private final ActionListener primaryComboListener       = new PrimaryComboListener(this, null);
    private final ActionListener secondaryComboListener     = new SecondaryComboListener(this, null);
    private final ActionListener editorListener             = new EditorListener(this, null);
    private final ActionListener contractBoxListener        = new ContractBoxListener(this, null);
    /**
     * This observer is added to the model in the constructor and removed in destroy, so the same
     * instance must be kept for both calls.
     */
    private final EventObserver ecListener      = new EcChangeObserver(this);

    private final QuoteElementsAccess quoteElements    = new QuoteElementsAccessor(this, null);




    // PUBLIC

    public ContractBox getContractBox()
    {
        return (contractBox);
    }

    public void selectCategory(FundamentalsType val)
    {
        primaryCombo.setSelectedItem(val);
    }


    // LIFECYCLE

    public CompanySelectorPanel(FundamentalsContext context)
    {
        super(new BorderLayout());

        this.context = context;

        this.context.getModel().addObserver(ecListener);

        tertiaryCombo.setVisible(false);
        tertiaryCombo.addActionListener(secondaryComboListener);

        secondaryCombo.setVisible(false);
        secondaryCombo.addActionListener(secondaryComboListener);

        // The primary combo is filled before the contract box exists; its initial visibility comes
        // from the model's contract, not from the box.
        populatePrimaryCombo();

        contractBox = new ContractBox(this.context, quoteElements);
        contractBox.addActionListener(contractBoxListener);
        contractBox.getEditor().addActionListener(editorListener);
        contractBox.applyFont(QuoteComboBox.fontFor(false));

        // The layout panel is built last because SelectorLayoutPanel reads the contract box and
        // every combo through the static accessors; building it earlier would hand it a null
        // contract box.
        layoutPanel = new SelectorLayoutPanel(this);

        add(layoutPanel, BorderLayout.WEST);
    }

    public void destroy()
    {
        context.getModel().removeObserver(ecListener);
        contractBox.destroy();
    }




    // PRIVATE

    private void populatePrimaryCombo()
    {
        // populate the initial selector combobox
        primaryCombo.removeAllItems();
        // This runs only from the constructor, and each call attaches the listener again.
        primaryCombo.addActionListener(primaryComboListener);

        FundamentalsType[] types = FundamentalsTypes.ROOT.getChildren();

        // The child array may be null or may hold null entries; both are skipped, which leaves the
        // combo empty or shorter.
        if (types != null){

            // add every non-null category to the selector

            for (FundamentalsType type : types){
                if (type == null){
                    continue;
                }

                primaryCombo.addItem(type);
            }
        }

        // the selector is only shown when a contract is loaded
        boolean hide = ContractDetails.isEmpty(context.getModel().getContract());

        // With a contract loaded, the root's default child is recorded as the root selection,
        // before the user picks anything.
        if (!hide){
            primaryCombo.setVisible(true);
            context.getModel().getSelections().select(FundamentalsTypes.ROOT, FundamentalsTypes.ROOT.getDefaultChild());
        }else{
            primaryCombo.setVisible(false);
        }
    }

    /**
     * The combo is shown only for a non-empty contract that has fundamentals.
     * populatePrimaryCombo, by contrast, shows it for any non-empty contract and also records a
     * selection, which this method never does.
     */
    public void onEcChanged()
    {
        ContractDetails contract = context.getModel().getContract();
        primaryCombo.setVisible((ContractDetails.isEmpty(contract) ? false
                                                                    : contract.hasFundamentals()));
    }

    private void populateSecondaryCombos(FundamentalsType val)
    {

        // if there are nested levels of combos by subcategory,
        // add the appropriate subcategories.  hide the nested
        // combos if none are applicable or selected.


        List<FundamentalsType> l = new SubcategoryQuery(context.getModel(), val).getSubcategories();

        // Both nested combos are hidden first, so a category with no subcategories leaves neither
        // of them showing.
        secondaryCombo.setVisible(false);
        tertiaryCombo.setVisible(false);

        if (!l.isEmpty()){
            // Only TWO_LEVEL splits its subcategories across two combos. Any other category puts
            // all of them in the secondary combo, and the tertiary combo stays hidden with its
            // earlier items.
            if (val == FundamentalsTypes.TWO_LEVEL) {
                fillSecondaryLists(l);
            } else {
                secondaryCombo.removeAllItems();
                secondaryCombo.setVisible(true);
                for (FundamentalsType sub : l) {
                    secondaryCombo.addItem(sub);
                }
            }


        }

        // remember the selection made in the primary combo

        context.getModel().getSelections().select(FundamentalsTypes.ROOT, val);
    }

    /**
     * Items of kind PRIMARY go to the secondary combo and every other kind goes to the tertiary.
     * For example, kinds PRIMARY, OTHER, PRIMARY give two secondary items and one tertiary item.
     * Both combos are shown even when one of them ends up empty.
     */
    private void fillSecondaryLists(List<FundamentalsType> l)
    {
        secondaryCombo.removeAllItems();
        secondaryCombo.setVisible(true);

        tertiaryCombo.removeAllItems();
        tertiaryCombo.setVisible(true);

        for (FundamentalsType sub : l){
            if (sub.getKind() == SectionKind.PRIMARY){
                secondaryCombo.addItem(sub);
            }else{
                tertiaryCombo.addItem(sub);
            }
        }
    }


    // ACCESSORS

    static FundamentalsContext getContext(CompanySelectorPanel panel)
    {
        return (panel.context);
    }

    static SelectorCombo getPrimaryCombo(CompanySelectorPanel panel)
    {
        return (panel.primaryCombo);
    }

    static ContractBox getContractBox(CompanySelectorPanel panel)
    {
        return (panel.contractBox);
    }

    static SelectorCombo getSecondaryCombo(CompanySelectorPanel panel)
    {
        return (panel.secondaryCombo);
    }

    static SelectorCombo getTertiaryCombo(CompanySelectorPanel panel)
    {
        return (panel.tertiaryCombo);
    }

    /**
     * Lets helper classes trigger the private fill and select step for a category.
     */
    static void populateSecondaryCombos(CompanySelectorPanel panel, FundamentalsType val)
    {
        panel.populateSecondaryCombos(val);
    }

}
