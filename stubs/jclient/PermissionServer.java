// Stands in for the permission server: answers an account's trading permissions from data/permissions.txt.
package jclient;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class PermissionServer {
    /** The permissions listed for the account, none when it is not listed. */
    public List<String> request(String account) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("/data/permissions.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null;) {
                if (line.startsWith(account + "=")) return Arrays.asList(line.substring(account.length() + 1).split(","));
            }
            return List.of();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read permissions.txt", e);
        }
    }
}
