package feature.configure;

/** Formats an account alias or id for display. */
public class AccountFormatter {
    public static String format(String account) { return account; }
}
