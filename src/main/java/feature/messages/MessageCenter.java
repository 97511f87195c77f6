package feature.messages;

/** The program's messages; nothing in this program queues one, so a flush has nothing to show. */
public class MessageCenter {
    public static final MessageCenter instance = new MessageCenter();

    public void flush() {
    }
}
