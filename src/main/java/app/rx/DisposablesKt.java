package app.rx;

import androidx.annotation.NonNull;

import g7.b_2;

public abstract class DisposablesKt
{
	/**
	 * Supports Kotlin's += syntax by passing the disposable to the receiver's b().
	 */
	public static final void plusAssign(@NonNull final g7.a_2 $this$plusAssign,
	                                    @NonNull final b_2 disposable) {
		$this$plusAssign.b(disposable);
	}
}
