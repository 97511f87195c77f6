/*
 * Gives an object a text label through getText.
 */
package jtable.row;

public interface Labeled {
	public String getText();
}
