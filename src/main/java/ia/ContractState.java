package ia;

import java.util.ArrayList;
import java.util.List;

import feature.slb.SlbEntry;
import jalrotor.def.AccountSpec;
import jclient.ContractDetails;

/** What clients are told about one account's holding of one contract. */
public class ContractState {
    private final AccountSpec account;
    private final int conid;
    private double position, avgPrice;
    private ContractDetails contract;
    private final List<SlbEntry> slbEntries = new ArrayList<>();

    public ContractState(AccountSpec account, int conid) {
        this.account = account;
        this.conid = conid;
    }

    public AccountSpec getAccount() { return account; }
    public int getConid() { return conid; }
    public void setPosition(double p) { position = p; }
    public void setAvgPrice(double p) { avgPrice = p; }
    public void setContract(ContractDetails cd) { contract = cd; }
    public List<SlbEntry> getSlbEntries() { return slbEntries; }
    public void addSlbEntry(SlbEntry e) { slbEntries.add(e); }

    /** The lending side the lending desk confirmed: none is kept here. */
    public SlbEntry getSlbInfo() { return null; }

    /** "L" for a long or flat position, "S" for a short one. */
    public String getLongShort() { return position < 0 ? "S" : "L"; }
}
