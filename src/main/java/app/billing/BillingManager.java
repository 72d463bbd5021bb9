/*
 * Wraps the Play Billing client so the app can buy, acknowledge and later consume a one-time
 * "inapp" product, and reports each outcome as a PurchaseResult through RxJava. A process
 * Lifecycle observer drives it: onCreate subscribes to purchase updates, onStart re-queries owned
 * purchases and starts a bounded connect-retry loop, onStop cancels those two, and onDestroy
 * closes the client and disposes the rest. Connection state is a BehaviorSubject of Boolean, and
 * each query, acknowledge and consume waits on connectedSingle before it calls the client. Store
 * pushes and refresh replies both flow as PurchaseResult items into one PublishSubject, which the
 * background handler and purchaseProduct both read; the handler keeps the purchase token in
 * AppPreferences for consumePurchase.
 */
package app.billing;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import kotlin.collections.CollectionsKt;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleSource;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

import app.support.AppPreferences;

/**
 * Registered in the constructor as the client's PurchasesUpdatedListener, so onPurchasesUpdated
 * receives store pushes; refreshPurchases also routes its query replies through that same method.
 */
public final class BillingManager implements PurchasesUpdatedListener {

  public static final Companion Companion = new Companion();

  /**
   * Sizes the retry loop: range emits indexes 0 to 5, indexes 0 to 4 call startConnection after 0,
   * 1, 2, 3 and 4 seconds, and index 5 ends the loop with an error, so one connectToBillingClient
   * subscription makes at most five attempts.
   */
  private static final int MAX_CONNECTION_RETRIES = 5;

  private final Context context;

  /**
   * The lifecycle whose callbacks start and stop all work here; the observer removes itself from
   * it in onDestroy.
   */
  private final Lifecycle processLifecycle;

  /**
   * Holds the ads purchase token between handlePurchases, which writes it, and consumePurchase,
   * which reads it and clears it on success.
   */
  private final AppPreferences prefs;

  private final BillingClient billingClient;

  /**
   * Holds the acknowledgement subscriptions started by handlePurchases; onDestroy clears it, which
   * disposes them but leaves the container usable.
   */
  private final CompositeDisposable compositeDisposable;
  /**
   * Subscription of the connect-retry loop; replaced on each onStart and disposed on onStop, so
   * every start begins with a fresh retry count.
   */
  private Disposable connectionDisposable;

  /**
   * Subscription that feeds purchasesSubject items to handlePurchases; it lives from onCreate to
   * onDestroy.
   */
  private Disposable watchDisposable;

  /**
   * Subscription of the pending owned-purchases query; replaced by each refreshPurchases and
   * disposed on onStop.
   */
  private Disposable refreshDisposable;

  /**
   * Starts at false, becomes true only when setup returns code 0, and goes back to false on a
   * failed setup or a disconnect; each false feeds the retry loop, and as a BehaviorSubject it
   * replays its latest value to new subscribers.
   */
  private final BehaviorSubject connectedSubject;

  /**
   * A PublishSubject keeps nothing for late subscribers, so only results emitted while
   * watchPurchases or purchaseProduct is subscribed reach them.
   */
  private final PublishSubject purchasesSubject;

  // Emits once the client reports a connection (false if the subject completes first).
  private final Single connectedSingle;

  public static final class Companion {
    private Companion() {}
  }

  /**
   * Static bridges like this one let the anonymous lifecycle and connection listeners reach
   * private members of the manager they are given.
   */
  public static final void connectBillingClient(BillingManager manager) {
    manager.connectToBillingClient();
  }

  public static final void endConnection(BillingManager manager) {
    manager.closeBillingClient();
  }

  public static final CompositeDisposable getCompositeDisposable(BillingManager manager) {
    return manager.compositeDisposable;
  }

  public static final BehaviorSubject getConnectedSubject(BillingManager manager) {
    return manager.connectedSubject;
  }

  public static final Disposable getConnectionDisposable(BillingManager manager) {
    return manager.connectionDisposable;
  }

  public static final Lifecycle getProcessLifecycle(BillingManager manager) {
    return manager.processLifecycle;
  }

  public static final Disposable getRefreshDisposable(BillingManager manager) {
    return manager.refreshDisposable;
  }

  public static final Disposable getWatchDisposable(BillingManager manager) {
    return manager.watchDisposable;
  }

