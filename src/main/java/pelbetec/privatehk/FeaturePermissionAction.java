package pelbetec.privatehk;

class FeaturePermissionAction extends SimulationAction {

    FeaturePermissionAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    /**
     * MOODY is the ratings setting the Ratings column reads, REUTFUND a stock's fundamentals: a name
     * (with an optional ":value") grants the permission, a leading "-" takes it away. The others are
     * reported.
     */
    void run(String command) {
        String name = command.trim().replaceFirst("^-", "").split(":")[0].trim().toUpperCase();
        String key = name.equals("MOODY") ? "ratingsEnabled" : name.equals("REUTFUND") ? name : null;
        if (key == null) {
            super.run(command);
            return;
        }
        getApp().getSettings().set(key, String.valueOf(!command.trim().startsWith("-")));
        getApp().getConfig().getUiConfig().fireChanged();
        log(name + " " + getApp().getSettings().get(key));
    }
}
