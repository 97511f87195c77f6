package jclient;

/** Puts a contract's label on a label source, or the fallback label when the contract is unknown. */
public class LabelRequester {
    public void request(int conid, String key, LabelSource source, String fallback) {
        OrderCallbackAdapter callback = new OrderCallbackAdapter(this, key, source, fallback);
        ContractDetails cd = AppContext.getInstance().getContractRegistry().getContract(conid);
        if (cd != null) {
            callback.onResult(cd);
        } else {
            callback.onError("unknown conid " + conid);
        }
    }

    void applyLabel(String key, LabelSource source, String label) {
        source.setLabel(key, label);
    }
}