  public static final void refreshPurchasesOnStart(BillingManager manager) {
    manager.refreshPurchases();
  }

  public static final String responseCodeNameOf(BillingManager manager, int code) {
    return manager.responseCodeName(code);
  }

  public static final void watchPurchasesOnCreate(BillingManager manager) {
    manager.watchPurchases();
  }

  /**
   * Builds the client and subjects, then registers the observer; because
   * LifecycleRegistry.addObserver catches a new observer up to the current state, a process
   * lifecycle already past CREATED runs onCreate and onStart inside this constructor.
   */
  public BillingManager(Context ctx, Lifecycle processLifecycle, AppPreferences prefs) {
    this.context = ctx;
    this.processLifecycle = processLifecycle;
    this.prefs = prefs;
    BillingClient client =
        BillingClient.newBuilder(ctx)
            .setListener(this)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .enableAutoServiceReconnection()
            .build();
    this.billingClient = client;
    this.compositeDisposable = new CompositeDisposable();
    // The same false value seeds connectedSubject and is the fallback that first() yields if the
    // subject completes without a true.
    Boolean initial = Boolean.FALSE;
    BehaviorSubject defaultSubject = BehaviorSubject.createDefault(initial);
    this.connectedSubject = defaultSubject;
    PublishSubject updatesSubject = PublishSubject.create();
    this.purchasesSubject = updatesSubject;
    Function1 isConnected = given -> isTrueValue((Boolean) given);
    // filter keeps only true and first takes one, so callers wait until a connection exists; if
    // the subject already holds true, the replayed value makes this emit at once. Example: subject
    // false, a query subscribes and waits, setup returns 0, onNext(true) releases it.
    Single connected =
        defaultSubject
            .filter(
                obj -> filterConnected(isConnected, obj)
            )
            .first(
                initial
            );
    this.connectedSingle = connected;
    processLifecycle.addObserver(
        new DefaultLifecycleObserver() {
          @Override
          public void onCreate(LifecycleOwner owner) {
            Timber.d("onCreate()!");
            // Subscribing here, before onStart triggers refreshPurchases, matters because
            // purchasesSubject would drop refresh replies that arrive with no subscriber.
            BillingManager.watchPurchasesOnCreate(
                BillingManager.this
            );
          }

          @Override
          public void onStart(LifecycleOwner owner) {
            // The refresh only queues on connectedSingle, so calling it before the connect loop
            // starts is fine; it runs once the loop sets the subject to true.
            BillingManager.refreshPurchasesOnStart(
                BillingManager.this
            );
            BillingManager.connectBillingClient(
                BillingManager.this
            );
          }

          @Override
          public void onResume(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onResume(
                owner
            );
          }

          @Override
          public void onPause(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onPause(
                owner
            );
          }

          @Override
          public void onStop(LifecycleOwner owner) {
            // onStop cancels only the refresh and the retry loop; the purchase watcher and running
            // acknowledgements stay alive until onDestroy.
            Disposable disposable =
                BillingManager.getRefreshDisposable(
                    BillingManager.this
                );
            if (disposable != null) {
              disposable.dispose();
            }
            Disposable disposable2 =
                BillingManager.getConnectionDisposable(
                    BillingManager.this
                );
            if (disposable2 != null) {
              disposable2.dispose();
            }
          }

          @Override
          public void onDestroy(LifecycleOwner owner) {
            Timber.d("onDestroy() endConnection!");
            // The observer detaches itself before the client is closed and the remaining
            // subscriptions are released.
            BillingManager.getProcessLifecycle(
                    BillingManager.this
                )
                .removeObserver(
                    this
                );
            BillingManager.endConnection(
                BillingManager.this
            );
            Disposable myDisposable =
                BillingManager.getWatchDisposable(
                    BillingManager.this
                );
            if (myDisposable != null) {
              myDisposable.dispose();
            }
            // clear disposes any acknowledgement still waiting for a connection or a reply.
            BillingManager.getCompositeDisposable(
                    BillingManager.this
                )
                .clear();
          }
        }
    );
  }

