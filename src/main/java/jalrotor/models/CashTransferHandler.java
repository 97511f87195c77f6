/*
 * Receives the server's answer to a cash transfer request.
 */
package jalrotor.models;

import jfix.CashTransferResponse;

public interface CashTransferHandler {
    void onResponse(CashTransferResponse response);
}
