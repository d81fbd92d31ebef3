package app.core.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks at most one source per SourceIndex, so the source under a key can be found again when
 * that key is rebound.
 */
public final class KeyedMediatorLiveData<T> extends androidx.lifecycle.q<T> {
	private final HashMap<SourceIndex, LiveData<?>> sources = new HashMap<>();

	private final <S> void replaceSource(SourceIndex sourceIndex, LiveData<S> source) {
		// The old source goes to p before its entry is overwritten, because after that it can no
		// longer be found by key.
		LiveData<?> oldSource = sources.get(sourceIndex);
		if(oldSource != null) {
			p(oldSource);
		}

		sources.put(sourceIndex, source);
	}

	public final <S> void addSourceWithKey(SourceIndex sourceIndex, LiveData<S> source, Observer<S> onChanged) {
		Intrinsics.checkNotNullParameter(sourceIndex, "index");
		Intrinsics.checkNotNullParameter(source, "source");
		Intrinsics.checkNotNullParameter(onChanged, "onChanged");

		replaceSource(sourceIndex, source);
		o(source, onChanged);
	}

	public final void clearSources() {
		for(Map.Entry<SourceIndex, LiveData<?>> entry : sources.entrySet()) {
			p(entry.getValue());
		}
		// Every tracked source goes to p before the map is emptied.
		sources.clear();
	}
}
