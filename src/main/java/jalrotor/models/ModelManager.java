/*
 * Caches a ModelState for each account code, holding its model set and a name-to-value map, plus a
 * member set for each account taken from group updates. Callers read through the loadModels
 * overloads, which create the state on first use and then return the list, park the callback on
 * the state, or post a notifier through AppUtil.runLater. The send methods only issue
 * DimensionRequests; the cache changes when onDimensionResponse applies the matching GET, CREATE,
 * UPDATE or DELETE reply and then fires an account change on the client. Cash transfers pair each
 * sent request id with a handler that the response removes and runs.
 */
package jalrotor.models;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jclient.AppContext;

import jfix.CashTransferRequest;
import jfix.CashTransferResponse;
import jfix.GroupUpdate;
import jfix.DimensionRequests;
import jfix.DimensionResponse;
import jfix.FixDimensionRequest;

import jutils.AppUtil;
import jutils.ListenerList;

import trader.cm.Client;

public class ModelManager {
    public static final int MAX_SIZE = 20;
    /**
     * Holds the ModelListener objects from addListener; onGroupUpdate calls membersChanged on each
     * one.
     */
    private final ListenerList listeners = new ListenerList();

    /**
     * Request id to CashTransferHandler; an entry lives from registerHandler until its response
     * arrives or the send fails.
     */
    private final Map handlers = new HashMap();
    /**
     * Account code to member names, replaced whole by each group update and edited in place by
     * addMember and removeMember; clearModels leaves it as it is.
     */
    private final Map<String, Set<String>> memberSets = new HashMap<String, Set<String>>();
		/**
		 * Account code to ModelState, created on first load and dropped only by clearModels.
		 */
		private final Map<String, ModelState> modelStates = new HashMap<String, ModelState>();
		/**
		 * The Client given to the constructor, used for connection state, the selected account and
		 * account-change events; other lookups go through AppContext via getClient.
		 */
		private Client client;

    public ModelManager(Client gw) {
        this.client = gw;
    }

    /**
     * Locks the manager for the map lookup and insert, then the state for the load decision, so
     * concurrent callers for one account share one ModelState.
     */
    public synchronized List<String> loadModels(String acctCode, ModelCallback listener, boolean autoListen, boolean doNotify) {
        ModelState state = modelStates.get(acctCode);
        if (state == null) {
            state = new ModelState(this, null);
            modelStates.put(acctCode, state);
        }

        synchronized (state) {
            // With && binding tighter than ||, this reads: not connected, or a code listed by
            // getAccounts, or a code that is neither a model account nor a model group. For these
            // an unloaded state gets an empty model set, so it counts as loaded below.
            if ((!client.isConnected() || getClient().getAccounts().contains(acctCode)
                    || !Client.isModelAccount(acctCode) && !Client.isModelGroup(acctCode))
                    && ModelState.getModels(state) == null) {
                ModelState.setModels(state, new HashSet());
            }

            List ret = null;

            if (ModelState.getModels(state) != null) {
                ret = state.getModelList(autoListen);
            }

            // With nothing to return, the callback is parked on the state; otherwise, when
            // doNotify is set, the result is delivered later on the runLater queue. A callback
            // passed with a ready list and doNotify false is never called.
            if (ret == null && listener != null) {
                state.addPending(acctCode, listener, autoListen);
            } else if (doNotify) {
                AppUtil.runLater(new ModelNotifier(this, listener, acctCode, ret));
            }

            return ret;
        }
    }

    /**
     * No callback and no notification, so this returns the list when loaded and null otherwise.
     */
    public List loadModels(AccountSpec acct) {
        return loadModels(acct.getCode(), null, false, false);
    }

    /**
     * Drops every per-account state; the next loadModels for an account starts a fresh one.
     */
    public synchronized void clearModels() {
        modelStates.clear();
    }

    /**
     * Unsynchronized read of the value a dimension response stored under that display name, or
     * null when the account has no state.
     */
    public String getValue(String accountCode, String modelName) {
        ModelState modelState = modelStates.get(accountCode);
        return modelState == null ? null : (String) ModelState.getValues(modelState).get(modelName);
    }

    public String getValue(String modelName) {
        return getValue(getCurrentAccount(), modelName);
    }

    /**
     * The amount is not used; note the argument order handed to DimensionRequests.add is member,
     * account, value.
     */
    public synchronized void sendUpdate(String accountCode, String member, String value, double amount) {
        DimensionRequests.add(member, accountCode, value);
    }

		/**
		 * Like sendUpdate, this and sendRemove only issue the request and leave modelStates
		 * unchanged; the cache changes in onDimensionResponse.
		 */
		public synchronized void sendChange(String account, String model, String desc) {
			DimensionRequests.update(model, account, desc);
		}

