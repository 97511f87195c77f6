// Stands in for the portfolio hedge service: why a session failed.
package feature.hedgesvc;

public enum HedgeError { NO_CONTRACT, NOT_HEDGEABLE }
