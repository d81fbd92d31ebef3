/*
 * Shows archive details as a week pager with a tickets tab and an infos tab, plus a date-picker
 * dialog whose chosen date is stored in the DatePickerViewModel's pickedDate and shown as the
 * toolbar subtitle. While the dialog is open, its day, month and year go into the saved-instance
 * bundle, and onActivityCreated reopens it from them. onDestroy dismisses the dialog and drops its
 * reference before the fragment is torn down.
 */
package com.jaldelin.fieldserviceapp.home.archive

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import app.core.util.DateUtilsKt.formatCalendar
import app.core.util.DateUtilsKt.getSlashDateFormat
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.base.tabs.TabBinder
import com.jaldelin.fieldserviceapp.databinding.MainPagerBinding
import com.jaldelin.fieldserviceapp.di.BaseMainFragment
import com.jaldelin.fieldserviceapp.home.MainActivity
import com.jaldelin.fieldserviceapp.home.archive2.WeekFragment
import com.jaldelin.fieldserviceapp.home.archive.di.ArchiveComponent
import com.jaldelin.fieldserviceapp.home.infos.ArchiveInfosFragment
import com.jaldelin.fieldserviceapp.home.tickets.ArchiveTicketsFragment
import java.util.Calendar

class ArchiveDetailsFragment : WeekFragment<MainPagerBinding, DatePickerViewModel>() {

    private var datePickerDialog: DatePickerDialog? = null

    override fun onDestroy() {
        // Dismiss before dropping the reference so no dialog stays attached to the window once the
        // fragment is gone.
        datePickerDialog?.dismiss()
        datePickerDialog = null
        // The shared component (with the archive view model holding the selected date) lives on
        // WeekFragment, not this instance, so it is reset here. Otherwise the next week screen
        // would start from this screen's selection.
        WeekFragment.setComponent(null)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        datePickerDialog?.let {
            // Only a visible dialog is recorded; otherwise the flag is absent and reads as false
            // on restore.
            if (it.isShowing) {
                outState.putBoolean(EXTRA_DIALOG_IS_SHOWING, true)
                // DatePicker months are zero-based like Calendar.MONTH, so these values can go
                // straight back into Calendar.set.
                outState.putInt(EXTRA_DIAL_DAY, it.datePicker.dayOfMonth)
                outState.putInt(EXTRA_DIAL_MONTH, it.datePicker.month)
                outState.putInt(EXTRA_DIAL_YEAR, it.datePicker.year)
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // linkedMapOf keeps insertion order, so the tickets entry comes before the infos entry
        // when the map is iterated.
        val pageTabs = linkedMapOf<String, BaseMainFragment<*, *, *>>(
            getString(R.string.day_overview_tab_tickets) to ArchiveTicketsFragment(),
            getString(R.string.day_overview_tab_infos) to ArchiveInfosFragment()
        )

        TabBinder.bindTitles(
            this,
            binding.viewPagerDayOverviewPager,
            binding.tabLayout,
            pageTabs
        )
        binding.tabAddButton.setOnClickListener {
            // With no pickedDate yet, the dialog opens on today.
            val currentDate = viewModel.pickedDate.value ?: Calendar.getInstance()
            showDatePicker(currentDate)
        }
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.toolbar_screen_title_archive_details)
    }

    override fun getToolbarSubtitle(): String {
        // Same fallback as the picker: with no pickedDate, today's date is shown in slash format.
        val currentDate = viewModel.pickedDate.value ?: Calendar.getInstance()
        return formatCalendar(currentDate, getSlashDateFormat())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            // getBoolean defaults to false, so a bundle saved without an open dialog never reopens
            // it.
            val shouldShowDialog = savedInstanceState.getBoolean(EXTRA_DIALOG_IS_SHOWING)
            if (shouldShowDialog) {
                val calendar = Calendar.getInstance()
                // Only the date fields are set; the current time of day stays in the Calendar, and
                // the dialog reads only year, month and day.
                calendar.set(
                    savedInstanceState.getInt(EXTRA_DIAL_YEAR),
                    savedInstanceState.getInt(EXTRA_DIAL_MONTH),
                    savedInstanceState.getInt(EXTRA_DIAL_DAY)
                )
                showDatePicker(calendar)
            }
        }
    }

    override fun inject(component: ArchiveComponent?) {
        // A null component leaves the fragment uninjected.
        component?.injectPartsView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_archive_view_pager
    }

    fun getPageLimit(): Int {
        return 6
    }

    // fragment_archive_view_pager binds the DatePickerViewModel as variable 6 (dayOverviewModel).
    override fun getBindingVariable(): Int {
        return 6
    }

    override fun getViewModelClass(): Class<DatePickerViewModel> {
        return DatePickerViewModel::class.java
    }

    override fun getNavigationItemId(): Int {
        return R.id.nav_archive
    }

    /**
     * Each call builds a new dialog preset to the given calendar's date and stores it in
     * datePickerDialog. On confirmation, the header subtitle is updated at once and the date is
     * then stored in the view model.
     */
    private fun showDatePicker(calendar: Calendar) {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        datePickerDialog =
            DatePickerDialog(
                requireContext(),
                R.style.DatePickerDialog,
                { view, year1, monthOfYear, dayOfMonth ->
                    val mCalendar = Calendar.getInstance()
                    // The new Calendar keeps the current time of day; only year, month and day
                    // come from the picker.
                    mCalendar.set(year1, monthOfYear, dayOfMonth)

                    (activity as MainActivity).updateHeader(
                        subtitle = formatCalendar(mCalendar, getSlashDateFormat())
                    )
                    viewModel.setPickedDate(mCalendar)
                },
                year,
                month,
                day
            )
        datePickerDialog?.show()
    }

    companion object {
        /**
         * Keys for the dialog state in this fragment's own saved bundle.
         */
        internal const val EXTRA_DIAL_DAY = "day"
        internal const val EXTRA_DIAL_MONTH = "month"
        internal const val EXTRA_DIAL_YEAR = "year"
        internal const val EXTRA_DIALOG_IS_SHOWING = "dialog_is_showing"
    }
}
