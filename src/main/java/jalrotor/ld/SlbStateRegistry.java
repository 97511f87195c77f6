package jalrotor.ld;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ia.ContractState;

/** The contract states whose SLB entries the lending desk has confirmed, by conid. */
public class SlbStateRegistry {
    private static final SlbStateRegistry INSTANCE = new SlbStateRegistry();
    private final Map<Integer, ContractState> states = new ConcurrentHashMap<>();

    public static SlbStateRegistry getInstance() {
        return INSTANCE;
    }

    public ContractState get(int conid) {
        return states.get(conid);
    }

    /** Stores the state as confirmed, then runs the callback. */
    public void refresh(ContractState state, Runnable callback) {
        states.put(state.getConid(), state);
        callback.run();
    }
}
