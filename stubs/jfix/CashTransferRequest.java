// Stand-in for the cash-transfer message: an amount moved from one model of an account to another,
// read by kind (0 absolute, 1 percent of the account's cash, 2 percent of its net liquidation).
package jfix;

import jclient.AppContext;

public class CashTransferRequest {
    private static int nextId;
    private final int id = ++nextId;
    public final String account, from, to;
    public final double amount;
    public final int kind;

    public CashTransferRequest(String account, String from, String to, double amount, int kind) {
        this.account = account;
        this.from = from;
        this.to = to;
        this.amount = amount;
        this.kind = kind;
    }

    public Integer getId() { return id; }

    public static boolean send(CashTransferRequest r) {
        return AppContext.getInstance().getGateway().transfer(r);
    }
}
