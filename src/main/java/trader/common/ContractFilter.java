package trader.common;

/** Whether something shows a contract. */
public interface ContractFilter {
    boolean hasContract(int conid);
}
