package talrenex;

/** An execution's op mods are kept by its account and exec id. */
public record OpModKey(String account, String execId) {
}
