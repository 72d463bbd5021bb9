/*
 * Declares the single entry point that turns boarding-pass detail actions into DetailsEvent
 * values, while view effects go to the consumer passed to connect.
 */
package app.boardingpass;

import com.spotify.mobius.functions.Consumer;
import com.welrofen.manager.scanner.boardingPassDetails.BoardingPassDetailsAction;
import com.welrofen.manager.scanner.boardingPassDetails.DetailsEvent;

import io.reactivex.rxjava3.core.ObservableTransformer;

public interface BoardingPassFeature {
    ObservableTransformer<BoardingPassDetailsAction, DetailsEvent> connect(Consumer<BoardingPassDetailsAction.ViewEffect> consumer);
}
