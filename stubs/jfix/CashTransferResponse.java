// Stand-in for the account server's answer to a cash transfer.
package jfix;

public class CashTransferResponse {
    private final Integer requestId;
    private final String error;

    public CashTransferResponse(Integer requestId, String error) {
        this.requestId = requestId;
        this.error = error;
    }

    public Integer getRequestId() { return requestId; }
    public String getError() { return error; }
}
