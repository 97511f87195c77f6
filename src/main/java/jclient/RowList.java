/*
 * A raw ArrayList subtype that adds no members of its own.
 */
package jclient;

import java.util.ArrayList;

public class RowList extends ArrayList {
}
