package trader.common;

import javax.swing.JButton;

/** A button a window places into its title row. */
public class CustomButton extends JButton {
}