  /**
   * Runs once per subscription to the Single.create in queryProductDetails; the client replies on
   * a callback, and onProductDetailsResponse settles the Single.
   */
  private static final void queryProductDetailsEmitter(BillingManager manager, QueryProductDetailsParams params, SingleEmitter emitter) {
    manager.billingClient.queryProductDetailsAsync(
        params,
        (billingResult, productDetailsResult) -> onProductDetailsResponse(
            emitter,
            manager,
            billingResult,
            productDetailsResult
        )
    );
  }

  /**
   * Always settles with onSuccess, so failures reach subscribers as PurchaseResult.Error rather
   * than onError. A code-0 reply with an empty list also falls through here, and its Error message
   * is then "OK".
   */
  private static final void onProductDetailsResponse(SingleEmitter emitter, BillingManager manager, BillingResult billingResult, QueryProductDetailsResult productDetailsResult) {
    int responseCode = billingResult.getResponseCode();
    if (responseCode == 0
        && !productDetailsResult.getProductDetailsList()
            .isEmpty()
    ) {

      List detailsList = productDetailsResult.getProductDetailsList();
      // Only one product is requested, so the first ProductDetails is the one for that id.
      Object target = CollectionsKt.first(detailsList);
      emitter.onSuccess(new PurchaseResult.Success(target));
      return;
    }
    Timber.e("Error while queryProductDetailsAsync(), responseCode: " + manager.responseCodeName(responseCode));
    String errStr = manager.responseCodeName(responseCode);
    emitter.onSuccess(new PurchaseResult.Error(errStr));
  }

  /**
   * The Boolean from connectedSingle is ignored, so the product query runs whether first() yielded
   * true or its false fallback.
   */
  private static final SingleSource returnSingle(Single single, Boolean it) {
    return single;
  }

  /**
   * Adapters like this one only cast and forward between Kotlin function objects and the Rx
   * interfaces; they add no logic.
   */
  private static final SingleSource invokeSingleMapper(Function1 callback, Object obj) {
    return (SingleSource) callback.invoke(obj);
  }

  /**
   * Queries owned "inapp" purchases once connected. Results come back through onPurchasesUpdated into
   * purchasesSubject, so handlePurchases treats them like live updates. Any previous pending
   * refresh is disposed first.
   */
  private final void refreshPurchases() {
    Timber.d("refreshPurchases()");
    QueryPurchasesParams params =
        QueryPurchasesParams.newBuilder()
            .setProductType(
                "inapp"
            )
            .build();
    // Disposing the previous refresh keeps two queued queries from both firing once the connection
    // comes up.
    Disposable disposable = this.refreshDisposable;
    if (disposable != null) {
      disposable.dispose();
    }

    Single connected = this.connectedSingle;
    // The Boolean from connectedSingle is ignored; the query is sent as soon as the Single emits.
    Function1 onConnected = obj -> queryPurchasesAsync(this, params, (Boolean) obj);
    Consumer onSuccess = obj -> acceptValue(onConnected, obj);

    Function1 onError = obj -> logError((Throwable) obj);

    // The Single finishes as soon as the query is sent, so disposing refreshDisposable only stops
    // a query that has not been sent yet; a sent query still reports through its callback.
    this.refreshDisposable = connected.subscribe(
        onSuccess,
        obj -> acceptError(onError, obj)
    );
  }

  private static final Unit queryPurchasesAsync(BillingManager manager, QueryPurchasesParams params, Boolean connected) {
    manager.billingClient.queryPurchasesAsync(
        params,
        (billingResult, list) -> onPurchasesResponse(
            manager,
            billingResult,
            list
        )
    );
    return Unit.INSTANCE;
  }

  private static final void onPurchasesResponse(BillingManager it, BillingResult billingResult, List list) {
    it.onPurchasesUpdated(
        billingResult,
        list
    );
  }

  private static final void acceptValue(Function1 callback, Object obj) {
    callback.invoke(obj);
  }

  private static final Unit logError(Throwable error) {
    Timber.e(error);
    return Unit.INSTANCE;
  }

  private static final void acceptError(Function1 callback, Object obj) {
    callback.invoke(obj);
  }

