package jalrotor.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jfix.DimensionRequests;
import jfix.DimensionResponse;

import jutils.AppUtil;

/** Models of one account (display names), the value of each, and the callbacks waiting for them. */
class ModelState {
    final ModelManager owner;
    private Set models;
    private final Map values = new HashMap();
    private final List<ListenerHolder> pending = new ArrayList<>();

    ModelState(ModelManager owner, Object unused) {
        this.owner = owner;
    }

    static Set getModels(ModelState s) { return s.models; }

    static void setModels(ModelState s, Set models) { s.models = models; }

    static Map getValues(ModelState s) { return s.values; }

    /** A copy, since callers filter the list they get. Empty while nothing is loaded. */
    List<String> getModelList(boolean autoListen) {
        return models == null ? new ArrayList<>() : new ArrayList<>(models);
    }

    /** Queues the callback and asks the server for the account's models. */
    void addPending(String acctCode, ModelCallback listener, boolean autoListen) {
        pending.add(new ListenerHolder(listener, autoListen));
        DimensionRequests.get(acctCode);
    }

    /**
     * A GET answer replaces the models and values. Each waiting callback gets the list; those that
     * listen on keep waiting for later answers.
     */
    static synchronized void applyResponse(ModelState s, DimensionResponse r) {
        s.models = new LinkedHashSet(r.getNames());
        s.values.clear();
        for (int i = 0; i < r.getNames().size(); i++) s.values.put(r.getNames().get(i), r.getValues().get(i));
        for (ListenerHolder h : new ArrayList<>(s.pending)) {
            if (!ListenerHolder.isNotify(h)) s.pending.remove(h);
            AppUtil.runLater(new ModelNotifier(s.owner, ListenerHolder.getListener(h), r.getAccount(), s.getModelList(true)));
        }
    }
}
