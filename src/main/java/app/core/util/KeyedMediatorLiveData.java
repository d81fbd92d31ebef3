package app.core.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks at most one source per Stage, so the source under a key can be found again when
 * that key is rebound.
 */
public final class KeyedMediatorLiveData<T> extends androidx.lifecycle.MediatorLiveData<T> {
	private final HashMap<Stage, LiveData<?>> sources = new HashMap<>();

	private final <S> void replaceSource(Stage sourceIndex, LiveData<S> source) {
		// The old source goes to removeSource before its entry is overwritten, because after that it can no
		// longer be found by key.
		LiveData<?> oldSource = sources.get(sourceIndex);
		if(oldSource != null) {
			removeSource(oldSource);
		}

		sources.put(sourceIndex, source);
	}

	public final <S> void addSourceWithKey(Stage sourceIndex, LiveData<S> source, Observer<S> onChanged) {
		Intrinsics.checkNotNullParameter(sourceIndex, "index");
		Intrinsics.checkNotNullParameter(source, "source");
		Intrinsics.checkNotNullParameter(onChanged, "onChanged");

		replaceSource(sourceIndex, source);
		addSource(source, onChanged);
	}

	public final void clearSources() {
		for(Map.Entry<Stage, LiveData<?>> entry : sources.entrySet()) {
			removeSource(entry.getValue());
		}
		// Every tracked source goes to removeSource before the map is emptied.
		sources.clear();
	}
}
