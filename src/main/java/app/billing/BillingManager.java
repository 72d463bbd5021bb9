package app.billing;

import C1.i_2;
import C1.j_2;

import F7.o_2;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.f_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.p_2;

import c7.n_2;
import c7.r_2;
import c7.s_2;
import c7.v_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

import app.support.AppPreferences;

/**
 * Wraps the billing client for one-time "inapp" products. Connection state lives in
 * connectedSubject and purchase updates in purchasesSubject. The process lifecycle observer added
 * in the constructor drives connecting, refreshing and teardown.
 */
public final class BillingManager implements i_2 {

  public static final Companion Companion = new Companion();

  /**
   * Limits the reconnection loop; see retryDelay for the delays.
   */
  private static final int MAX_CONNECTION_RETRIES = 5;

  private final Context context;

  private final l_2 processLifecycle;

  private final AppPreferences prefs;

  private final com.android.billingclient.api.a_2 billingClient;

  private final g7.a_2 compositeDisposable;
  private g7.b_2 connectionDisposable;

  private g7.b_2 watchDisposable;

  private g7.b_2 refreshDisposable;

  /**
   * Starts FALSE. It is set TRUE only by setup code 0 and goes back to FALSE on any other code or
   * a disconnect.
   */
  private final B7.a_2 connectedSubject;

  private final B7.b_2 purchasesSubject;

  // Emits once the client reports a connection (false if the subject completes first).
  private final r_2 connectedSingle;

  public static final class Companion {
    private Companion() {}
  }

  public static final void connectBillingClient(BillingManager manager) {
    manager.connectToBillingClient();
  }

  public static final void endConnection(BillingManager manager) {
    manager.closeBillingClient();
  }

  public static final g7.a_2 getCompositeDisposable(BillingManager manager) {
    return manager.compositeDisposable;
  }

  public static final B7.a_2 getConnectedSubject(BillingManager manager) {
    return manager.connectedSubject;
  }

  public static final g7.b_2 getConnectionDisposable(BillingManager manager) {
    return manager.connectionDisposable;
  }

  public static final l_2 getProcessLifecycle(BillingManager manager) {
    return manager.processLifecycle;
  }

  public static final g7.b_2 getRefreshDisposable(BillingManager manager) {
    return manager.refreshDisposable;
  }