  /**
   * Runs on each retry tick. The guard makes a tick that comes after a successful setup do
   * nothing, so a connected client is never restarted.
   */
  private final void startConnection() {
    if (Objects.equals(
        this.connectedSubject.getValue(),
        Boolean.TRUE
    )) {
      return;
    }
    Timber.d("Client is not connected -> startConnection() called");
    this.billingClient.startConnection(
        new BillingClientStateListener() {
          @Override
          public void onBillingSetupFinished(BillingResult billingResult) {
            // Only code 0 counts as connected; every other code is logged by name and emits false.
            if (billingResult.getResponseCode() == 0) {
              BillingManager.getConnectedSubject(
                      BillingManager.this
                  )
                  .onNext(
                      Boolean.TRUE
                  );
            } else {
              Timber.d(
                  "Error while startConnection()  "
                      + BillingManager.responseCodeNameOf(
                          BillingManager.this,
                          billingResult.getResponseCode()
                      )
              );
              // Emitting false here feeds the retry loop again, so the next attempt waits one
              // second longer than the last.
              BillingManager.getConnectedSubject(
                      BillingManager.this
                  )
                  .onNext(
                      Boolean.FALSE
                  );
            }
          }

          @Override
          public void onBillingServiceDisconnected() {
            // A disconnect spends the same retry budget as failed setups. Example: setup succeeds
            // on index 0, a later disconnect takes index 1 and retries after 1 s, and after
            // indexes 2, 3 and 4 are used, the next false ends the loop.
            BillingManager.getConnectedSubject(
                    BillingManager.this
                )
                .onNext(
                    Boolean.FALSE
                );
          }
        }
    );
  }

  /**
   * Turns a client response code into the name used in logs and in Error messages; codes 0 to 8,
   * 12, -1 and -2 are listed.
   */
  private final String responseCodeName(int code) {
    switch (code) {
      case 0:
        {
          return "OK";
        }

      case 1:
        {
          return "USER_CANCELED";
        }

      case 2:
        {
          return "SERVICE_UNAVAILABLE";
        }

      case 3:
        {
          return "BILLING_UNAVAILABLE";
        }

      case 4:
        {
          return "ITEM_UNAVAILABLE";
        }

      case 5:
        {
          return "DEVELOPER_ERROR";
        }

      case 6:
        {
          return "ERROR";
        }

      case 7:
        {
          return "ITEM_ALREADY_OWNED";
        }

      case 8:
        {
          return "ITEM_NOT_OWNED";
        }

      case 12:
        {
          return "NETWORK_ERROR";
        }

      case -2:
        {
          return "FEATURE_NOT_SUPPORTED";
        }

      case -1:
        {
          return "SERVICE_DISCONNECTED";
        }

      // Any other code, such as 9 or 10, comes back as "UNKNOWN".
      default:
        {
          return "UNKNOWN";
        }
    }
  }

  private final void watchPurchases() {
    Timber.d("watchPurchases()");
    // Disposing the old watcher first keeps a second onCreate from running handlePurchases twice
    // for each item.
    Disposable disposable = this.watchDisposable;
    if (disposable != null) {
      disposable.dispose();
    }

    Observable purchases = this.purchasesSubject;
    Function1 onPurchases = result -> handlePurchases(
        this,
        (PurchaseResult) result
    );
    // subscribeOn only moves the subscribe call; handlePurchases runs on whichever thread calls
    // purchasesSubject.onNext.
    this.watchDisposable =
        purchases
            .doOnNext(
                obj -> acceptConsume(onPurchases, obj)
            )
            .subscribeOn(Schedulers.io())
            .subscribe();
  }

