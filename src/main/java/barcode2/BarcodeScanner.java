/*
 * Defines a closable scanner that turns images into a Task and is closed when an observed
 * lifecycle reaches ON_DESTROY.
 */
package barcode2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import tasks.Task;

import image.InputImage;

import items.ItemSource;

import java.io.Closeable;

public interface BarcodeScanner extends Closeable, LifecycleObserver, ItemSource {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    void close();

    Task scan(InputImage inputImage);
}
