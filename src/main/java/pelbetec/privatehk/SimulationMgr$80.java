package pelbetec.privatehk;

class SimulationMgr$80 extends SimulationAction {

    SimulationMgr$80(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        log(String.valueOf(getApp().getContractRegistry().getContract(Integer.parseInt(command.trim()))));
    }
}
