// Stand-in for the account server's group update: the models (members) an account now has.
package jfix;

import java.util.Collection;

public class GroupUpdate {
    private final String account;
    private final Collection members;

    public GroupUpdate(String account, Collection members) {
        this.account = account;
        this.members = members;
    }

    public String getAccountCode() { return account; }
    public Collection getMembers() { return members; }
}
