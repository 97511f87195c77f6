/*
 * Relays the outcome of a details lookup to the owner's applyLabel under the stored key and
 * source: the details' label on success, or the preset fallback text on error.
 */
package jclient;

import trader.common.data.DetailsCallback;

class OrderCallbackAdapter implements DetailsCallback {
  final String key;
  final LabelSource source;
  final String fallback;
  final LabelRequester owner;

  OrderCallbackAdapter(final LabelRequester owner, final String key, final LabelSource source, final String fallback) {
    this.owner = owner;
    this.key = key;
    this.source = source;
    this.fallback = fallback;
  }

  public void onResult(final ContractDetails details) {
    this.owner.applyLabel(this.key, this.source, details.getLabel());
  }

  public void onError(final String error) {
    // The error text itself is not passed on; only the fallback is shown.
    this.owner.applyLabel(this.key, this.source, this.fallback);
  }
}
