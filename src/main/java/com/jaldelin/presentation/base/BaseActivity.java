/*
 * Base activity that injects itself from a lazily built component, gets its view model through
 * ViewModelFactory, binds it into the data-bound layout and initializes it with the bundle it was
 * launched with. Navigation arrives as event-bus posts, received only between onStart and onStop,
 * and goes either to an activity launch, which forwards a merged bundle under EXTRAS_KEY, or to a
 * fragment swap in the container from getFragmentContainerId. currentFragment tracks the screen on
 * top; while it is null, back presses follow a press-twice-to-exit rule instead of the back stack.
 */
package com.jaldelin.presentation.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.jaldelin.presentation.BaseApplication;
import com.jaldelin.presentation.component.AppComponent;
import com.jaldelin.presentation.component.DaggerAppComponent;
import com.jaldelin.presentation.module.ActivityModule;
import com.jaldelin.presentation.navigation.BackNavigationEvent;
import com.jaldelin.presentation.navigation.NavigationRequest;
import com.jaldelin.presentation.navigation.NavigationTarget;
import com.jaldelin.presentation.viewmodel.BaseViewModel;
import com.jaldelin.presentation.viewmodel.ViewModelFactory;

import dagger.Lazy;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<B extends ViewDataBinding, VM extends ViewModel & BaseViewModel, IC extends AppComponent>
  extends AppCompatActivity
  implements ComponentHost<IC, VM> {
  /**
   * Key under which the whole argument bundle travels in the launching Intent; onCreate reads it
   * back into extras.
   */
  private static final String EXTRAS_KEY = "activity_bundle_extra_key";
  /**
   * Flag inside that bundle holding the launching activity's shouldKeepInStack value; when true
   * the launcher is still behind this activity, so one back press leaves at once instead of asking
   * for a second.
   */
  private static final String STACK_KEY = "keep_in_stack_key";
  protected VM viewModel;
  private IC component;
  protected Bundle extras;
  protected B binding;
  private AppComponent activityComponent;
  /**
   * Screen last shown through navigation; null means no fragment is tracked and back presses take
   * the exit-hint path.
   */
  protected ActiveScreen currentFragment;
  private boolean keepInStack = false;
  /**
   * Presses counted since the last reset; showExitHint sets it back to 0 two seconds after the
   * hint.
   */
  private int backPressCount = 0;
  /**
   * Set by BaseActivity_MembersInjector during inject and handed to ViewModelFactory in onCreate.
   */
  @Inject
  Lazy<VM> viewModelLazy;

  private void unregisterEventBus() {
    EventBus.getDefault().unregister(this);
  }

  /**
   * Built once on first use, with ActivityModule wrapping this activity and the application's root
   * component as parent; the cast requires the Application to be a BaseApplication.
   */
  private AppComponent getActivityComponent() {
    if (activityComponent == null) {
      BaseApplication app = (BaseApplication) getApplication();
      this.activityComponent = DaggerAppComponent.builder().setAppModule(new ActivityModule(this))
        .setParentComponent(app.getRootComponent())
        .build();
    }
    return activityComponent;
  }

  protected abstract int getLayoutId();

  protected abstract int getVariableId();

  /**
   * Example with keepInStack false: the first press raises the count from 0 to 1 and shows the
   * hint; a second press within two seconds makes it 2 and runs the default back action; after the
   * reset, counting starts over.
   */
  private void handleBackPress() {
    if (++backPressCount == 2 || keepInStack) {
      super.onBackPressed();
    } else {
      showExitHint();
    }
  }

  private void showExitHint() {
    Toast.makeText(this, getExitMessage(), Toast.LENGTH_SHORT).show();
    new Handler().postDelayed(this::resetBackPressCount, 2000);
  }

  /**
   * Same counting as handleBackPress, but finishes the activity, letting an exit transition run,
   * once only the last fragment entry is left.
   */
  private void handleExitBackPress() {
    if (++backPressCount == 2 || keepInStack) {
      supportFinishAfterTransition();
    } else {
      showExitHint();
    }
  }

  /**
   * Returning false makes launchActivityWithArgs finish this activity after starting the next one;
   * override with true to keep it beneath.
   */
  protected boolean shouldKeepInStack() {
    return false;
  }

  protected abstract IC createComponent(AppComponent appComponent);

  /**
   * Any code can post a BackNavigationEvent to get the same handling as the system back key,
   * delivered on the main thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBackNavigationEvent(BackNavigationEvent event) {
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    // With no tracked fragment the activity-level rule applies; otherwise the fragment back stack
    // is walked.
    if (currentFragment == null) {
      handleBackPress();
    } else {
      navigateBack();
    }
  }

  private void resetBackPressCount() {
    backPressCount = 0;
  }

  private void registerEventBus() {
    EventBus.getDefault().register(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs first so viewModelLazy is set before the factory below wraps it.
    inject(getComponent());
    // extras stays null when the activity was not started through launchActivityWithArgs, which
    // leaves keepInStack false.
    extras = getIntent().getBundleExtra(EXTRAS_KEY);
    if (extras != null) {
      keepInStack = extras.getBoolean(STACK_KEY, false);
    }
    final int layoutId = this.getLayoutId();
    final int variableId = this.getVariableId();

    // ViewModelProviders keeps one instance per activity across configuration changes and asks the
    // factory only when it holds none of that class yet.
    this.viewModel = ViewModelProviders.of(this,
      new ViewModelFactory<>(viewModelLazy)).get(getViewModelClass());

    this.binding = DataBindingUtil.setContentView(this, layoutId);
    // LiveData the layout binds is observed while the activity lives.
    binding.setLifecycleOwner(this);
    binding.setVariable(variableId, this.viewModel);
    if (this.viewModel != null) {
      // initialize receives the launch bundle, which may be null.
      this.viewModel.initialize(extras);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNavigationEvent(NavigationRequest request) {
    // The request carries a raw Class; ACTIVITY launches it, and any other destination treats it
    // as a fragment class.
    Class targetClass = request.getTargetClass();
    Bundle bundle = request.getBundle();
    if (request.getDestination() == NavigationTarget.ACTIVITY) {
      launchActivityWithArgs(targetClass, bundle);
    } else {
      navigateToFragmentWithArgs(targetClass, bundle);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (this.viewModel != null) {
      this.viewModel.onPause();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (this.viewModel != null) {
      this.viewModel.onResume();
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Registration is paired with onStop, so navigation events posted while this activity is
    // stopped are not delivered to it.
    registerEventBus();
  }

  @Override
  protected void onStop() {
    super.onStop();
    unregisterEventBus();
  }

  public IC getComponent() {
    if (component == null) {
      component = createComponent(this.getActivityComponent());
    }
    return component;
  }

  /**
   * Expects currentFragment to be non-null, as onBackPressed ensures. Example: entries named A,
   * null, C with C on top: count 3 gives index 2, stepped to 1; entry 1 has no name, so the index
   * drops to 0; entry 0 is A, so restoreFragment pops back to A and it becomes currentFragment.
   * With one entry the index is 0 and the exit rule runs.
   */
  public void navigateBack() {
    hideKeyboard();
    // A fragment returning true from handlesBackPress has consumed the press; the stack and
    // currentFragment stay unchanged.
    if (shouldHandleBackLocally()) {
      return;
    }

    FragmentManager fm = getSupportFragmentManager();

    int entryIndex = fm.getBackStackEntryCount() - 1;
    if (entryIndex != 0) {
      // skip the current entry and look for the nearest named one below it
      entryIndex--;
      FragmentManager.BackStackEntry entry;
      while (true) {
        entry = fm.getBackStackEntryAt(entryIndex);
        if (entry.getName() != null) {
          break;
        }
        int previousIndex = entryIndex - 1;
        // Stops at index 0 even when that entry is unnamed; the null check below then leaves
        // everything as it is.
        if (entryIndex <= 0) {
          break;
        }
        entryIndex = previousIndex;
      }
      String name = entry.getName();
      if (name != null) {
        beforeNavigate();
        // The leaving fragment's arguments are merged into the restored fragment's arguments.
        ActiveScreen targetFrag = restoreFragment(
          fm,
          name,
          currentFragment.getArguments()
        );
        onFragmentChanged(currentFragment, targetFrag);
        currentFragment = targetFrag;
      }
    } else {
      // Only the current fragment is left, default back behavior
      handleExitBackPress();
    }
  }

  protected boolean shouldHandleBackLocally() {
    return currentFragment.handlesBackPress();
  }

  public <T> void launchActivity(Class<T> targetActivity) {
    launchActivityWithArgs(targetActivity, null);
  }

  public <T> void launchActivityWithArgs(Class<T> targetActivity, Bundle args) {
    hideKeyboard();
    beforeNavigate();
    // View model arguments go in first and explicit args overwrite equal keys: a view model id of
    // 5 with args id 7 sends 7.
    Bundle destinationBundle = mergeArguments(args, viewModel);
    boolean shouldKeepInStack = shouldKeepInStack();
    destinationBundle.putBoolean(STACK_KEY, shouldKeepInStack);

    Intent intent = new Intent(this, targetActivity);
    intent.putExtra(EXTRAS_KEY, destinationBundle);
    startActivity(intent);
    if (!shouldKeepInStack) {
      finish();
    }
  }

  public <T extends ActiveScreen> void navigateToFragment(Class<T> targetFragment) {
    navigateToFragmentWithArgs(targetFragment, null);
  }

  public <T extends ActiveScreen> void navigateToFragmentWithArgs(Class<T> targetFragment,
    Bundle args) {
    hideKeyboard();
    beforeNavigate();
    int fragmentContainerId = getFragmentContainerId();

    // The default getFragmentContainerId returns 0, so fragment navigation needs a subclass
    // override.
    if (fragmentContainerId == 0) {
      throw new RuntimeException("Missing view container id for navigation");
    }

    // getCanonicalName is null for anonymous and local classes, and navigation to them does
    // nothing.
    String fragmentTag = targetFragment.getCanonicalName();
    if (fragmentTag == null) {
      return;
    }

    Bundle finalBundle = mergeArguments(args, viewModel);
    String currentFragmentTag = currentFragment == null ? null
                                    : currentFragment.getClass().getCanonicalName();
    // Navigating to the fragment already shown does nothing, and its args are not applied.
    if (!fragmentTag.equals(currentFragmentTag)) {
      FragmentManager fm = getSupportFragmentManager();
      ActiveScreen targetFrag = null;
      // A fragment still held under that tag is brought back by popping to its entry; otherwise a
      // new one is created.
      if (fm.findFragmentByTag(fragmentTag) != null) {
        targetFrag = restoreFragment(fm, fragmentTag, finalBundle);
      } else {
        targetFrag = addFragment(
          fm,
          fragmentContainerId,
          fragmentTag,
          finalBundle
        );
      }
      onFragmentChanged(currentFragment, targetFrag);
      currentFragment = targetFrag;
    }
  }

  protected ActiveScreen addFragment(
    FragmentManager fm,
    int fragmentContainerId,
    String fragmentTag,
    Bundle bundle
  ) {
    // Fragment.instantiate creates the class by name and sets bundle as its arguments; the cast
    // requires it to implement ActiveScreen.
    Fragment fragment = Fragment.instantiate(this, fragmentTag, bundle);
    ActiveScreen targetFragment = (ActiveScreen) fragment;
    FragmentTransaction transaction = fm.beginTransaction();
    onPrepareFragmentTransaction(transaction);
    // popBackStack only queues a request, so the count stays fixed during the loop and one pop is
    // queued per existing entry; they run before this transaction when pending work executes.
    if (targetFragment.isClearBackStack()) {
      for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
        fm.popBackStack();
      }
    }
    // The tag doubles as the back stack entry name, which lets navigateBack find entries by name
    // and restoreFragment pop to them.
    transaction.replace(fragmentContainerId, fragment, fragmentTag);
    transaction.addToBackStack(fragmentTag);
    transaction.commit();
    // Runs the queued work now so the fragment is attached when the caller records it as
    // currentFragment.
    fm.executePendingTransactions();
    return targetFragment;
  }

  /**
   * Expects a fragment with fragmentTag to exist. Arguments are merged in place only when the
   * fragment already has a bundle, and popBackStack with flags 0 removes the entries above the
   * named one while keeping it.
   */
  protected ActiveScreen restoreFragment(
    FragmentManager fm,
    String fragmentTag,
    Bundle bundle
  ) {
    Fragment targetFragment = fm.findFragmentByTag(fragmentTag);
    Bundle eb = targetFragment.getArguments();
    if (eb != null && bundle != null) {
      eb.putAll(bundle);
    }
    fm.popBackStack(fragmentTag, 0);
    fm.executePendingTransactions();
    return (ActiveScreen) targetFragment;
  }

  protected void beforeNavigate() {

  }

  protected void onPrepareFragmentTransaction(FragmentTransaction transaction) {

  }

  /**
   * Called with the old and new screen before currentFragment is updated; prev is null for the
   * first fragment.
   */
  public void onFragmentChanged(ActiveScreen prev, ActiveScreen next) {

  }

  public int getFragmentContainerId() {
    return 0;
  }

  /**
   * Always returns a fresh bundle, empty when both sources are null.
   */
  private Bundle mergeArguments(Bundle origin, BaseViewModel vm) {
    Bundle initialBundle = new Bundle();
    if (vm != null) {
      Bundle arguments = vm.getArguments();
      if (arguments != null) {
        initialBundle.putAll(arguments);
      }
    }
    if (origin != null) {
      initialBundle.putAll(origin);
    }
    return initialBundle;
  }

  protected String getExitMessage() {
    return "Press again to exit.";
  }

  protected final void hideKeyboard() {
    InputMethodManager imm =
      (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

    // getCurrentFocus is null when no view has focus, and then there is no window token to hide
    // the keyboard from.
    View view = this.getCurrentFocus();

    // only when some view has focus:
    if (view != null) {
      IBinder windowToken = view.getWindowToken();
      if (imm != null) {
        imm.hideSoftInputFromWindow(windowToken, 0);
      }
    }
  }
}
