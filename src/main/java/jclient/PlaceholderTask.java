/*
 * Empty package-private class with no fields, constructors or methods.
 */
package jclient;

class PlaceholderTask {}
