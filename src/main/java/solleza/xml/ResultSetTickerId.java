package solleza.xml;

/** Which live stream a historical reply belongs to. */
public record ResultSetTickerId(int getTickerId, int getRequestId) {
}
