package app.boardingpass;

import com.spotify.mobius.functions.Consumer;

import io.reactivex.rxjava3.core.ObservableTransformer;

public interface BoardingPassFeature {
    /**
     * Builds the action handler; one-off view effects go to the given consumer.
     */
    ObservableTransformer connect(Consumer consumer);
}
