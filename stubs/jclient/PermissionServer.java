// Stands in for the permission server: answers an account's trading permissions from data/permissions.txt.
package jclient;

import java.util.Arrays;
import java.util.List;

public class PermissionServer {
    /** The permissions listed for the account, none when it is not listed. */
    public List<String> request(String account) {
        String p = DataFile.value("permissions.txt", account);
        return p == null ? List.of() : Arrays.asList(p.split(","));
    }
}
