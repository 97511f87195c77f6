package solleza.data;

import jfix.SecurityType;

/** One leg of a combo or composite: contract, ratio and side ('B' buy, 'S' sell). */
public interface ComboLegData {
	int getConId();

	String getExchange();

	int getRatio();

	char getAction();

	double getMultiplier();

	SecurityType getSecurityType();
}
