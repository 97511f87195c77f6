/*
 * Creates, on first request, one ContractTrades book per conid for a single account, kept in a
 * concurrent map; each book's change notice goes to the owning Positions as fire(account, conid).
 */
package talrenex;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jalrotor.def.AccountSpec;
import jclient.ContractDetails;

/** One account's trade books by conid; a book starts flat and takes the contract's details. */
public class AccountPositions {
    private final Positions owner;
    private final AccountSpec account;
    private final Map<Integer, ContractTrades> books = new ConcurrentHashMap<>();

    AccountPositions(Positions owner, AccountSpec account) {
        this.owner = owner;
        this.account = account;
    }

    public ContractTrades getPosition(int conid) {
        // computeIfAbsent creates and wires a book only once per conid, so its listener is
        // attached a single time.
        return books.computeIfAbsent(conid, c -> {
            ContractTrades book = new ContractTrades(account, c, true);
            book.addListener(() -> owner.fire(account, c));
            ContractDetails cd = ContractTrades.getAppContext().getContractRegistry().getContract(c);
            // Contract details are attached only when the registry already knows the conid.
            if (cd != null) book.setContract(cd);
            return book;
        });
    }
}
