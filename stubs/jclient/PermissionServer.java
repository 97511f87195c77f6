// Stands in for the permission server: answers an account's trading permissions from data/permissions.txt.
package jclient;

import java.util.Arrays;
import java.util.List;

public class PermissionServer {
    /** The permissions listed for the account, none when it is not listed. */
    public List<String> request(String account) {
        for (String line : DataFile.lines("permissions.txt")) {
            if (line.startsWith(account + "=")) return Arrays.asList(line.substring(account.length() + 1).split(","));
        }
        return List.of();
    }
}
