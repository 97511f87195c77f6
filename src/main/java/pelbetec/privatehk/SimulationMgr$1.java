package pelbetec.privatehk;

class SimulationMgr$1 extends SimulationAction {

    SimulationMgr$1(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        SimulationMgr.simulateTopQuote(ec());
    }
}
