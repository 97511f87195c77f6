/*
 * On open, loadModels returns the account's model list and also registers this action for later
 * answers, so either path can fill models. On confirm, a request moves the amount from the first
 * model to the second. The response message then lists each model with its current value.
 */
package jalrotor.models;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JDialog;

import jclient.AppContext;
import jfix.CashTransferRequest;
import jfix.CashTransferResponse;
import ji18n.Language;
import jutils.AppUtil;

/**
 * Move between Models for the selected account: asks for the account's models as the dialog
 * opens, and sends the amount from its first model to its second.
 */
public class TransferAction implements ActionListener, ModelCallback, CashTransferHandler {
    private List<String> models;

    public void actionPerformed(ActionEvent e) {
        ModelManager mgr = AppContext.getInstance().getModelManager();
        String account = mgr.getCurrentAccount();
        models = mgr.loadModels(account, this, false, false);
        TransferDialog d = new TransferDialog((JDialog) null);
        // Needs at least two models. With none loaded, or with only one, a confirmed dialog sends
        // nothing.
        if (d.showDialog() && models != null && models.size() > 1) {
            mgr.registerHandler(new CashTransferRequest(account, models.get(0), models.get(1), d.getAmount(), d.getAmountType()), this);
        }
    }

    public void onModelsLoaded(String acctCode, List<String> list) {
        models = list;
    }

    public void onResponse(CashTransferResponse r) {
        ModelManager mgr = AppContext.getInstance().getModelManager();
        // An error text replaces the success title. With models [A, B] the message is the title,
        // then the lines "A: value" and "B: value".
        StringBuilder s = new StringBuilder(r.getError() == null ? Language.get("Move_between_Models") : r.getError());
        for (String m : models) s.append('\n').append(m).append(": ").append(mgr.getValue(m));
        AppUtil.showMessage(AppContext.getMainFrame(), s.toString());
    }
}
