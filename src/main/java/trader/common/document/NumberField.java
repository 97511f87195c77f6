package trader.common.document;

import javax.swing.JFormattedTextField;

/** A text field for a number; getValue is null until a number is typed. */
public class NumberField extends JFormattedTextField {
    private NumberField(int columns, boolean integer) {
        super(integer ? java.text.NumberFormat.getIntegerInstance() : java.text.NumberFormat.getNumberInstance());
        setColumns(columns);
        // A valid number is the value as it is typed, so OK pressed before the field loses focus reads it.
        ((javax.swing.text.DefaultFormatter) getFormatter()).setCommitsOnValidEdit(true);
    }

    public static NumberField create(int columns, boolean integer) {
        return new NumberField(columns, integer);
    }
}
