/*
 * Runs the home screen: a toolbar whose navigation icon is a badge drawable, a drawer whose items
 * open fragments in the container frame layout, a sync bar and a header with a title and a
 * subtitle. onCreate wires these in a fixed order, then registers this activity's snackbar and
 * dialog factories with the shared NotificationQueue and schedules background work. Most state
 * lives in MainViewModel; observeViewModel turns its LiveData into notifications, dialogs,
 * navigation and badge changes. Queued notifications come back through showNotification and
 * showDialogNotification, and both return null unless the activity is resumed. Periodic sync
 * follows foreground and background transitions and is cancelled in onDestroy, which also clears
 * the factories.
 */
package com.jaldelin.fieldserviceapp.home

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

import com.google.android.material.snackbar.Snackbar
import com.jaldelin.fieldserviceapp.BuildConfig
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.custom.SynchronizedBar
import com.jaldelin.fieldserviceapp.databinding.HomeItemBindingBase
import com.jaldelin.fieldserviceapp.databinding.MainActivityBinding
import com.jaldelin.fieldserviceapp.dialog.Dialogs
import com.jaldelin.fieldserviceapp.home.appinfo.AgreementDialog
import com.jaldelin.fieldserviceapp.home.archive2.ArchiveWeekFragment
import com.jaldelin.fieldserviceapp.home.overview.HomeOverviewFragment
import com.jaldelin.fieldserviceapp.home.parts.management.PartManagementFragment
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsFragment
import com.jaldelin.fieldserviceapp.list.NotificationsFragment
import com.jaldelin.fieldserviceapp.mvvm.activity.ActivityComponent
import com.jaldelin.fieldserviceapp.mvvm.activity.DefaultDaggerActivity
import com.jaldelin.fieldserviceapp.changelog.ChangeLogDialogFragment
import com.jaldelin.fieldserviceapp.changelog.ChangeLogDialogFragment.Companion as ChangeLogDialogFactory
import com.jaldelin.fieldserviceapp.settings2.SettingsFragment
import com.jaldelin.fieldserviceapp.signin.SignInActivity
import com.jaldelin.fieldserviceapp.synchronization.SynchronizationScheduler
import com.jaldelin.fieldserviceapp.util.CleanupScheduler
import com.jaldelin.fieldserviceapp.util.copyToClipboard
import com.jaldelin.fieldserviceapp.util.SnackbarUtils
import com.jaldelin.fieldserviceapp.util.notifications.NotificationMessage
import com.jaldelin.fieldserviceapp.util.notifications.NotificationQueue
import com.jaldelin.fieldserviceapp.util.notifications.NotificationType
import com.jaldelin.fieldserviceapp.vanstock.VanStockFragment
import com.jaldelin.presentation.base.ActiveScreen
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.appcenter.distribute.Distribute

import app.update.dto.Update
import app.permission.requestBackgroundLocation
import app.permission.requestLocation

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Besides extending DefaultDaggerActivity with its binding and view model types, the class
 * implements LifecycleObserver; onForeground and onBackground override hooks of the base class.
 */
class MainActivity : DefaultDaggerActivity<MainActivityBinding, MainViewModel>(), LifecycleObserver {

    // Callbacks
    // ---------------------------------------------------------------------------------------------

    /**
     * Should be called if the application comes back into foreground
     */
    override fun onForeground() {
        // Both transitions first run checkForUnnecessaryJobs; on returning to the foreground,
        // periodic sync is restarted and any progress indicator is hidden.
        viewModel.checkForUnnecessaryJobs()
        SynchronizationScheduler.startPeriodicSync()
        viewModel.hideProgress()
    }

    /**
     * Should be called if the application comes into background
     */
    override fun onBackground() {
        viewModel.checkForUnnecessaryJobs()
        // Periodic sync only runs while the app is in the foreground; onDestroy also cancels it.
        SynchronizationScheduler.stopPeriodicSync()
    }

    // View handling
    // ---------------------------------------------------------------------------------------------

    /** BadgeDrawable which should be used to show the badge in the toolbar */
    private lateinit var menuBadge: BadgeDrawable

    /** Versionwarning dialog */
    private var versionDialog: AlertDialog? = null

    /** Should be updated when the network state changes to display warnings when the connection is lost */
    private var lastNetworkAvailable = true