  /**
   * Only purchases whose getPurchaseState() is 1 are stored and acknowledged; the rest are only logged. Each such
   * purchase overwrites the stored token, so with two in one list the second token is kept. Error
   * results are ignored here.
   */
  private static final Unit handlePurchases(BillingManager manager, PurchaseResult purchaseResult) {
    if (purchaseResult instanceof PurchaseResult.Success) {
      for (Purchase purchase : (Iterable<Purchase>) ((PurchaseResult.Success) purchaseResult).getValue()) {
        Timber.Forest logger = Timber.Forest;
        List products = purchase.getProducts();
        logger.d("Refresh purchase -> " + CollectionsKt.first(products));
        if (purchase.getPurchaseState() == 1) {
          logger.d("setPurchaseToken(<redacted>)");
          // The token is stored before any acknowledgement, so consumePurchase can use it even if
          // acknowledging later fails.
          manager.prefs.setAdsPurchaseToken(purchase.getPurchaseToken());
          // Purchases for which isAcknowledged() is true still refresh the stored token above but skip
          // acknowledgement.
          if (!purchase.isAcknowledged()) {
            List acknowledgedProducts = purchase.getProducts();
            logger.d("Acknowledging purchase -> " + CollectionsKt.first(acknowledgedProducts));
            CompositeDisposable compositeDisposable = manager.compositeDisposable;
            String purchaseToken = purchase.getPurchaseToken();
            // The acknowledgement also waits on connectedSingle and is subscribed on the io
            // scheduler, so it does not block the loop over purchases.
            Completable acknowledgement = manager.acknowledgePurchase(purchaseToken).subscribeOn(Schedulers.io());
            // Nothing happens on completion; a store rejection becomes a PurchaseResult.Error that
            // ignoreElement drops, so this also runs for a failed acknowledgement, and only thrown
            // errors reach onError.
            Action onComplete = () -> BillingManager.doNothing();

            Function1 onError = obj ->
                logErrorAndComplete((Throwable) obj);
            compositeDisposable.add(
                acknowledgement.subscribe(
                    onComplete,
                    obj -> acceptAcknowledge(onError, obj)
                )
            );
          }
        }
      }
    }
    return Unit.INSTANCE;
  }

  private static final void doNothing() {}

  private static final Unit logErrorAndComplete(Throwable error) {
    Timber.e(error);
    return Unit.INSTANCE;
  }

  private static final void acceptAcknowledge(Function1 callback, Object obj) {
    callback.invoke(obj);
  }

  private static final void acceptConsume(Function1 callback, Object obj) {
    callback.invoke(obj);
  }

  private static final boolean filterConnected(Function1 callback, Object obj) {
    return (Boolean) callback.invoke(obj);
  }

  private static final boolean isTrueValue(Boolean it) {
    return it;
  }

  /**
   * Starts the retry loop. Each false from connectedSubject is paired with the next index from 0
   * to 5, which becomes a delay or, at 5, an error; each finished delay calls startConnection.
   */
  private final void connectToBillingClient() {
    Disposable disposable = this.connectionDisposable;
    if (disposable != null) {
      disposable.dispose();
    }

    // Because the subject replays its value, a current false starts attempt 0 at once; a current
    // true leaves the loop idle until a disconnect emits false.
    Observable subject = this.connectedSubject;
    Function1 isDisconnected = obj -> isNotConnected((Boolean) obj);
    Observable disconnections =
        subject
            .filter(
                obj -> filterDisconnected(isDisconnected, obj)
            );

    Observable attempts = Observable.range(
        0,
        MAX_CONNECTION_RETRIES + 1
    );

    Function2 zipper =
        (o1, o2) -> retryCount(
            (Boolean) o1,
            (Integer) o2
        );

    Function1 delay = obj -> retryDelay((Integer) obj);
    // zipWith pairs the nth false with index n and discards the Boolean; flatMap lets each delay
    // run on its own.
    Observable retries =
        disconnections
            .zipWith(
                attempts,
                (o1, o2) -> zipRetryCount(zipper, o1, o2)
            )
            .flatMap(
                obj -> castRetryDelay(delay, obj)
            )
            .subscribeOn(Schedulers.io());
    // Each tick value is ignored; the tick only triggers startConnection.
    Function1 onTick = obj -> onRetryTick(
        this,
        (Long) obj
    );
    Consumer tickConsumer = obj -> acceptTick(onTick, obj);
    // The index-5 error is logged at debug level and ends the loop; the next onStart builds a new
    // one.
    Function1 onError = obj -> logRetryError((Throwable) obj);
    this.connectionDisposable =
        retries
            .subscribe(
                tickConsumer,
                obj -> acceptRetryError(onError, obj)
            );
  }

  private static final boolean isNotConnected(Boolean connected) {
    return !connected
        .booleanValue();
  }

  private static final boolean filterDisconnected(Function1 callback, Object obj) {
    return (Boolean) callback.invoke(obj);
  }

  private static final Integer retryCount(Boolean connected, Integer count) {
    return count;
  }

  private static final Integer zipRetryCount(Function2 callback, Object first, Object second) {
    return (Integer) callback.invoke(first, second);
  }

