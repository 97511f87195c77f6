// Stands in for the combo request of the security-definition server: answers a combo's legs from data/contracts.txt.
package jcomb;

import java.util.LinkedHashMap;
import java.util.Map;

import jclient.AppContext;
import jclient.ContractDetails;
import jclient.OrderSettings;
import jclient.ResultHandler;

import jcomb.proxy.HandlerProxy;

import jsecdef.SecDefRequest;

public class ComboRequest {
    /** Answers at once: each leg of the combo's legs field with its ratio times the order ratio. */
    public ComboRequest(Object parent, SecDefRequest req, OrderSettings settings, String account, String destination,
            HandlerProxy proxy, ResultHandler handler) {
        Map<ContractDetails, Integer> legs = new LinkedHashMap<>();
        String conid = String.valueOf(req.getContract().getConid());
        for (String leg : AppContext.getInstance().getContractServer().request("conid", conid).getOrDefault("legs", "").split(",")) {
            if (leg.isEmpty()) continue;
            String[] part = leg.split(":");
            legs.put(AppContext.getInstance().getContractRegistry().getContract(Integer.parseInt(part[0])),
                    (int) Math.round(Integer.parseInt(part[1]) * settings.getRatio()));
        }
        proxy.onResult(legs);
    }
}
