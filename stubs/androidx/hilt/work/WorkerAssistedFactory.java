package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Stand-in for androidx.hilt.work.WorkerAssistedFactory (androidx.hilt:hilt-work), which Maven
 * does not serve: builds one kind of worker from WorkManager's context and parameters.
 */
public interface WorkerAssistedFactory<T extends ListenableWorker> {
    T create(Context appContext, WorkerParameters workerParameters);
}
