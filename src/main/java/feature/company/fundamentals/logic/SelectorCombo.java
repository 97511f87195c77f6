/*
 * Raw combo box type used for the company selector's combos; it adds nothing.
 */
package feature.company.fundamentals.logic;

class SelectorCombo extends javax.swing.JComboBox {
}
