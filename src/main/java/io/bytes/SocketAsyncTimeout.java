/*
 * Closes a socket when its timeout fires and reports timeouts as SocketTimeoutException.
 */
package io.bytes;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketAsyncTimeout extends okio.AsyncTimeout {
    private final Socket socket;

    public SocketAsyncTimeout(Socket socket) {
        Intrinsics.checkNotNullParameter(socket, "socket");
        this.socket = socket;
    }

    @Override
    protected void timedOut() {
        // Close failures are logged rather than thrown; an AssertionError propagates unless
        // SocketLogging recognises it as the getsockname failure, which is logged as well.
        try {
            this.socket.close();
        } catch (Exception e) {
            SocketLogging.getLogger().log(Level.WARNING, "Failed to close timed out socket " + this.socket, (Throwable) e);
        } catch (AssertionError e2) {
            if (!SocketLogging.isGetsocknameError(e2)) {
                throw e2;
            }
            SocketLogging.getLogger().log(Level.WARNING, "Failed to close timed out socket " + this.socket, (Throwable) e2);
        }
    }

    @Override
    protected IOException newTimeoutException(IOException cause) {
        // The message is always "timeout"; a non-null cause is chained so the underlying
        // IOException stays visible.
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }
}
