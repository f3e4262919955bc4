/*
 * Supplies AppPreferencesImpl objects built from a Context and two Strings. On every get call each
 * value comes from its own provider and goes to newInstance, which calls the constructor.
 */
package app.prefs;

import android.content.Context;

import javax.inject.Provider;

public final class ContextStringFactory implements Provider<AppPreferencesImpl> {
    public final Provider<Context> contextProvider;
    public final Provider<String> firstStringProvider;
    public final Provider<String> secondStringProvider;

    public ContextStringFactory(Provider<Context> contextProvider, Provider<String> firstStringProvider, Provider<String> secondStringProvider) {
        this.contextProvider = contextProvider;
        this.firstStringProvider = firstStringProvider;
        this.secondStringProvider = secondStringProvider;
    }

    /**
     * Both strings share one type, so the compiler cannot catch a swap. firstStringProvider must
     * feed the second constructor parameter and secondStringProvider the third, or the preferences
     * receive them reversed.
     */
    @Override
    public AppPreferencesImpl get() {
        return newInstance(this.contextProvider.get(), this.firstStringProvider.get(), this.secondStringProvider.get());
    }

    public static ContextStringFactory create(Provider<Context> contextProvider, Provider<String> firstStringProvider, Provider<String> secondStringProvider) {
        return new ContextStringFactory(contextProvider, firstStringProvider, secondStringProvider);
    }

    public static AppPreferencesImpl newInstance(Context context, String firstString, String secondString) {
        return new AppPreferencesImpl(context, firstString, secondString);
    }
}