  public static final g7.b_2 getWatchDisposable(BillingManager manager) {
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

  public BillingManager(Context ctx, l_2 processLifecycle, AppPreferences prefs) {
    this.context = ctx;
    this.processLifecycle = processLifecycle;
    this.prefs = prefs;
    com.android.billingclient.api.a_2 client =
        com.android.billingclient.api.a_2.e(ctx)
            .d(this)
            .c(
                e_2.c()
                    .b()
                    .a()
            )
            .b()
            .a();
    this.billingClient = client;
    this.compositeDisposable = new g7.a_2();
    Boolean initial = Boolean.FALSE;
    B7.a_2 defaultSubject = B7.a_2.O0(initial);
    this.connectedSubject = defaultSubject;
    B7.b_2 updatesSubject = B7.b_2.O0();
    this.purchasesSubject = updatesSubject;
    S7.l_2 isConnected = given -> isTrueValue((Boolean) given);
    r_2 connected =
        defaultSubject
            .I(
                obj -> filterConnected(isConnected, obj)
            )
            .J(
                initial
            );
    this.connectedSingle = connected;
    processLifecycle.a(
        new f_2() {
          @Override
          public void i(p_2 owner) {
            V8.a_2.a.a("onCreate()!");
            BillingManager.watchPurchasesOnCreate(
                BillingManager.this
            );
          }

          // refreshPurchases only waits on connectedSingle, so it can be set up before the
          // connection is started by the next call.
          @Override
          public void onStart(p_2 owner) {
            BillingManager.refreshPurchasesOnStart(
                BillingManager.this
            );
            BillingManager.connectBillingClient(
                BillingManager.this
            );
          }

          @Override
          public void f(p_2 owner) {
            androidx.lifecycle.e_2.d(
                this,
                owner
            );
          }

          @Override
          public void q(p_2 owner) {
            androidx.lifecycle.e_2.c(
                this,
                owner
            );
          }

          // Stops the pending refresh and the retry loop while stopped. watchDisposable is kept,
          // so purchase updates are still handled until onDestroy.
          @Override
          public void onStop(p_2 owner) {
            g7.b_2 disposable =
                BillingManager.getRefreshDisposable(
                    BillingManager.this
                );
            if (disposable != null) {
              disposable.dispose();
            }
            g7.b_2 disposable2 =
                BillingManager.getConnectionDisposable(
                    BillingManager.this
                );
            if (disposable2 != null) {
              disposable2.dispose();
            }
          }

          // Ends the client and disposes the watcher and any pending acknowledgements.
          @Override
          public void onDestroy(p_2 owner) {
            V8.a_2.a.a("onDestroy() endConnection!");
            BillingManager.getProcessLifecycle(
                    BillingManager.this
                )
                .c(
                    this
                );
            BillingManager.endConnection(
                BillingManager.this
            );
            g7.b_2 myDisposable =
                BillingManager.getWatchDisposable(
                    BillingManager.this
                );
            if (myDisposable != null) {
              myDisposable.dispose();
            }
            BillingManager.getCompositeDisposable(
                    BillingManager.this
                )
                .d();
          }
        }
    );
  }

  private static final void queryProductDetailsEmitter(BillingManager manager, g_2 params, s_2 emitter) {
    manager.billingClient.f(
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
   * Both outcomes go through onSuccess, so subscribers must tell them apart by PurchaseResult
   * type. A code-0 reply with an empty list is also treated as a failure, and its Error carries
   * "OK" as the message.
   */
  private static final void onProductDetailsResponse(s_2 emitter, BillingManager manager, d_2 billingResult, h_2 productDetailsResult) {
    int responseCode = billingResult.c();
    if (responseCode == 0
        && !productDetailsResult.a()
            .isEmpty()
    ) {

      List detailsList = productDetailsResult.a();
      Object target = o_2.I(detailsList);
      emitter.onSuccess(new PurchaseResult.Success(target));
      return;
    }
    V8.a_2.a.b("Error while queryProductDetailsAsync(), responseCode: " + manager.responseCodeName(responseCode));
    String errStr = manager.responseCodeName(responseCode);
    emitter.onSuccess(new PurchaseResult.Error(errStr));
  }

  /**
   * The Boolean only gates the query; its value is not used.
   */
  private static final v_2 returnSingle(r_2 single, Boolean it) {
    return single;
  }

  private static final v_2 invokeSingleMapper(S7.l_2 callback, Object obj) {
    return (v_2) callback.j(obj);
  }

  /**
   * Queries owned "inapp" purchases once connected. Results come back through a(...) into
   * purchasesSubject, so handlePurchases treats them like live updates. Any previous pending
   * refresh is disposed first.
   */
  private final void refreshPurchases() {
    V8.a_2.a.a("refreshPurchases()");
    j_2 params =
        j_2.a()
            .b(
                "inapp"
            )
            .a();
    g7.b_2 disposable = this.refreshDisposable;
    if (disposable != null) {
      disposable.dispose();
    }

    r_2 connected = this.connectedSingle;
    S7.l_2 onConnected = obj -> queryPurchasesAsync(this, params, (Boolean) obj);
    i7.f_2 onSuccess = obj -> acceptValue(onConnected, obj);

    S7.l_2 onError = obj -> logError((Throwable) obj);

    this.refreshDisposable = connected.t(
        onSuccess,
        obj -> acceptError(onError, obj)
    );
  }

  private static final E7.s_2 queryPurchasesAsync(BillingManager manager, j_2 params, Boolean connected) {
    manager.billingClient.g(
        params,
        (billingResult, list) -> onPurchasesResponse(
            manager,
            billingResult,
            list
        )
    );
    return E7.s_2.a;
  }

  private static final void onPurchasesResponse(BillingManager it, d_2 billingResult, List list) {
    it.a(
        billingResult,
        list
    );
  }

  private static final void acceptValue(S7.l_2 callback, Object obj) {
    callback.j(obj);
  }

  private static final E7.s_2 logError(Throwable error) {
    V8.a_2.a.c(error);
    return E7.s_2.a;
  }

  private static final void acceptError(S7.l_2 callback, Object obj) {
    callback.j(obj);
  }

  /**
   * Returns early when connectedSubject already holds TRUE, so a retry tick after a successful
   * connection starts no second setup. Every non-zero setup code and every disconnect push FALSE,
   * which the loop in connectToBillingClient counts as another attempt.
   */
  private final void startConnection() {
    if (Objects.equals(
        this.connectedSubject.P0(),
        Boolean.TRUE
    )) {
      return;
    }
    V8.a_2.a.a("Client is not connected -> startConnection() called");
    this.billingClient.h(
        new C1.d_2() {
          @Override
          public void a(d_2 billingResult) {
            if (billingResult.c() == 0) {
              BillingManager.getConnectedSubject(
                      BillingManager.this
                  )
                  .c(
                      Boolean.TRUE
                  );
            } else {
              V8.a_2.a.a(
                  "Error while startConnection()  "
                      + BillingManager.responseCodeNameOf(
                          BillingManager.this,
                          billingResult.c()
                      )
              );
              BillingManager.getConnectedSubject(
                      BillingManager.this
                  )
                  .c(
                      Boolean.FALSE
                  );
            }
          }

          @Override
          public void b() {
            BillingManager.getConnectedSubject(
                    BillingManager.this
                )
                .c(
                    Boolean.FALSE
                );
          }
        }
    );
  }

  /**
   * Maps billing response codes to names for logs and Error messages. Any unlisted code, such as
   * 9, gives "UNKNOWN".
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

      default:
        {
          return "UNKNOWN";
        }
    }
  }

  /**
   * Disposes any earlier watcher first so each update is handled once.
   */
  private final void watchPurchases() {
    V8.a_2.a.a("watchPurchases()");
    g7.b_2 disposable = this.watchDisposable;
    if (disposable != null) {
      disposable.dispose();
    }

    c7.k_2 purchases = this.purchasesSubject;
    S7.l_2 onPurchases = result -> handlePurchases(
        this,
        (PurchaseResult) result
    );
    this.watchDisposable =
        purchases
            .C(
                obj -> acceptConsume(onPurchases, obj)
            )
            .x0(A7.a_2.b())
            .s0();
  }

  /**
   * Only purchases whose c() is 1 are stored and acknowledged; the rest are only logged. Each such
   * purchase overwrites the stored token, so with two in one list the second token is kept. Error
   * results are ignored here.
   */
  private static final E7.s_2 handlePurchases(BillingManager manager, PurchaseResult purchaseResult) {
    if (purchaseResult instanceof PurchaseResult.Success) {
      for (Purchase purchase : (Iterable<Purchase>) ((PurchaseResult.Success) purchaseResult).getValue()) {
        V8.a_2.b_2 logger = V8.a_2.a;
        List products = purchase.b();
        logger.a("Refresh purchase -> " + o_2.I(products));
        if (purchase.c() == 1) {
          // The token itself stays out of the log line.
          logger.a("setPurchaseToken(<redacted>)");
          manager.prefs.setPurchaseToken(purchase.d());
          // Purchases for which f() is true still refresh the stored token above but skip
          // acknowledgement.
          if (!purchase.f()) {
            List acknowledgedProducts = purchase.b();
            logger.a("Acknowledging purchase -> " + o_2.I(acknowledgedProducts));
            // Pending acknowledgements go into compositeDisposable so onDestroy disposes them. A
            // failure is only logged and is not retried here.
            g7.a_2 compositeDisposable = manager.compositeDisposable;
            String purchaseToken = purchase.d();
            c7.b_2 acknowledgement = manager.acknowledgePurchase(purchaseToken).k(A7.a_2.b());
            i7.a_2 onComplete = () -> BillingManager.doNothing();

            S7.l_2 onError = obj ->
                logErrorAndComplete((Throwable) obj);
            compositeDisposable.b(
                acknowledgement.i(
                    onComplete,
                    obj -> acceptAcknowledge(onError, obj)
                )
            );
          }
        }
      }
    }
    return E7.s_2.a;
  }

  private static final void doNothing() {}

  private static final E7.s_2 logErrorAndComplete(Throwable error) {
    V8.a_2.a.c(error);
    return E7.s_2.a;
  }

  private static final void acceptAcknowledge(S7.l_2 callback, Object obj) {
    callback.j(obj);
  }

  private static final void acceptConsume(S7.l_2 callback, Object obj) {
    callback.j(obj);
  }

  private static final boolean filterConnected(S7.l_2 callback, Object obj) {
    return (Boolean) callback.j(obj);
  }

  private static final boolean isTrueValue(Boolean it) {
    return it;
  }

  /**
   * Each FALSE from connectedSubject is combined with the next attempt number, and retryCount then
   * drops the Boolean. Within one call the count never falls back after a successful connection.
   * Only a new call, made on every onStart, starts again from 0. Any previous loop is disposed
   * first so only one runs at a time.
   */
  private final void connectToBillingClient() {
    g7.b_2 disposable = this.connectionDisposable;
    if (disposable != null) {
      disposable.dispose();
    }

    c7.k_2 subject = this.connectedSubject;
    S7.l_2 isDisconnected = obj -> isNotConnected((Boolean) obj);
    c7.k_2 disconnections =
        subject
            .I(
                obj -> filterDisconnected(isDisconnected, obj)
            );

    // Attempt numbers belong to this call alone. The extra one beyond MAX_CONNECTION_RETRIES is
    // the value that retryDelay turns into the ending error.
    c7.k_2 attempts = c7.k_2.k0(
        0,
        MAX_CONNECTION_RETRIES + 1
    );

    S7.p_2 zipper =
        (o1, o2) -> retryCount(
            (Boolean) o1,
            (Integer) o2
        );

    S7.l_2 delay = obj -> retryDelay((Integer) obj);
    c7.k_2 retries =
        disconnections
            .L0(
                attempts,
                (o1, o2) -> zipRetryCount(zipper, o1, o2)
            )
            .K(
                obj -> castRetryDelay(delay, obj)
            )
            .x0(A7.a_2.b());
    S7.l_2 onTick = obj -> onRetryTick(
        this,
        (Long) obj
    );
    i7.f_2 tickConsumer = obj -> acceptTick(onTick, obj);
    S7.l_2 onError = obj -> logRetryError((Throwable) obj);
    this.connectionDisposable =
        retries
            .u0(
                tickConsumer,
                obj -> acceptRetryError(onError, obj)
            );
  }

  private static final boolean isNotConnected(Boolean connected) {
    return !connected
        .booleanValue();
  }

  private static final boolean filterDisconnected(S7.l_2 callback, Object obj) {
    return (Boolean) callback.j(obj);
  }

  private static final Integer retryCount(Boolean connected, Integer count) {
    return count;
  }

  private static final Integer zipRetryCount(S7.p_2 callback, Object first, Object second) {
    return (Integer) callback.q(first, second);
  }

  /**
   * Attempt n below MAX_CONNECTION_RETRIES waits n seconds before calling startConnection.
   * Attempts 0 to 4 therefore wait 0, 1, 2, 3 and 4 seconds, ten seconds in all. Reaching
   * MAX_CONNECTION_RETRIES ends the loop with an IllegalStateException, which logRetryError
   * reduces to its message.
   */
  private static final n_2 retryDelay(Integer retries) {
    if (retries.intValue() == MAX_CONNECTION_RETRIES) {
      return c7.k_2.G(new IllegalStateException("connectToBillingClient() reached MAX_CONNECTION_RETRIES :("));
    }
    c7.k_2 timer =
        c7.k_2.C0(
            retries.intValue(),
            TimeUnit.SECONDS
        );
    return timer;
  }

  private static final n_2 castRetryDelay(S7.l_2 callback, Object obj) {
    return (n_2) callback.j(obj);
  }

  private static final E7.s_2 onRetryTick(BillingManager manager, Long tick) {
    manager.startConnection();
    return E7.s_2.a;
  }

  private static final void acceptTick(S7.l_2 callback, Object obj) {
    callback.j(obj);
  }

  private static final E7.s_2 logRetryError(Throwable error) {
    V8.a_2.a.a(error.getMessage());
    return E7.s_2.a;
  }

  private static final void acceptRetryError(S7.l_2 callback, Object obj) {
    callback.j(obj);
  }

  /**
   * Runs only after connection. A non-zero code is logged and emitted as an Error value rather
   * than thrown.
   */
  private final c7.b_2 acknowledgePurchase(String purchaseToken) {
    r_2 acknowledgement = r_2.e(
        emitter -> acknowledgeEmitter(
            this,
            purchaseToken,
            emitter
        )
    );

    r_2 connected = this.connectedSingle;
    S7.l_2 toCompletable =
        obj -> flatMapDisconnect(
            acknowledgement,
            (Boolean) obj
        );
    c7.b_2 completable =
        connected.k(
            obj -> castCompletable(toCompletable, obj)
        );
    return completable;
  }

  private static final void acknowledgeEmitter(BillingManager manager, String purchaseToken, s_2 emitter) {
    manager.billingClient.a(
        C1.a_2.b()
            .b(
                purchaseToken
            )
            .a(),
        billingResult -> onAcknowledgeResult(emitter, purchaseToken, manager, billingResult)
    );
  }

  private static final void onAcknowledgeResult(s_2 emitter, String purchaseToken, BillingManager manager, d_2 billingResult) {
    if (billingResult.c() == 0) {
      emitter.onSuccess(new PurchaseResult.Success(E7.s_2.a));
    } else {
      V8.a_2.a.a("Error while acknowledgePurchase(<redacted>) responseCode: " + manager.responseCodeName(billingResult.c()));
      emitter.onSuccess(new PurchaseResult.Error(manager.responseCodeName(billingResult.c())));
    }
  }

  private static final c7.f_2 flatMapDisconnect(r_2 single, Boolean it) {
    return single.m();
  }

  private static final c7.f_2 castCompletable(S7.l_2 callback, Object obj) {
    return (c7.f_2) callback.j(obj);
  }

  /**
   * Consumes the token saved by handlePurchases. With no stored token it throws
   * IllegalStateException and makes no billing call. On code 0 the stored token is cleared, so a
   * second consume without a new purchase reaches the null check.
   */
  public final c7.b_2 consumePurchase() {
    r_2 consumption = r_2.e(emitter -> consumeEmitter(
        this,
        emitter
    ));

    r_2 connected = this.connectedSingle;
    S7.l_2 toCompletable = obj -> flatMapConnected(
        consumption,
        (Boolean) obj
    );
    c7.b_2 completable =
        connected.k(obj -> castConsumeCompletable(toCompletable, obj));
    return completable;
  }

  private static final void consumeEmitter(BillingManager manager, s_2 emitter) {
    String token = manager.prefs.getPurchaseToken();
    if (token == null) {
      throw new IllegalStateException("trying to consume a null token");
    }
    C1.e_2 consumeParams = C1.e_2.b().b(token).a();
    manager.billingClient.b(
        consumeParams,
        (billingResult, purchaseToken) -> onConsumeResult(manager, emitter, billingResult, purchaseToken)
    );
  }

  private static final void onConsumeResult(BillingManager manager, s_2 emitter, d_2 billingResult, String purchaseToken) {
    if (billingResult.c() == 0) {
      V8.a_2.a.a("setPurchaseToken(null)");
      manager.prefs.setPurchaseToken(null);
      emitter.onSuccess(new PurchaseResult.Success(E7.s_2.a));
    } else {
      V8.a_2.a.b("Error while consumeAsync() responseCode = " + manager.responseCodeName(billingResult.c()));
      emitter.onSuccess(new PurchaseResult.Error(manager.responseCodeName(billingResult.c())));
    }
  }

  private static final c7.f_2 flatMapConnected(r_2 single, Boolean it) {
    return single.m();
  }

  private static final c7.f_2 castConsumeCompletable(S7.l_2 callback, Object obj) {
    return (c7.f_2) callback.j(obj);
  }

  private final void closeBillingClient() {
    this.billingClient.c();
  }

  /**
   * A failed product details query or a non-zero launch code yields a single Error. After a
   * successful launch, every later purchase update is mapped by filterPurchaseResult for
   * productId, so the caller decides when to stop listening.
   */
  public final c7.k_2 purchaseProduct(Activity activity, String productId) {
    c7.k_2 purchases = this.purchasesSubject;
    S7.l_2 toResult = result -> filterPurchaseResult(
        productId,
        this,
        (PurchaseResult) result
    );
    c7.k_2 purchaseUpdates = purchases
        .Z(
            obj -> castPurchaseResult(toResult, obj)
        );

    c7.k_2 productDetails =
        queryProductDetails(productId)
            .w();

    S7.l_2 launch =
        obj -> launchBillingFlow(
            this,
            activity,
            purchaseUpdates,
            (PurchaseResult) obj
        );
    c7.k_2 result =
        productDetails
            .y0(
                obj -> castFlowable(launch, obj)
            );
    return result;
  }

  /**
   * A Success counts only if some purchase lists productId. An empty list, or one without it,
   * becomes Error("ERROR"), the name for code 6. An Error passes through unchanged.
   */
  private static final PurchaseResult filterPurchaseResult(String productId, BillingManager manager, PurchaseResult purchaseResult) {
    V8.a_2.a.a("Got purchase update -> " + purchaseResult);
    if (purchaseResult instanceof PurchaseResult.Success) {
      Iterable iterable = (Iterable) ((PurchaseResult.Success) purchaseResult).getValue();
      boolean isCollection = iterable instanceof Collection;
      if (!isCollection || !((Collection) iterable).isEmpty()) {
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
          if (((Purchase) it.next()).b().contains(productId)) {
            return new PurchaseResult.Success(Boolean.TRUE);
          }
        }
      }
      V8.a_2.a.b("Purchased product [" + productId + "] is not in the list of products");
      return new PurchaseResult.Error(manager.responseCodeName(6));
    }
    // Success and Error are the only subtypes shown, so this throw covers only any other subtype.
    if (!(purchaseResult instanceof PurchaseResult.Error)) {
      throw new NoWhenBranchMatchedException();
    }
    return purchaseResult;
  }

  private static final PurchaseResult castPurchaseResult(S7.l_2 callback, Object obj) {
    return (PurchaseResult) callback.j(obj);
  }

  /**
   * The Success value is expected to be the product details from queryProductDetails, cast for the
   * flow parameters.
   */
  private static final n_2 launchBillingFlow(BillingManager manager, Activity activity, c7.k_2 purchaseUpdates, PurchaseResult purchaseResult) {
    if (purchaseResult instanceof PurchaseResult.Success) {
      c_2.b_2 productParams =
          c_2.b_2.a()
              .b(
                  (com.android.billingclient.api.f_2) ((PurchaseResult.Success) purchaseResult).getValue()
              )
              .a();
      c_2 flowParams =
          c_2.a()
              .b(
                  o_2.d(productParams)
              )
              .a();
      d_2 billingResult =
          manager.billingClient.d(
              activity,
              flowParams
          );
      int responseCode = billingResult.c();
      V8.a_2.b_2 logger = V8.a_2.a;
      logger.a("launchBillingFlow => responseCode: " + manager.responseCodeName(responseCode));
      if (responseCode != 0) {
        logger.b("Error while purchaseProduct(), responseCode: " + manager.responseCodeName(responseCode));
        return c7.k_2.X(new PurchaseResult.Error(manager.responseCodeName(responseCode)));
      }
      // The purchase outcome arrives later through a(...) and purchasesSubject, not in this
      // billingResult.
      return purchaseUpdates;
    }
    if (!(purchaseResult instanceof PurchaseResult.Error)) {
      throw new NoWhenBranchMatchedException();
    }
    return c7.k_2.X(purchaseResult);
  }

  private static final n_2 castFlowable(S7.l_2 callback, Object obj) {
    return (n_2) callback.j(obj);
  }

  /**
   * Asks for a single "inapp" product, and only after connection.
   */
  private final r_2 queryProductDetails(String productId) {
    g_2 params =
        g_2.a()
            .b(
                o_2.d(
                    g_2.b_2.a()
                        .b(productId)
                        .c("inapp")
                        .a()
                )
            )
            .a();

    r_2 productDetails = r_2.e(emitter -> queryProductDetailsEmitter(
        this,
        params,
        emitter
    ));

    r_2 connected = this.connectedSingle;
    S7.l_2 toDetails = obj -> returnSingle(
        productDetails,
        (Boolean) obj
    );
    r_2 result = connected.j(
        obj -> invokeSingleMapper(toDetails, obj));
    return result;
  }

  /**
   * Listener for purchase updates, set on the client in the constructor; refreshPurchases results
   * arrive here as well. Code 0 with a null list lands in the else branch and gives Error("OK").
   */
  @Override
  public void a(d_2 billingResult, List list) {
    if (billingResult.c() == 0 && list != null) {
      purchasesSubject.c(new PurchaseResult.Success(list));
    } else {
      V8.a_2.a.b("Error while receiving purchases updates: " + responseCodeName(billingResult.c()));
      purchasesSubject.c(new PurchaseResult.Error(responseCodeName(billingResult.c())));
    }
  }

  /**
   * Both outcomes are passed as values, never as stream errors. The private constructor leaves
   * Success and Error as the only subtypes.
   */
  public abstract static class PurchaseResult {
    private PurchaseResult() {}

    public static final class Error extends PurchaseResult {

      /**
       * Holds a name from responseCodeName, such as "USER_CANCELED", not free text.
       */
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