		public synchronized void sendRemove(String account, String model) {
			DimensionRequests.remove(model, account);
		}

    /**
     * Filters both paths: a result available now is trimmed by removeUnavailable here, and a later
     * one by the FilteringListener wrapper before the listener sees it.
     */
    public List<String> requestModels(String accountCode, ModelCallback listener, boolean autoListen, boolean doNotify) {
			ModelCallback wrapper = null;
			if (listener != null) {
					wrapper = new FilteringListener(this, listener);
			}

			List<String> ret = loadModels(accountCode, wrapper, autoListen, doNotify);

			if (ret != null) {
					removeUnavailable(ret);
			}

			return ret;
    }

    /**
     * accountCode is looked for among the current account's models, so here it names a model.
     * Single-account clients always get false, since the three-argument loadModels returns them an
     * empty list. Example: current account with models [A, B]; addMember("A", m) adds m to A's
     * cached member set if one exists and sends an add with the value stored for A.
     */
    public boolean addMember(String accountCode, String newMember) {
        List models = loadModels((ModelCallback) null, false, false);
        if (models == null) {
            return false;
        }
        if (!models.contains(accountCode)) {
            return false;
        }
        Set modelMembers = memberSets.get(accountCode);
        // No set is created when no group update has arrived yet; the request is sent anyway.
        if (modelMembers != null) {
            modelMembers.add(newMember);
        }
        // The one-argument getValue looks the name up under the current account; the
        // Double.MAX_VALUE amount is ignored by sendUpdate.
        sendUpdate(accountCode, newMember, getValue(accountCode), Double.MAX_VALUE);
        return true;
    }

    public List getMembers(String accountCode) {
        // Empty until a group update has arrived for this account.
        Collection members = memberSets.get(accountCode);
        // Returns a copy, so callers may change it without touching memberSets.
        return members == null ? new ArrayList() : new ArrayList(members);
    }

		/**
		 * Removes locally first, then sends the request even when the account has no member set.
		 */
		public void removeMember(String account, String member) {
			if (memberSets.get(account) != null) {
					memberSets.get(account).remove(member);
			}
			sendRemove(account, member);
		}

    /**
     * Checks the account's model list, not memberSets; an account with no ModelState gives false.
     */
    public boolean isMember(String member, String accountCode) {
			ModelState state = modelStates.get(accountCode);
			if (state == null) {
					return false;
			}
			List<String> modelsList = state.getModelList(true);
			return modelsList.contains(member);
    }

    /**
     * Single-account clients never load: they get a new empty list, and with doNotify the callback
     * later receives it with AppContext's account code. Multi-account clients load for the
     * selected account.
     */
    public List<String> loadModels(ModelCallback callback, boolean autoListen, boolean doNotify) {
        if (!getClient().isMultiAccount()) {
					List<String> models = new ArrayList<String>();

					if (doNotify) {
							AppUtil.runLater(new AccountNotifier(this, callback, models));
					}

					return models;
				}

        return loadModels(getCurrentAccount(), callback, autoListen, doNotify);
    }

    /**
     * Advisors only; sends an add whose member is the current account, with accountCode as account
     * and displayName as value.
     */
    public void updateAccount(String accountCode, String displayName) {
        if (!getClient().isAdvisor()) {
					return;
				}

				sendUpdate(accountCode, getCurrentAccount(), displayName, Double.MAX_VALUE);
    }

    /**
     * Advisors only. Sends a remove for each member known from group updates, then one for the
     * current account; memberSets itself is not changed here.
     */
    public void clearMembers(String activeAccount) {
        if (! getClient().isAdvisor()) {
            return;
        }
				
				List<String> members = getMembers(activeAccount);

				for (String member : members) {
						sendRemove(activeAccount, member);
				}
				sendRemove(activeAccount, getCurrentAccount());	
    }

    /**
     * Picks the source by isAdvisor, not isMultiAccount: advisors use every code in the account
     * list, others only their own, and only codes passing Client.isModelAccount are kept.
     */
    public List getModelAccounts() {
			List accounts;
			boolean multiAccount = getClient().isAdvisor();
			
			if (multiAccount) {
					accounts = getClient().getAccountList().getCodes();
			} else {
					accounts = new ArrayList();
					accounts.add(getClient().getAccountCode());
			}

			List modelAccounts = new ArrayList();
			for (Object account : accounts) {
					if (Client.isModelAccount((String) account)) {
							modelAccounts.add(account);
					}
			}
			return modelAccounts;

    }

    /**
     * The local client is AppContext and shadows the field; an advisor's selected account comes
     * from the Client field instead.
     */
    public String getActiveAccount() {
			AppContext client = getClient();
			return client.isAdvisor() ? this.client.getSelectedAccount() : client.getAccountCode();
    }

