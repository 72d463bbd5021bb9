package app.rx;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class DisposablesKt
{
	/**
	 * Supports Kotlin's += syntax by passing the disposable to the receiver's add().
	 */
	public static final void plusAssign(@NonNull final CompositeDisposable $this$plusAssign,
	                                    @NonNull final Disposable disposable) {
		$this$plusAssign.add(disposable);
	}
}
