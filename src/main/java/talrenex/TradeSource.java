package talrenex;

/** Where a book's trades come from; none is kept apart from the book here. */
public interface TradeSource {
}
