/*
 * A table that reports whether it is being reused.
 */
package jclient;

public interface ReusableTable {
	boolean isReused();
}
