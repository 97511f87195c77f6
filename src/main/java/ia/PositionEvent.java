package ia;

/** A position of one account in one contract changed. */
public record PositionEvent(String accountCode, int contractId) {
    public String getAccountCode() { return accountCode; }
    public int getContractId() { return contractId; }
}
