/*
 * Callback applied to contract states, one state per call.
 */
package ia;

public interface ContractStateVisitor {
    void visit(ContractState state);
}
