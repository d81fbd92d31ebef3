/*
 * Builds the app's DaoProvider once per component from the Context, the EncryptedPreferences and
 * the DispatcherProvider.
 */
package app.di.providers;

import android.content.Context;

import com.jaldelin.applicationservice.database.DaoProvider;
import com.jaldelin.applicationservice.database.DaoProviderImpl;

import app.core.util.dispatch.DispatcherProvider;
import app.secure.EncryptedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public final class DatabaseModule2 {
    /**
     * The provider method is static, so DatabaseProviderFactory calls it without this instance.
     * The private constructor leaves INSTANCE as the only object.
     */
    public static final DatabaseModule2 INSTANCE = new DatabaseModule2();

    private DatabaseModule2() {
    }

    @Provides
    @Singleton
    public static final DaoProvider provideDatabase(Context context, EncryptedPreferences prefs, DispatcherProvider contextProvider) {
        // The parameter order differs from the constructor's: prefs comes first and context
        // second. Keep the two aligned whenever either signature changes.
        return new DaoProviderImpl(prefs, context, contextProvider);
    }
}
