package pelbetec.privatehk;

class SimulationMgr$45 extends SimulationAction {

    SimulationMgr$45(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        SimulationMgr.sendMarketDataPush(ec());
    }
}