  /**
   * Example: index 3 gives a 3-second timer whose single tick starts a connection; index 5 gives
   * an error, and flatMap passes it on and ends the stream.
   */
  private static final ObservableSource retryDelay(Integer retries) {
    if (retries.intValue() == MAX_CONNECTION_RETRIES) {
      return Observable.error(new IllegalStateException("connectToBillingClient() reached MAX_CONNECTION_RETRIES :("));
    }
    Observable timer =
        Observable.timer(
            retries.intValue(),
            TimeUnit.SECONDS
        );
    return timer;
  }

  private static final ObservableSource castRetryDelay(Function1 callback, Object obj) {
    return (ObservableSource) callback.invoke(obj);
  }

  /**
   * The tick value is not used; only its arrival matters.
   */
  private static final Unit onRetryTick(BillingManager manager, Long tick) {
    manager.startConnection();
    return Unit.INSTANCE;
  }

  private static final void acceptTick(Function1 callback, Object obj) {
    callback.invoke(obj);
  }

  private static final Unit logRetryError(Throwable error) {
    Timber.d(error.getMessage());
    return Unit.INSTANCE;
  }

  private static final void acceptRetryError(Function1 callback, Object obj) {
    callback.invoke(obj);
  }

  /**
   * Waits for a connection, then sends one acknowledgement and completes. The Single.create runs
   * once per subscription, so each subscriber sends its own request.
   */
  private final Completable acknowledgePurchase(String purchaseToken) {
    Single acknowledgement = Single.create(
        emitter -> acknowledgeEmitter(
            this,
            purchaseToken,
            emitter
        )
    );

    Single connected = this.connectedSingle;
    Function1 toCompletable =
        obj -> flatMapDisconnect(
            acknowledgement,
            (Boolean) obj
        );
    Completable completable =
        connected.flatMapCompletable(
            obj -> castCompletable(toCompletable, obj)
        );
    return completable;
  }

  private static final void acknowledgeEmitter(BillingManager manager, String purchaseToken, SingleEmitter emitter) {
    manager.billingClient.acknowledgePurchase(
        AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(
                purchaseToken
            )
            .build(),
        billingResult -> onAcknowledgeResult(emitter, purchaseToken, manager, billingResult)
    );
  }

  /**
   * Both branches call onSuccess; a failed code becomes an Error carrying its name, e.g. 8 gives
   * "ITEM_NOT_OWNED".
   */
  private static final void onAcknowledgeResult(SingleEmitter emitter, String purchaseToken, BillingManager manager, BillingResult billingResult) {
    if (billingResult.getResponseCode() == 0) {
      emitter.onSuccess(new PurchaseResult.Success(Unit.INSTANCE));
    } else {
      Timber.d("Error while acknowledgePurchase(<redacted>) responseCode: " + manager.responseCodeName(billingResult.getResponseCode()));
      emitter.onSuccess(new PurchaseResult.Error(manager.responseCodeName(billingResult.getResponseCode())));
    }
  }

  /**
   * ignoreElement drops the PurchaseResult, so the Completable completes for Success and Error
   * alike.
   */
  private static final CompletableSource flatMapDisconnect(Single single, Boolean it) {
    return single.ignoreElement();
  }

  private static final CompletableSource castCompletable(Function1 callback, Object obj) {
    return (CompletableSource) callback.invoke(obj);
  }

  /**
   * Consumes the product whose token handlePurchases stored. The token is read only after
   * connecting, when the Single.create runs; a null token throws inside it, and Single.create
   * turns that into onError for the caller. A store failure leaves the token in place and still
   * completes, because ignoreElement drops the Error.
   */
  public final Completable consumePurchase() {
    Single consumption = Single.create(emitter -> consumeEmitter(
        this,
        emitter
    ));

    Single connected = this.connectedSingle;
    Function1 toCompletable = obj -> flatMapConnected(
        consumption,
        (Boolean) obj
    );
    Completable completable =
        connected.flatMapCompletable(obj -> castConsumeCompletable(toCompletable, obj));
    return completable;
  }

  private static final void consumeEmitter(BillingManager manager, SingleEmitter emitter) {
    String token = manager.prefs.getAdsPurchaseToken();
    if (token == null) {
      throw new IllegalStateException("trying to consume a null token");
    }
    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build();
    manager.billingClient.consumeAsync(
        consumeParams,
        (billingResult, purchaseToken) -> onConsumeResult(manager, emitter, billingResult, purchaseToken)
    );
  }

