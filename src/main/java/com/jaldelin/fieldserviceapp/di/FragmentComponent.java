/*
 * Declares what a fragment component offers: one injection method per fragment type, all named
 * inject except inject2 for NotificationsFragment, plus the inherited LifecycleComponent methods.
 * A caller supplies both listed dependencies, then passes a fragment to the overload for its
 * declared type.
 */
package com.jaldelin.fieldserviceapp.di;

import com.jaldelin.fieldserviceapp.cheatmenu.CheatMenuFragment;
import com.jaldelin.fieldserviceapp.changelog.ChangeLogFragment;
import com.jaldelin.fieldserviceapp.contactus.ContactUsFragment;
import com.jaldelin.fieldserviceapp.home.archive2.ArchiveWeekFragment;
import com.jaldelin.fieldserviceapp.list.NotificationsFragment;
import com.jaldelin.fieldserviceapp.mvvm.application.AppComponent;
import com.jaldelin.fieldserviceapp.quickreport.QuickReportFragment;
import com.jaldelin.fieldserviceapp.settings.SettingsFragment;
import com.jaldelin.fieldserviceapp.settings.logViewer.LogViewerFragment;
import com.jaldelin.fieldserviceapp.sync.SyncFragment;
import com.jaldelin.fieldserviceapp.systeminfo.SystemInfoFragment;
import com.jaldelin.fieldserviceapp.vanstock.VanStockFragment;
import com.jaldelin.presentation.component.LifecycleComponent;

import dagger.Component;

/**
 * Because it extends LifecycleComponent and also depends on one, getLifecycleOwner must be
 * answered here; the implementation forwards it to the dependency.
 */
@Component(dependencies = {LifecycleComponent.class, AppComponent.class})
public interface FragmentComponent extends LifecycleComponent {

	void inject(ArchiveWeekFragment fragment);
	void inject(SystemInfoFragment fragment);
	void inject(SyncFragment fragment);
	// Fully qualified to tell it apart from the imported settings SettingsFragment.
	void inject(com.jaldelin.fieldserviceapp.settings2.SettingsFragment fragment);
	// Takes the settings package's SettingsFragment, which is served by a different factory from
	// the settings2 overload.
	void inject(SettingsFragment fragment);
	void inject(ChangeLogFragment fragment);
	void inject(QuickReportFragment fragment);
	void inject(VanStockFragment fragment);
	void inject(LogViewerFragment fragment);
	void inject(ContactUsFragment fragment);
	void inject(CheatMenuFragment fragment);
	void inject2(NotificationsFragment notificationsFragment);
}
