package pelbetec.privatehk;

class SimulationMgr$20 extends SimulationAction {

    SimulationMgr$20(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    /** Off the event dispatch thread, as ThreadMessageTask needs. */
    void run(String command) {
        new Thread(new ThreadMessageTask(this)).start();
    }
}