  private static final void onConsumeResult(BillingManager manager, SingleEmitter emitter, BillingResult billingResult, String purchaseToken) {
    if (billingResult.getResponseCode() == 0) {
      Timber.d("setPurchaseToken(null)");
      // The token is cleared only for code 0, so after a failed consume the same token is still
      // there for another try.
      manager.prefs.setAdsPurchaseToken(null);
      emitter.onSuccess(new PurchaseResult.Success(Unit.INSTANCE));
    } else {
      Timber.e("Error while consumeAsync() responseCode = " + manager.responseCodeName(billingResult.getResponseCode()));
      emitter.onSuccess(new PurchaseResult.Error(manager.responseCodeName(billingResult.getResponseCode())));
    }
  }

  private static final CompletableSource flatMapConnected(Single single, Boolean it) {
    return single.ignoreElement();
  }

  private static final CompletableSource castConsumeCompletable(Function1 callback, Object obj) {
    return (CompletableSource) callback.invoke(obj);
  }

  private final void closeBillingClient() {
    this.billingClient.endConnection();
  }

  /**
   * Looks up the product, launches the purchase screen, then maps each later purchasesSubject item
   * to a per-product result. After a successful launch the stream keeps emitting for every later
   * item, including refresh replies, until the caller disposes it.
   */
  public final Observable purchaseProduct(Activity activity, String productId) {
    Observable purchases = this.purchasesSubject;
    Function1 toResult = result -> filterPurchaseResult(
        productId,
        this,
        (PurchaseResult) result
    );
    // The map is built here but subscribed by switchMap only after launchBillingFlow returns code
    // 0.
    Observable purchaseUpdates = purchases
        .map(
            obj -> castPurchaseResult(toResult, obj)
        );

    Observable productDetails =
        queryProductDetails(productId)
            .toObservable();

    Function1 launch =
        obj -> launchBillingFlow(
            this,
            activity,
            purchaseUpdates,
            (PurchaseResult) obj
        );
    Observable result =
        productDetails
            .switchMap(
                obj -> castFlowable(launch, obj)
            );
    return result;
  }

