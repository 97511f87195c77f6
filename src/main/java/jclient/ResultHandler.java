package jclient;

import java.util.Map;

/** Takes the legs of a resolved combo, each with its quantity per combo unit. */
public interface ResultHandler {
	void onResult(Map<ContractDetails, Integer> legs);
}
