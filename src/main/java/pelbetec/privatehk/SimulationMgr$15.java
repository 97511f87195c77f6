package pelbetec.privatehk;

class SimulationMgr$15 extends SimulationAction {

    SimulationMgr$15(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        getApp().getPositions().addTradeListener(new EsFutTradeListener(this));
    }
}
