/*
 * Empty marker type passed as the extra argument that TitlePaneLayout's package-level constructor
 * requires.
 */
package veldaren.plaf;

class PrivateConstructorTag {
}
