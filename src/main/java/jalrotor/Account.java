package jalrotor;

/** A trading account. */
public class Account {
}