    public String getActiveAccountCode() {
			AppContext client = getClient();
			return client.isAdvisor() ? this.client.getSelectedAccountCode() : client.getAccountCode();
    }

    public boolean isMultiAccount() {
			return getClient().isMultiAccount();
    }

    /**
     * Mutates the list in place, dropping entries found in the selected account's model list.
     * Empty lists, single-account clients and a selected account with no state yet are left
     * untouched.
     */
    void removeUnavailable(List accounts) {
        AppContext client = AppContext.instance();
        if (accounts.size() <= 0) {
            return;
        }
        boolean multiAccount = client.isMultiAccount();
        if (!multiAccount) {
            return;
        }
        // The key is the selected account of AppContext's gateway, not of the client field.
        ModelState state = modelStates.get(client.getGateway().getSelectedAccount());
        if (state != null) {
            accounts.removeAll(state.getModelList(true));
        }
    }

    AppContext getClient() {
        return AppContext.instance();
    }

    /**
     * The account used by the three-argument loadModels and the one-argument getValue.
     */
    public String getCurrentAccount() {
			return !getClient().isMultiAccount() ? getClient().getAccountCode() : this.client.getSelectedAccount();
    }

    public void addListener(ModelListener listener) {
			listeners.add(listener);
    }

    public void removeListener(ModelListener listener) {
        listeners.remove(listener);
    }

    /**
     * Stores a copy of the members, replacing any earlier set, before listeners run, so getMembers
     * already returns the new set to them.
     */
    public void onGroupUpdate(GroupUpdate group) {
			// Update members for given account
			memberSets.put(group.getAccountCode(), new HashSet(group.getMembers()));
			
			for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ) {
					((ModelListener) iterator.next()).membersChanged(group);
			}

    }

    /**
     * The handler is stored before sending, so a response that comes back during send finds it; a
     * failed send removes it again. A repeated request id replaces the earlier handler.
     */
    public boolean registerHandler(CashTransferRequest request, CashTransferHandler th) {
        handlers.put(request.getId(), th);
        boolean ret = CashTransferRequest.send(request);
        if (!ret) {
            handlers.remove(request.getId());
        }
        return ret;
    }

    public void onCashTransferResponse(CashTransferResponse resp) {
        CashTransferHandler th;
        // remove makes each handler run at most once; a second response with the same id is only
        // logged.
        th = (CashTransferHandler) handlers.remove(resp.getRequestId());
        if (th != null) {
            th.onResponse(resp);
        } else {
            AppUtil.logError("CM Error: no handler found for cash transfer request " + resp.getRequestId());
        }
    }

    /**
     * An unknown account is logged and ignored with no event. Past that check, an error skips the
     * cache change, other request types change nothing, and fireAccountChanged runs in every case.
     */
    public void onDimensionResponse(DimensionResponse response) {
			AppUtil.log("CM Handling dimension response for " + response.getAccount());
			ModelState state = modelStates.get(response.getAccount());
			if (state == null) {
					AppUtil.logError("CM Error: No account model request for response: " + response);
					return;
			}

			boolean error = handleResponseError(response);
			if (!error && response.getType() == FixDimensionRequest.RequestType.GET) {
					ModelState.applyResponse(state, response);
			} else if (!error && response.getType() == FixDimensionRequest.RequestType.CREATE) {
					// CREATE carries the display name first in names and the model name first in
					// values; the model set and the map both gain it.
					String displayName = (String) response.getNames().get(0);
					String modelName = (String) response.getValues().get(0);

					ModelState.getModels(state).add(displayName);
					ModelState.getValues(state).put(displayName, modelName);
			} else if (!error && response.getType() == FixDimensionRequest.RequestType.UPDATE) {
					// UPDATE replaces only the stored value and leaves the model set as it is.
					String displayName = (String) response.getNames().get(0);
					String modelName = (String) response.getValues().get(0);
					ModelState.getValues(state).put(displayName, modelName);
			} else if (!error && response.getType() == FixDimensionRequest.RequestType.DELETE) {
					// DELETE drops the name from both the set and the map.
					String displayName = (String) response.getNames().get(0);
					ModelState.getModels(state).remove(displayName);
					ModelState.getValues(state).remove(displayName);
			}

			client.fireAccountChanged(new AccountSpec(response.getAccount()));
    }

    /**
     * True for any error text that AppUtil.hasText accepts; the dialog shows only outside quiet
     * mode, but the error is reported either way.
     */
    private boolean handleResponseError(DimensionResponse response) {
			boolean ret = AppUtil.hasText(response.getError());

			if (ret) {
					if (!AppContext.instance().isQuietMode()) {
							AppUtil.showError(AppContext.getMainFrame(), response.getError());
					}  
			}

			return ret;
    }
}