    /**
     * Show or hide the option to copy the CNI shown in the header
     */
    fun setCniCopyVisible(visible: Boolean) {
        // With true, the logo is shown and the whole header root becomes clickable; with false,
        // the logo is gone and the listener is removed, so a click on the header does nothing.
        when (visible) {
            true -> {
                binding.logoImage.visibility = View.VISIBLE

                binding.rootLayout.setOnClickListener { view ->
                    val ctx = view?.context?.applicationContext

                    // The copied text is the header's subtitle, the CNI line of the ticket shown. If
                    // the view has no context, nothing is copied.
                    val title = binding.subtitleText.text.toString()
                    // The raw subtitle is what gets copied, while this formatted string is passed
                    // as the text argument of copyToClipboard.
                    val text = ctx?.getString(R.string.notification_ticket_cni_copied, title)

                    if (ctx != null) {
                        ctx.copyToClipboard(title, text = text)
                    }
                }
            }
            false -> {
                binding.logoImage.visibility = View.GONE
                binding.rootLayout.setOnClickListener(null)
            }
        }
    }

    /** Marks the NavigationItem with the given id as checked */
    fun setCheckedNavItem(id: Int) {
        // An id of 0 returns early and leaves the drawer's checked item unchanged.
        if (id == 0) return

        binding.navigationView.menu.findItem(id).isChecked = true
    }

    /**
     * Update the title or subtitle of the header
     *
     * @param subtitle the new subtitle
     * @param title the new title
     */
    fun updateHeader(subtitle: String? = null, title: String? = null) {
        // Each argument is applied only when non-null, so updateHeader(title = "X") changes the
        // title and keeps the current subtitle.
        subtitle?.let {
            binding.subtitleText.text = subtitle
        }

        title?.let {
            binding.titleText.text = title
        }
    }

    // Synchronization
    // ---------------------------------------------------------------------------------------------

    /**
     * Add a given [NotificationMessage] the [NotificationQueue] to be displayed
     *
     * @param notification the [NotificationMessage] to queue
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addNotification(notification: NotificationMessage) {
        // Events should not be enqueued while the Activity is in background
        if (lifecycle.currentState == Lifecycle.State.RESUMED) NotificationQueue.INSTANCE.enqueue(notification)
    }

    // App Lifecycle
    // ---------------------------------------------------------------------------------------------

    override fun getVariableId(): Int = 38

    override fun getViewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    override fun inject(daggerComponent: ActivityComponent) {
        daggerComponent.inject(this)
    }

    override fun getFragmentContainerId(): Int = R.id.container_frame_layout

    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * The activity is kept in the back stack only while the view model reports a logged-in user.
     */
    override fun shouldKeepInStack(): Boolean {
        return viewModel.isLoggedIn()
    }

    override fun onBackPressed() {
        // Close navigation if it's opened
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    // Unlocks the drawer while it is open and locks it again once it is closed
    private val drawerListener = object: DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerOpened(drawerView: View) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }

        override fun onDrawerClosed(drawerView: View) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    /**
     * Order matters here: the theme must be set before super, the view model is used right after
     * super, and menuBadge is assigned before observeViewModel, whose badge visibility observer
     * writes to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set NoActionBar theme before calling super
        setTheme(R.style.NoActionBar)

        super.onCreate(savedInstanceState)

        // Open the initial Fragment
        openInitialScreen(HomeOverviewFragment::class.java, viewModel.saveInstanceState())

        // setSupportActionBar must run before supportActionBar is read below, or that call would
        // have no action bar to configure.
        setSupportActionBar(binding.toolbar)

        // The badge drawable becomes the toolbar navigation icon; with home-as-up enabled, tapping
        // it reports android.R.id.home, which onOptionsItemSelected turns into opening the drawer.
        menuBadge = BadgeDrawable(binding.toolbar.context)
        binding.toolbar.navigationIcon = menuBadge
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setupNavigationMenu()

        // Lock the drawer so it is only opened by clicking the drawer button
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        observeViewModel()
        setupSyncBar()

        // Register Factories for notifications
        NotificationQueue.INSTANCE.setSnackbarFactory(::showNotification)

        // Both factories are method references to this activity, and onDestroy releases them
        // through clearFactories.
        NotificationQueue.INSTANCE.setDialogFactory(::showDialogNotification)


        viewModel.isAgreementAccepted()
        viewModel.checkForUnnecessaryJobs()

        // Cleanup and sync work is enqueued on every onCreate, including recreation after a
        // configuration change.
        CleanupScheduler.enqueueFileDeletion()
        SynchronizationScheduler.enqueueBackgroundSync()
        SynchronizationScheduler.enqueuePartSync()

        observePartReminder()
        initCrashReporting()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancel the periodic sync
        SynchronizationScheduler.cancelPeriodicSync()

        // Release notification factories
        NotificationQueue.INSTANCE.clearFactories()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Only the toolbar home icon is handled here; every other item falls through to the base
        // implementation.
        val result = if (item.itemId == android.R.id.home) {
            binding.drawerLayout.openDrawer(GravityCompat.START)
            true
        } else {
            super.onOptionsItemSelected(item)
        }

        return result
    }

    override fun onResume() {
        super.onResume()

        // In development builds, a dismissible warning snackbar appears on every resume. The
        // refresh requested afterwards reaches getRefreshTrigger, which runs the changelog,
        // version and location checks.
        if (viewModel.isDevelopmentBuild()) {
            SnackbarUtils.makeWithDismissAction(binding.root, getString(R.string.settings_using_test_engineer_id_warning))
        }

        viewModel.requestRefresh()
    }

    override fun onStart() {
        super.onStart()
        // The listener is added in onStart and removed in onStop, so lock mode changes only follow
        // drawer events while the activity is started.
        registerDrawerListener()
    }

    override fun onStop() {
        super.onStop()
        binding.drawerLayout.removeDrawerListener(drawerListener)
    }

    // Observer
    // ---------------------------------------------------------------------------------------------

    private fun observeViewModel() {
        viewModel.getLogoutResult().observe(this) {
            // consume() yields the logout result; true opens SignInActivity and false shows a
            // short failure toast.
            val result = it.consume()
            when (result) {
                true -> launchActivity(SignInActivity::class.java)
                false -> Toast.makeText(
                    this,
                    R.string.settings_main_logout_failed,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Every false emission enqueues a connection error, but the back-online info needs a true
        // that follows a false. For example, false, false, true gives two errors and one info.
        // Because lastNetworkAvailable starts as true, an initial true shows nothing.
        viewModel.getNetworkState().observe(this) {
            // Display an warning when the network access is suddenly lost
            if (it == false) {
                val notification = NotificationMessage(
                    R.string.notification_connection_error,
                    NotificationType.NETWORK_ERROR
                )

                addNotification(notification)
            } else if(lastNetworkAvailable == false) {
                // Display an info that the connection is back
                val notification = NotificationMessage(
                    R.string.notification_connection_ok,
                    NotificationType.INFO
                )

                addNotification(notification)
            }

            // Stored after the checks, so the next emission is compared with this one.
            lastNetworkAvailable = it
        }

        viewModel.observeSyncingState().observe(this) {
            // true maps to Synchronizing; false and null both map to Synchronized.
            val state = when (it) {
                true -> SynchronizedBar.SyncState.Synchronizing
                else -> SynchronizedBar.SyncState.Synchronized
            }

            binding.synchronizedBar.setSyncState(state)

            // Only an explicit false applies the date that the sync bar's calendar callback stored
            // through setPendingDate.
            if (it == false) {
                viewModel.applyPendingDate()
            }
        }

        viewModel.isDayDataLoading().observe(this) {
            if (it == true) {
                val notification = NotificationMessage(
                    R.string.notification_sync_interupted,
                    NotificationType.ERROR
                )

                addNotification(notification)
            }
        }

        viewModel.getVanStockStatus().observe(this) {
            // A null status hides the van stock item, the same as false.
            binding.navigationView.menu.findItem(R.id.nav_van_stock).isVisible = it ?: false
        }

        viewModel.getVisibleParts().observe(this) {
            // The first visible entry becomes the selected day, or null for an empty or null list;
            // openActiveTicket later reads its ticketId.
            viewModel.setSelectedDay(it?.firstOrNull())
        }

        // Every emission enqueues the warning, whatever its value.
        viewModel.getTimeoutErrors().observe(this) {
            val notification = NotificationMessage(
                R.string.notification_check_internet_connection,
                NotificationType.WARNING
            )

            addNotification(notification)
        }

        viewModel.getAppInfo().observe(this) {
            it?.let {
                showUpdateDialog(it)
            }
        }

        viewModel.getAgreementNeeded().observe(this) {
            if (it == true) AgreementDialog().show2(supportFragmentManager)
        }

        viewModel.getRefreshTrigger().observe(this) {
            checkChangelog()
            checkNewVersion()

            // Background location is requested only on API 29 (Q) and above. The foreground
            // request below runs on every refresh and reports its outcome to the view model
            // through the two callbacks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                requestBackgroundLocation(applicationContext)
            }

            requestLocation(
                application,
                { viewModel.onLocationGranted() },
                { viewModel.onLocationDenied() }
            )
        }

        // These observers hand counts and badge values back to the view model; the toolbar badge
        // itself follows only getBadgeVisibility.
        viewModel.getNotificationCount().observe(this) {
            viewModel.updateNotifications(it)
        }

        viewModel.getTicketUpdateBadge().observe(this) {
            viewModel.updateHome(it)
        }

        viewModel.getNewPartBadge().observe(this) {
            viewModel.updateParts(it)
        }

        viewModel.getBadgeVisibility().observe(this) {
            menuBadge.setBadgeVisible(it)
        }
    }

    /**
     * Check for new version and display an warning if so
     */
    private fun checkNewVersion() {
        viewModel.checkForNewVersion()
    }

