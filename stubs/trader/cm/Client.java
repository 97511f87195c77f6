// Stand-in for the account-management gateway and the account server behind it. It keeps the models
// of each model account in memory (read at start from data/models.txt, lines account|model|cash),
// answers model requests and cash transfers after a short delay, and sends a group update after
// each change.
package trader.cm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jalrotor.def.AccountSpec;
import jalrotor.models.ModelManager;
import jclient.AppContext;
import jclient.DataFile;
import jfix.CashTransferRequest;
import jfix.CashTransferResponse;
import jfix.GroupUpdate;
import jfix.DimensionResponse;
import jfix.FixDimensionRequest.RequestType;
import twslaunch.jutils.thread.DelayedTask;

public class Client {
    private static final Map<String, Map<String, String>> MODELS = new LinkedHashMap<>();

    static {
        for (String line : DataFile.lines("models.txt")) {
            String[] f = line.split("\\|");
            if (f.length == 3) MODELS.computeIfAbsent(f[0], k -> new LinkedHashMap<>()).put(f[1], f[2]);
        }
    }

    public boolean isConnected() { return true; }

    public static boolean isModelAccount(String code) { return MODELS.containsKey(code); }

    /** The data file holds no model groups. */
    public static boolean isModelGroup(String code) { return false; }

    /** The model account the advisor works on: the first one. */
    public String getSelectedAccount() { return MODELS.keySet().iterator().next(); }

    public String getSelectedAccountCode() { return getSelectedAccount(); }

    public List<String> getCodes() { return new ArrayList<>(MODELS.keySet()); }

    /** The gateway tells its account listeners; this program registers none. */
    public void fireAccountChanged(AccountSpec account) {
    }

    public void request(RequestType type, String account, String model, String value) {
        DelayedTask.schedule(200, () -> {
            Map<String, String> m = MODELS.computeIfAbsent(account, k -> new LinkedHashMap<>());
            String error = type == RequestType.CREATE && m.containsKey(model) ? "Model exists: " + model
                    : (type == RequestType.UPDATE || type == RequestType.DELETE) && !m.containsKey(model) ? "No model " + model : null;
            if (error == null && type == RequestType.DELETE) m.remove(model);
            else if (error == null && type != RequestType.GET) m.put(model, value);
            boolean get = type == RequestType.GET;
            mgr().onDimensionResponse(new DimensionResponse(account, type, get ? new ArrayList<>(m.keySet()) : Collections.singletonList(model),
                    get ? new ArrayList<>(m.values()) : Collections.singletonList(value), error));
            if (!get && error == null) mgr().onGroupUpdate(new GroupUpdate(account, new ArrayList<>(m.keySet())));
        });
    }

    /** Refuses an unknown account; otherwise moves the cash and answers, with an update of each model. */
    public boolean transfer(CashTransferRequest r) {
        Map<String, String> m = MODELS.get(r.account);
        if (m == null) return false;
        DelayedTask.schedule(200, () -> {
            double total = 0;
            for (String v : m.values()) total += Double.parseDouble(v);
            double amount = r.kind == 0 ? r.amount : total * r.amount / 100;
            String error = !m.containsKey(r.from) || !m.containsKey(r.to) ? "No model " + r.from + "/" + r.to
                    : Double.parseDouble(m.get(r.from)) < amount ? "Not enough cash in " + r.from : null;
            if (error == null) {
                move(r.account, m, r.from, -amount);
                move(r.account, m, r.to, amount);
            }
            mgr().onCashTransferResponse(new CashTransferResponse(r.getId(), error));
        });
        return true;
    }

    private void move(String account, Map<String, String> m, String model, double amount) {
        m.put(model, String.valueOf(Double.parseDouble(m.get(model)) + amount));
        mgr().onDimensionResponse(new DimensionResponse(account, RequestType.UPDATE, Collections.singletonList(model),
                Collections.singletonList(m.get(model)), null));
    }

    private static ModelManager mgr() {
        return AppContext.getInstance().getModelManager();
    }
}
