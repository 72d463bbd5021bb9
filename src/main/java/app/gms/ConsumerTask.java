/*
 * ListenerMethod whose execute hands the client and completer to the consumer's acceptor;
 * features, async flag and attempt count go to the superclass unchanged.
 */
package app.gms;

import app.gms.common.ApiFeature;
import app.gms.tasks.TaskCompleter;

final class ConsumerTask extends ListenerMethod {
  final ListenerMethod.Notifier consumer;

  ConsumerTask(ListenerMethod.Notifier consumer, ApiFeature[] availableFeatures,
               boolean async, int maxAttempts) {
    super(availableFeatures, async, maxAttempts);
    this.consumer = consumer;
  }

  @Override
  protected final void execute(com.google.android.gms.common.api.a_2.b_2 client, TaskCompleter completer) {
    this.consumer.getAcceptor().accept(client, completer);
  }
}
