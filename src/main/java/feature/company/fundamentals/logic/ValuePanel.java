package feature.company.fundamentals.logic;

import javax.swing.JLabel;
import javax.swing.JPanel;

/** One value of the model's contract, shown again on each contract or market-data change. */
class ValuePanel extends JPanel {
    final FundamentalsContext context;
    private final TextSource source;
    private final JLabel label = new JLabel();

    ValuePanel(FundamentalsContext context, TextSource source) {
        this.context = context;
        this.source = source;
        setOpaque(false);
        add(label);
        context.getModel().addObserver(new MdChangeListener(this));
    }

    void onMdChanged() {
        label.setText(source.getText(context.getModel().getContract()));
    }

    void onEcChanged() {
        onMdChanged();
    }
}