  /**
   * Example: an update with purchases for "a" and "b" gives Success(true) when productId is "b";
   * an empty list or one without "b" gives Error("ERROR"); an incoming Error passes through
   * unchanged.
   */
  private static final PurchaseResult filterPurchaseResult(String productId, BillingManager manager, PurchaseResult purchaseResult) {
    Timber.d("Got purchase update -> " + purchaseResult);
    if (purchaseResult instanceof PurchaseResult.Success) {
      Iterable iterable = (Iterable) ((PurchaseResult.Success) purchaseResult).getValue();
      boolean isCollection = iterable instanceof Collection;
      // An empty Collection skips the loop; other Iterables are scanned directly.
      if (!isCollection || !((Collection) iterable).isEmpty()) {
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
          if (((Purchase) it.next()).getProducts().contains(productId)) {
            return new PurchaseResult.Success(Boolean.TRUE);
          }
        }
      }
      Timber.e("Purchased product [" + productId + "] is not in the list of products");
      // Code 6 maps to "ERROR", so a list without the product reads as a generic failure.
      return new PurchaseResult.Error(manager.responseCodeName(6));
    }
    // PurchaseResult has only the two nested subclasses, since its constructor is private, so this
    // throw marks an unreachable branch.
    if (!(purchaseResult instanceof PurchaseResult.Error)) {
      throw new NoWhenBranchMatchedException();
    }
    return purchaseResult;
  }

  private static final PurchaseResult castPurchaseResult(Function1 callback, Object obj) {
    return (PurchaseResult) callback.invoke(obj);
  }

  /**
   * Launches the purchase flow for the ProductDetails that queryProductDetails found, or passes on
   * its Error as a single item.
   */
  private static final ObservableSource launchBillingFlow(BillingManager manager, Activity activity, Observable purchaseUpdates, PurchaseResult purchaseResult) {
    if (purchaseResult instanceof PurchaseResult.Success) {
      BillingFlowParams.ProductDetailsParams productParams =
          BillingFlowParams.ProductDetailsParams.newBuilder()
              .setProductDetails(
                  (ProductDetails) ((PurchaseResult.Success) purchaseResult).getValue()
              )
              .build();
      BillingFlowParams flowParams =
          BillingFlowParams.newBuilder()
              .setProductDetailsParamsList(
                  CollectionsKt.listOf(productParams)
              )
              .build();
      BillingResult billingResult =
          manager.billingClient.launchBillingFlow(
              activity,
              flowParams
          );
      int responseCode = billingResult.getResponseCode();
      Timber.Forest logger = Timber.Forest;
      logger.d("launchBillingFlow => responseCode: " + manager.responseCodeName(responseCode));
      // Example: code 7 emits Error("ITEM_ALREADY_OWNED") once, and that inner stream then
      // completes without waiting for updates.
      if (responseCode != 0) {
        logger.e("Error while purchaseProduct(), responseCode: " + manager.responseCodeName(responseCode));
        return Observable.just(new PurchaseResult.Error(manager.responseCodeName(responseCode)));
      }
      // The purchase outcome arrives later through onPurchasesUpdated and purchasesSubject, not in this
      // billingResult.
      return purchaseUpdates;
    }
    if (!(purchaseResult instanceof PurchaseResult.Error)) {
      throw new NoWhenBranchMatchedException();
    }
    // A failed product lookup becomes a single Error item, and the returned stream completes after
    // it.
    return Observable.just(purchaseResult);
  }

  private static final ObservableSource castFlowable(Function1 callback, Object obj) {
    return (ObservableSource) callback.invoke(obj);
  }

  /**
   * Builds a one-product "inapp" query and runs it after connecting; it emits Success with the
   * ProductDetails or an Error with the code name, never onError from the client reply.
   */
  private final Single queryProductDetails(String productId) {
    QueryProductDetailsParams params =
        QueryProductDetailsParams.newBuilder()
            .setProductList(
                CollectionsKt.listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType("inapp")
                        .build()
                )
            )
            .build();

    Single productDetails = Single.create(emitter -> queryProductDetailsEmitter(
        this,
        params,
        emitter
    ));

    Single connected = this.connectedSingle;
    Function1 toDetails = obj -> returnSingle(
        productDetails,
        (Boolean) obj
    );
    // flatMap ignores the Boolean, so the query starts as soon as connectedSingle emits either
    // value.
    Single result = connected.flatMap(
        obj -> invokeSingleMapper(toDetails, obj));
    return result;
  }

  @Override
  public void onPurchasesUpdated(BillingResult billingResult, List list) {
    // Code 0 with a null list falls to the else branch and gives Error("OK"); a cancelled flow,
    // code 1, gives Error("USER_CANCELED").
    if (billingResult.getResponseCode() == 0 && list != null) {
      purchasesSubject.onNext(new PurchaseResult.Success(list));
    } else {
      Timber.e("Error while receiving purchases updates: " + responseCodeName(billingResult.getResponseCode()));
      purchasesSubject.onNext(new PurchaseResult.Error(responseCodeName(billingResult.getResponseCode())));
    }
  }

  /**
   * The private constructor allows only Error and Success as subclasses, which the instanceof
   * chains elsewhere rely on.
   */
  public abstract static class PurchaseResult {
    private PurchaseResult() {}

    /**
     * Carries the name from responseCodeName, e.g. "USER_CANCELED", rather than the numeric code.
     */
    public static final class Error extends PurchaseResult {

      private final String message;

      public Error(String errStr) {
        super();
        this.message = errStr;
      }

      public final String getMessage() {
        return this.message;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Error)) return false;
        Error error = (Error) other;
        if (!Objects.equals(this.message, error.message)) return false;
        return true;
      }

      @Override
      public int hashCode() {
        return this.message.hashCode();
      }

      @Override
      public String toString() {
        return "Error(errStr=" + this.message + ")";
      }
    }

    /**
     * The value type depends on the producer: a ProductDetails from queryProductDetails, a
     * purchase List from onPurchasesUpdated, Boolean.TRUE from filterPurchaseResult, and Unit from
     * acknowledge and consume.
     */
    public static final class Success extends PurchaseResult {
      private final Object value;

      public Success(Object value) {
        super();
        this.value = value;
      }

      public final Object getValue() {
        return this.value;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Success)) return false;
        Success success = (Success) other;
        if (!Objects.equals(this.value, success.value)) return false;
        return true;
      }

      @Override
      public int hashCode() {
        return this.value.hashCode();
      }

      @Override
      public String toString() {
        return "Success(value=" + this.value + ")";
      }
    }
  }
}
