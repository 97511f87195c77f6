package pelbetec.privatehk;

class SimulationMgr$3 extends SimulationAction {

    SimulationMgr$3(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    void run(String command) {
        getApp().getOrderProcessor().addListener(new OrderSubmitListener(this));
    }
}
