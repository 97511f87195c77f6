package pelbetec.selection;

/** What inside a selected item is selected (a cell, a leg). */
public interface SelectionDetail {
}
