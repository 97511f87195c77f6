package pelbetec.privatehk;

class SimulationMgr$41 extends SimulationAction {

    SimulationMgr$41(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        PlaybackLineSender.send(command);
    }
}
