package trader.common.document;

import javax.swing.JFormattedTextField;

/** A text field for a number; getValue is null until a number is typed. */
public class NumberField extends JFormattedTextField {
    private NumberField(int columns, boolean integer) {
        super(integer ? java.text.NumberFormat.getIntegerInstance() : java.text.NumberFormat.getNumberInstance());
        setColumns(columns);
    }

    public static NumberField create(int columns, boolean integer) {
        return new NumberField(columns, integer);
    }
}