    /**
     * Setup the listener for navigation drawer
     */
    private fun setupNavigationMenu() {
        val inflater = LayoutInflater.from(binding.navigationView.context)

        // For each NavItem, a counter layout is inflated as the action view of its menu item and
        // bound to the view model's counter for that type. If a NavItem has no matching menu item,
        // return leaves the whole method. Later NavItems then get no counter, and the selection
        // listener below is never set.
        NavItem.values().forEach {
            val item = binding.navigationView.menu.findItem(it.navId) ?: return

            val itemBinding = DataBindingUtil.inflate<HomeItemBindingBase>(
                inflater,
                R.layout.item_menu_action_view_layout,
                binding.navigationView,
                false)

            item.actionView = itemBinding.root
            itemBinding.setItem(viewModel.getTypeCounter(it))
        }

        binding.navigationView.setNavigationItemSelectedListener {
            onNavItemSelected(it)

            // Returning true makes the navigation view show the tapped item as selected.
            true
        }
    }

    private fun onNavItemSelected(item: MenuItem) {
        // Close drawer
        binding.drawerLayout.closeDrawers()

        // Ids not listed here only close the drawer.
        when(item.itemId) {
            R.id.nav_parts                      -> launchDelayed(PartManagementFragment::class.java)
            R.id.nav_settings                   -> launchDelayed(SettingsFragment::class.java)
            R.id.nav_notifications              -> launchDelayed(NotificationsFragment::class.java)
            R.id.nav_home                       -> launchDelayed(HomeOverviewFragment::class.java)
            R.id.nav_active_ticket              -> openActiveTicket()
            R.id.nav_archive                    -> launchDelayed(ArchiveWeekFragment::class.java)
            R.id.nav_van_stock                  -> launchDelayed(VanStockFragment::class.java)
        }
    }

    /**
     * Opens the details of the currently selected ticket
     */
    private fun openActiveTicket() {
        val bundle = Bundle()
        // With no selected day, a ticket id of 0L is passed.
        bundle.putLong("TicketId", viewModel.getSelectedDay()?.ticketId ?: 0L)
        launchDelayed(TicketDetailsFragment::class.java, bundle)
    }

    /**
     * Opens the given screen after a short delay if the activity is at least started
     */
    private fun <T : ActiveScreen<*, *>> launchDelayed(viewClass: Class<T>, args: Bundle? = null) {
        // The screen opens 250 ms later on the main looper. If the activity has dropped below
        // STARTED by then, nothing is opened.
        Handler(Looper.getMainLooper()).postDelayed({
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {

                // When ticket details are the current fragment, navigateBack is called before the
                // new screen is opened.
                if (currentFragment is TicketDetailsFragment) {
                    navigateBack()
                }

                navigateToFragmentWithArgs(viewClass, args)
            }
        }, 250)
    }

    private fun registerDrawerListener() {
        binding.drawerLayout.addDrawerListener(drawerListener)
    }

    /**
     * Shows the parts reminder by launching the PartManagement screen
     */
    private fun showPartReminder() {
        // This is the only place in this class that passes partReminderEvent, always as true; both
        // reminder dialogs and the view model trigger come through here.
        val args = bundleOf("partReminderEvent" to true)
        launchDelayed(PartManagementFragment::class.java, args)
    }

    private fun observePartReminder() {
        // Each emission of the trigger opens the part screen through launchDelayed.
        viewModel.getPartReminderTrigger().observe(this) { showPartReminder() }
    }

    /**
     * Shows an dialog depending on the [NotificationType] from a given [NotificationMessage]
     */
    private fun showDialogNotification(notification: NotificationMessage): AlertDialog? {
        val dialog = lifecycle.currentState
        // Null is returned when the activity is not resumed and for every type other than the two
        // part reminder types. Both reminder dialogs open the part screen from their callback.
        if (dialog != Lifecycle.State.RESUMED) return null

        return when (notification.type) {
            NotificationType.PART_REMINDER_FRIENDLY -> Dialogs.showReminderFriendlyDialog(
                binding.root.context
            ) {
                showPartReminder()
            }
            NotificationType.PART_REMINDER_PRIORITY -> Dialogs.showReminderPriorityDialog(
                binding.root.context
            ) {
                showPartReminder()
            }
            else -> {
                return null
            }
        }
    }

