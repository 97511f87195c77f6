/*
 * Names the modes the program can run in; financial data is the only one.
 */
package jclient;

public enum ApplicationMode {
    FINANCIAL_DATA
}
