/*
 * An empty marker interface that declares no methods.
 */
package talrenex;

public interface ContractStateProvider {
}