    /**
     * Shows an snackbar depending on the given arguments
     */
    private fun showNotification(
        mainId: Int,
        params: List<String>,
        length: Int,
        additionalId: Int,
        offset: Int,
        extraOffset: Int
    ): Snackbar? {
        val dialog = lifecycle.currentState
        if (dialog != Lifecycle.State.RESUMED) return null

        // The snackbar, or null when the activity is not resumed, is returned to NotificationQueue
        // as the result of the snackbar factory.
        val message = SnackbarUtils.makeWithArgs(binding.root, mainId, params, null, true, length, length, additionalId, offset, extraOffset)

        return message
    }

    private fun setupSyncBar() {
        // Tapping the sync label enqueues forced syncs. Picking a calendar date only stores it as
        // pending, and the syncing observer applies it once syncing reports false.
        binding.synchronizedBar.setOnSyncLabelClickListener {
            SynchronizationScheduler.enqueueForcedSyncs()
        }

        binding.synchronizedBar.setOnCalendarClickCallback {
            viewModel.setPendingDate(it)
        }
    }

    /**
     * Opens the Play Store to update the app
     */
    private fun openPlayStore() {
        val uriBuilder = "https://play.google.com/store/apps/details".toUri().buildUpon()
            .appendQueryParameter("id", packageName)

        // The intent is restricted to the store app's package. If no activity resolves it, a long
        // toast is shown instead of starting anything.
        Intent(Intent.ACTION_VIEW).apply {
            data = uriBuilder.build()
            setPackage("com.android.vending")
        }.also {
            if (it.resolveActivity(packageManager) != null) {
                startActivity(it)
            } else {
                Toast.makeText(
                    this,
                    R.string.cannot_open_play_store,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun showUpdateDialog(update: Update) {
        // While a version dialog is still showing, new app info emissions are ignored, so dialogs
        // don't stack.
        versionDialog?.let {
            if (it.isShowing) return
        }

        // Nothing is shown when hasNewVersion is false.
        if (update.hasNewVersion) {
            when {
                // A mandatory update only offers the update option
                update.isMandatory -> {
                    versionDialog = Dialogs.showOptionalDialog(
                        this,
                        R.string.new_version_title,
                        R.string.new_version_mandatory_msg,
                        R.string.new_version_btn_update,
                        true
                    ) {
                        openPlayStore()
                    }
                }
                // An optional update can be dismissed and is not shown again in this session afterwards
                !update.isMandatory && !updateDismissed -> {
                    val title = getString(R.string.new_version_title)
                    val message = getString(R.string.new_version_msg, update.expiresOn)
                    val positiveText = getString(R.string.new_version_btn_update)
                    val negativeText = getString(R.string.new_version_btn_cancel)

                    // Either button sets updateDismissed, which lives in the companion object. It
                    // is therefore shared by all instances and survives activity recreation for as
                    // long as the process lives.
                    versionDialog = Dialogs.showTextDialog(
                        this,
                        title,
                        message,
                        positiveText,
                        negativeText,
                        {
                            openPlayStore()

                            updateDismissed = true
                        }, {
                            updateDismissed = true
                        })
                }
            }
        }
    }

    // Shows the changelog if the user has not seen it yet
    private fun checkChangelog() {
        // hasSeenChangeLog runs on the io context. The lifecycle is checked only after it returns,
        // because the activity may have stopped in the meantime.
        viewModel.launch {
            val userHasSeenChangelog = withContext(viewModel.contextProvider.io) {
                viewModel.hasSeenChangeLog()
            }

            // Only an explicit false shows the dialog, and only while the activity is at least
            // started.
            if (userHasSeenChangelog == false && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val dialog = ChangeLogDialogFactory.create()
                dialog.show2(supportFragmentManager)
            }
        }
    }

    private fun initCrashReporting() {
        // App Center is only started for the matching flavor
        if (BuildConfig.FLAVOR == "hem" && !viewModel.isEnvironmentValid()) {
            AppCenter.start(
                application, "<APP_CENTER_APP_SECRET>",
                Distribute::class.java, Crashes::class.java, Analytics::class.java
            )
        }
    }

    companion object {
        /**
         * Process-wide flag for a dismissed optional update; nothing in this class resets it.
         */
        private var updateDismissed = false
    }
}
