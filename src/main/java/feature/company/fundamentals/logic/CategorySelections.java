package feature.company.fundamentals.logic;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

/** The category chosen under each parent; observers hear of each choice. */
public class CategorySelections extends Observable {
    private final Map<Object, Object> selected = new HashMap<>();

    public void select(Object parent, Object child) {
        selected.put(parent, child);
        setChanged();
        notifyObservers();
    }

    public Object get(Object parent) {
        return selected.get(parent);
    }
}
