/*
 * Lets an injection framework set a TestTimingsFragment's presenter by calling injectPresenter
 * with a TimingsView typed to Object.
 */
package app.ui.timings;

import co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsFragment;

import dagger.MembersInjector;

public final class TestTimingsFragmentInjector implements MembersInjector<TestTimingsFragment> {

    // Injection goes through the static injectPresenter method only.
    @Override
    public void injectMembers(TestTimingsFragment instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectPresenter(TestTimingsFragment instance, TimingsView<Object> presenter) {
        // Plain field assignment with no null check. A later call overwrites the earlier value.
        instance.presenter = presenter;
    }
}
