package pelbetec.privatehk;

class MultiplePopupsAction extends SimulationAction {

    MultiplePopupsAction(SimulationMgr mgr, String label) {
        super(mgr, label);
    }

    /** Off the event dispatch thread, as ThreadMessageTask needs. */
    void run(String command) {
        new Thread(new ThreadMessageTask(this)).start();
    }
}
